/*
 * Drives SurveyListActivity from a logged-in LoginEmailActivity and reads each screen it starts
 * from the Robolectric shadow instead of launching it. The first test waits for the backend list,
 * taps the first row, answers the location check with RESULT_OK and expects SurveyActivity next.
 * The second test activates a remote config flag before the list is built, checks the footer
 * button text, then opens and closes the tutorial dialog. Each getNextStartedActivity call takes
 * one intent off the queue, so the reads must follow the order in which the screens start.
 */
package com.fendanix.android;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.location.ForceLocationActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.survey.SurveyListActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The survey list: surveys from the backend; a tap checks location, then opens the survey. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SurveyListTest {

    @Test
    public void tappingASurveyChecksLocationThenOpensIt() {
        LoginEmailActivity login = LoggedIn.demo();
        // The login activity is the context here, so the started intent is queued on its shadow;
        // the next statement takes it from there and builds the real list with it.
        SurveyListActivity.start(login, PreAgreementActivity.Challenge.SURVEY);
        SurveyListActivity activity = Robolectric.buildActivity(SurveyListActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Waits for a known title so the backend list has arrived; checking earlier would only see
        // an empty list.
        AppRun.idleUntil(() -> AppRun.screenText(activity.getWindow().getDecorView()).contains("Watch a clip"));
        String shown = AppRun.screenText(activity.getWindow().getDecorView());
        // The whole screen text is the failure message, so a failing run shows what the list did
        // contain.
        assertFalse(shown, shown.contains("Shelf photo"));

        RecyclerView list = activity.findViewById(R.id.content_container);
        // Child 0 is the first laid-out row; on a fresh list that has not scrolled, this is the
        // top survey.
        list.getChildAt(0).performClick();
        // The tap does not open the survey directly: the first intent started for a result is the
        // location check.
        ShadowActivity.IntentForResult location = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ForceLocationActivity.class.getName(), location.intent.getComponent().getClassName());
        // Playing RESULT_OK back through the shadow calls the list's onActivityResult; only after
        // that does it start the survey.
        shadowOf(activity).receiveResult(location.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult survey = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SurveyActivity.class.getName(), survey.intent.getComponent().getClassName());
        // The survey is started for a result with request code 33, and the assertion pins that
        // value.
        assertEquals(33, survey.requestCode);
    }

    @Test
    public void tutorialBannerShowsTheSheetAndItsFooterClosesIt() {
        LoginEmailActivity login = LoggedIn.demo();
        // With the remote flag on (the country has the feature), the footer offers more surveys.
        FirebaseRemoteConfig.setRemoteValues(Map.of("gmo_surveys_enabled", true));
        // The fetch and activation run before the list is built, so the flag is already active
        // when the list reads it; the remote values are then reset to an empty map.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        FirebaseRemoteConfig.setRemoteValues(Map.of());
        SurveyListActivity.start(login, PreAgreementActivity.Challenge.SURVEY);
        SurveyListActivity activity = Robolectric.buildActivity(SurveyListActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // isShown is true only when the footer and all its ancestors are visible, so this waits
        // for the flag to take effect on screen.
        AppRun.idleUntil(() -> activity.findViewById(R.id.more_surveys_footer).isShown());
        assertEquals("More surveys", ((TextView) activity.findViewById(R.id.button_gmo_surveys)).getText().toString());

        activity.findViewById(R.id.tutorial_banner).performClick();
        // getLatestDialog returns the most recently created dialog, which must be the one the
        // banner tap created.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        AppRun.idleUntil(tutorial::isShowing);
        String shown = AppRun.screenText(tutorial.getWindow().getDecorView());
        assertTrue(shown, shown.contains("How surveys work") && shown.contains("reward is added"));
        // Tapping the banner inside the dialog should dismiss it; the wait that follows ends once
        // the dialog no longer reports showing.
        tutorial.findViewById(R.id.footer_banner).performClick();
        AppRun.idleUntil(() -> !tutorial.isShowing());
    }
}
