/*
 * Offers a configure hook for an Activity that does nothing.
 */
package app.flags;

import android.app.Activity;

public class ActivityConfigurator {

    public static void configure(Activity activity) {
        //no-op
    }
}
