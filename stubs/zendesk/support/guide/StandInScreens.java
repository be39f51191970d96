// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): the small view helpers of the stand-in screens. Views take the ids the app's resources give
// the SDK's names (support_toolbar, contact_us_footer, ...), looked up at run time.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class StandInScreens {
    private StandInScreens() {
    }

    /** The app's id for an SDK view name, or a fresh id when the app defines none. */
    public static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /**
     * The SDK's screens use an AppCompat theme (the toolbar needs one): unless the activity's theme
     * already is one, the AppCompat light theme of the app's resources is applied. Call before
     * super.onCreate.
     */
    public static void ensureAppCompatTheme(Activity activity) {
        String pkg = activity.getPackageName();
        int toolbarStyle = activity.getResources().getIdentifier("toolbarStyle", "attr", pkg);
        if (toolbarStyle != 0 && activity.getTheme().resolveAttribute(toolbarStyle, new TypedValue(), true)) {
            return;
        }
        int theme = activity.getResources().getIdentifier("Theme.AppCompat.Light", "style", pkg);
        if (theme != 0) {
            activity.setTheme(theme);
        }
    }
}
