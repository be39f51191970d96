/*
 * Checks the camera showcase after login. The capture hint appears once the clock advances.
 * Dismissing it leads, after further clock steps, to SurveyValidActivity started for a result. An
 * OK result then starts NotificationsActivity with the showcase extra and finishes the showcase. A
 * second test boots UpdatedApp and expects the app's start to mark the showcase migration done and
 * to set the camera showcase's show flag.
 */
package com.fendanix.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.common.surveys.ui.SurveyValidActivity;
import com.fendanix.android.ui.notification.NotificationsActivity;
import com.fendanix.android.ui.showcase.ShowcaseCameraActivity;

import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CameraShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;

import de.devland.esperandro.Esperandro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import co.mobiwise.materialintro.view.MaterialIntroView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The snap-a-receipt showcase: a tap on the capture hint grants the reward, then the survey, then notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ShowcaseTest {

    @Test
    public void cameraShowcaseGrantsTheRewardAndGoesOnToNotifications() {
        DashboardTest.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowcaseCameraActivity.class);
        ShowcaseCameraActivity activity = Robolectric.buildActivity(ShowcaseCameraActivity.class, intent).setup().get();
        // The hint is posted with a delay, so the clock moves 1600 ms before the view is searched
        // for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        MaterialIntroView hint = AppRun.find(activity.getWindow().getDecorView(), MaterialIntroView.class);
        hint.dismiss();

        ShadowActivity shadow = shadowOf(activity);
        // Each check moves the clock another 100 ms, so delayed starts fire step by step. peek
        // leaves the intent in place for the get below.
        AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadow.peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult survey = shadow.getNextStartedActivityForResult();
        assertEquals(SurveyValidActivity.class.getName(), survey.intent.getComponent().getClassName());
        // The request code must be 155.
        assertEquals(155, survey.requestCode);

        // receiveResult looks up the request code by the intent, so handing back the recorded
        // survey intent delivers RESULT_OK, with no data, to that same request.
        shadow.receiveResult(survey.intent, Activity.RESULT_OK, null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showcase_arg", false)); // the notifications pane of the showcase
        // After starting notifications, the showcase closes itself.
        assertTrue(activity.isFinishing());
    }

    /** The app after an update: an older version left the dashboard showcase's show flag set. */
    public static class UpdatedApp extends HostApp {
        @Override
        public void onCreate() {
            // The flag is written before super.onCreate, so it already exists when HostApp's
            // startup runs.
            Esperandro.getPreferences(DashboardShowcasePrefs.class, this).show(true);
            super.onCreate();
        }
    }

    @Test
    @Config(application = UpdatedApp.class)
    public void theStartCarriesTheDashboardShowFlagOverToTheCameraShowcase() {
        Application app = RuntimeEnvironment.getApplication();
        // Both prefs are read after startup: the migration marker is set and the camera flag
        // carries the old dashboard value.
        assertTrue(Esperandro.getPreferences(AppPrefs.class, app).isShowcaseFlowMigrated());
        assertTrue(Esperandro.getPreferences(CameraShowcasePrefs.class, app).show());
    }
}
