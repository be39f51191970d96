/*
 * Builds the Intent that opens DashboardActivity on a chosen DashboardScreen and can start it
 * directly from the given context.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;

import com.fendanix.android.ui.dashboard.DashboardActivity;

/**
 * Launcher for the {@linkplain DashboardActivity}
 */
public class DashboardLauncher {
    public static void start(
            Context context,
            DashboardScreen screen,
            Intent extras,
            Integer flags
    ) {
        Intent intent = createIntent(context, screen, extras, flags);
        context.startActivity(intent);
    }

    public static Intent createIntent(
            Context context,
            DashboardScreen screen,
            Intent extras,
            Integer flags
    ) {
        Intent intent = new Intent(context, DashboardActivity.class);
        // DashboardScreen is an enum and therefore Serializable. It is put in before the extras
        // are merged, so an extras Intent that carries its own screen_arg overwrites this one.
        intent.putExtra("screen_arg", screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (flags != null) {
            // setFlags replaces the Intent's flags rather than adding to them; a null leaves the
            // defaults untouched.
            intent.setFlags(flags);
        }
        return intent;
    }
}
