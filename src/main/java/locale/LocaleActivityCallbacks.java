package locale;

import android.app.Activity;
import android.os.Bundle;

import app.helpers.ActivityCallbacks;

/**
 * Gives every activity the app's language as it is created.
 */
public class LocaleActivityCallbacks extends ActivityCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LocaleManager.updateResources(activity.getResources(), LocaleSettings.getLocale(activity));
    }
}
