package rating;

import android.content.Context;
import android.content.Intent;

import com.fendanix.android.cashback.data.prefs.RaterPrefs;
import com.fendanix.android.ui.feedback.RateActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Asks for a store rating after a success, through RateActivity: never once the user chose "don't
 * show again", and at most once per interval otherwise. The last time it was shown is kept in
 * RaterPrefs.
 */
public final class AppRater {
    private static final long MIN_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(7);

    private final Context context;
    private final RaterPrefs prefs;

    @Inject
    public AppRater(Context context, RaterPrefs prefs) {
        this.context = context.getApplicationContext();
        this.prefs = prefs;
    }

    public void show() {
        if (prefs.dontShowAgain()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - prefs.lastTime() < MIN_INTERVAL_MILLIS) {
            return;
        }
        prefs.lastTime(now);
        context.startActivity(new Intent(context, RateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
