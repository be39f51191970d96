/*
 * Supplies a new CameraShowcaseController for each call, built from the activity, camera showcase
 * prefs and flag checker passed in.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.cashback.data.prefs.CameraShowcasePrefs;

import app.flags.FlagChecker;
import app.showcase.CameraShowcaseController;

public class CameraShowcaseModule {
    /**
     * Package-private, so it is reachable only from app.di, for example from
     * CameraShowcaseFactory.
     */
    CameraShowcaseController provideCameraShowcase(AppCompatActivity activity,
                                                   CameraShowcasePrefs prefs,
                                                   FlagChecker flagChecker) {
        return new CameraShowcaseController(activity, prefs, flagChecker);
    }
}
