/*
 * Walks two surveys from the list to their end: location check in a real ForceLocationActivity,
 * then each SurveyActivity step answered and confirmed through advance, with the backend read
 * through Seeds and ServerPolls. The first test covers image, choice, text, a page jump, slider,
 * number, date and multiple-choice steps, recreates the activity partway and ends in
 * SurveyRedirectActivity. The second drives a video step through ShadowMediaPlayer and then a
 * RateView by touch across a recreation. advance and openPage rely on the fragment tagged
 * "current" being a new instance whenever the step changes; option finds answer buttons by their
 * text.
 */
package com.fendanix.android;

import android.Manifest;
import android.location.Location;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.common.surveys.ui.SurveyRedirectActivity;
import com.fendanix.android.common_surveys.ui.RateView;
import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.location.ForceLocationActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;

import backend.Seeds;
import backend.ServerPolls;
import location.LocationProvider;
import com.fendanix.android.ui.survey.SurveyListActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking a survey: the poll is created, each step fragment answers, the result shows the reward and offers the next survey. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SurveyTest {

    @Test
    public void answeringEveryStepShowsTheRewardAndOffersTheNextSurvey() {
        LoginEmailActivity login = LoggedIn.demo();
        // Location permissions and a fixed location are in place before the list starts its
        // location check.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location("gps");
        here.setLatitude(-6.2);
        here.setLongitude(106.8);
        LocationProvider.setLocation(here);
        SurveyListActivity.start(login, PreAgreementActivity.Challenge.SURVEY);
        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Waits for a known title, so the list's rows exist before the first one is tapped.
        AppRun.idleUntil(() -> AppRun.screenText(list.getWindow().getDecorView()).contains("Shopping habits"));
        ((RecyclerView) list.findViewById(R.id.content_container)).getChildAt(0).performClick();
        // The first intent started for a result is the location check; it is built into a real
        // ForceLocationActivity rather than answered by hand.
        Intent check = shadowOf(list).getNextStartedActivityForResult().intent;
        ForceLocationActivity location = Robolectric.buildActivity(ForceLocationActivity.class, check).setup().get();
        // The check activity finishes itself; its own result code is then passed back to the list,
        // which only then starts the survey.
        AppRun.idleUntil(location::isFinishing);
        shadowOf(list).receiveResult(check, shadowOf(location).getResultCode(), null);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;

        // The controller is kept so the same run can be recreated later for the screen turn.
        ActivityController<SurveyActivity> surveyRun = Robolectric.buildActivity(SurveyActivity.class, intent).setup();
        SurveyActivity survey = surveyRun.get();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != null);
        // The first step needs no answer, only confirming.
        advance(survey, view -> { });
        // The image step shows the element's picture from the server (Picasso hands finished images
        // over in batches 200 ms apart, so the clock moves on meanwhile), and confirming commits it.
        advance(survey, view -> AppRun.idleUntil(() -> {
            // Each poll moves the main looper's clock 200 ms; idle() alone runs only tasks already
            // due and would never reach the next batch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) view.findViewById(R.id.poll_image)).getDrawable() != null;
        }));
        // After the image step is confirmed, the backend must report step 418 of 41 as committed.
        assertTrue(Seeds.stepCommitted(AppRun.backend(), 41, 418));
        // option finds the button among the step's content children by its text.
        advance(survey, view -> option(view, "Supermarket").performClick());
        advance(survey, view -> ((EditText) view.findViewById(R.id.answer_input)).setText("Milk and bread"));
        // Going back to the answered text step (the fourth) shows the answer the server kept; the last page goes on.
        assertEquals("Milk and bread", ((EditText) openPage(survey, 3).findViewById(R.id.answer_input)).getText().toString());
        // openPage indexes are adapter positions counted from zero; 4 goes to the next page after
        // the text step.
        openPage(survey, 4);
        advance(survey, view -> {
            SeekBar slider = view.findViewById(R.id.slider);
            // setProgress reports fromUser as false, so the listener is also called directly with
            // true, as a drag would.
            slider.setProgress(3);
            shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 3, true);
        });
        // The number step holds confirm back while the answer is outside 0..21; a valid one is sent.
        advance(survey, view -> {
            ((EditText) view.findViewById(R.id.answer_text)).setText("25");
            // With 25 typed the confirm button must be disabled.
            assertFalse(view.findViewById(R.id.confirm_button).isEnabled());
            ((EditText) view.findViewById(R.id.answer_text)).setText("2");
            // The next button is pressed inside the answer; advance still presses confirm
            // afterwards, and only a second time if it is enabled.
            view.findViewById(R.id.next_button).performClick();
        });
        // The stored value is compared with a boxed Integer 3, so a Long or a String from the
        // backend would fail equals.
        assertEquals(3, ServerPolls.stepField(AppRun.backend(), 415, "number"));
        // The date picker, open while the screen turns, keeps its date and hands it to the step.
        survey.getSupportFragmentManager().findFragmentByTag("current").requireView().findViewById(R.id.input_icon).performClick();
        // Runs posted tasks so the date picker fragment is added before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one; from here on only turned is used,
        // since survey refers to the destroyed instance.
        SurveyActivity turned = surveyRun.recreate().get();
        advance(turned, view -> {
            // The picker is looked up on the new fragment manager under its tag, showing it
            // survived the recreation.
            DialogFragment picker = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("datePicker");
            ((DatePickerDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String shown = ((EditText) view.findViewById(R.id.input_edit)).getText().toString();
            // The field must contain the year 30 years before the current one; checking only the
            // year leaves the display format open.
            assertTrue(shown, shown.contains(String.valueOf(java.time.LocalDate.now().minusYears(30).getYear())));
        });
        // Multiple choice, at most two: a third tick unticks the oldest; the ticked ones are sent newest first.
        advance(turned, view -> {
            option(view, "Milk").performClick();
            option(view, "Bread").performClick();
            option(view, "Eggs").performClick();
            // Milk, ticked first, is the one unticked by the third tick.
            assertFalse(option(view, "Milk").isChecked());
        });
        // Each sent option is a map; only the titles are compared, as the toString of a list.
        assertEquals("[Eggs, Bread]", ((List<?>) ServerPolls.stepField(AppRun.backend(), 417, "options")).stream()
                .map(o -> ((Map<?, ?>) o).get("title")).collect(Collectors.toList()).toString());

        // Once the last step is sent, the survey starts the result screen for a result with
        // request code 19.
        ShadowActivity.IntentForResult result = shadowOf(turned).getNextStartedActivityForResult();
        assertEquals(19, result.requestCode);
        assertEquals(SurveyRedirectActivity.class.getName(), result.intent.getComponent().getClassName());
        // The result screen is built from that intent so its text can be read.
        SurveyRedirectActivity redirect = Robolectric.buildActivity(SurveyRedirectActivity.class, result.intent).setup().get();
        String shown = AppRun.screenText(redirect.getWindow().getDecorView());
        // The screen must show the reward amount 50 and the button text Next survey.
        assertTrue(shown, shown.contains("50") && shown.contains("Next survey"));
        redirect.findViewById(R.id.button_redirect_to_survey).performClick();
        // Tapping the button starts the next SurveyActivity, and the screen sets RESULT_OK for the
        // survey that started it.
        Intent nextSurvey = shadowOf(redirect).getNextStartedActivity();
        assertEquals(SurveyActivity.class.getName(), nextSurvey.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(redirect).getResultCode());
    }

    @Test
    public void theVideoStepPlaysTheClipThenCommitsItAndTheRateStepFollows() throws Exception {
        LoginEmailActivity login = LoggedIn.demo();
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A Location with no coordinates set reads latitude and longitude 0.
        LocationProvider.setLocation(new Location("gps"));
        SurveyListActivity.start(login, PreAgreementActivity.Challenge.SURVEY);
        SurveyListActivity list = Robolectric.buildActivity(SurveyListActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(list.getWindow().getDecorView()).contains("Watch a clip"));
        RecyclerView items = list.findViewById(R.id.content_container);
        // Rows are matched by text rather than position, and every row containing the title is
        // clicked.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (AppRun.screenText(items.getChildAt(i)).contains("Watch a clip")) {
                items.getChildAt(i).performClick();
            }
        }
        Intent check = shadowOf(list).getNextStartedActivityForResult().intent;
        ForceLocationActivity location = Robolectric.buildActivity(ForceLocationActivity.class, check).setup().get();
        AppRun.idleUntil(location::isFinishing);
        shadowOf(list).receiveResult(check, shadowOf(location).getResultCode(), null);
        ActivityController<SurveyActivity> surveyRun = Robolectric.buildActivity(SurveyActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup();
        SurveyActivity survey = surveyRun.get();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != null);

        Fragment step = survey.getSupportFragmentManager().findFragmentByTag("current");
        VideoView video = step.requireView().findViewById(R.id.video_view);
        // The step sets the VideoView to a URI ending in media/clip.mp4.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("media/clip.mp4"));
        // ShadowMediaPlayer needs MediaInfo registered for a data source before it is set; this
        // clip is 1000 ms long and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("clip");
        player.prepare();
        // The VideoView's own player is not used: its listener is handed a separately prepared
        // player.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        // Once the clip is prepared, the countdown text must be visible.
        assertEquals(View.VISIBLE, ((TextView) step.requireView().findViewById(R.id.countdown)).getVisibility());
        // Completion hides the video, and the step then moves on without confirm being pressed.
        shadowOf(video).getOnCompletionListener().onCompletion(player);
        assertEquals(View.GONE, video.getVisibility());
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != step);
        // The video step must show as committed on the backend under 43 and 431.
        assertTrue(Seeds.stepCommitted(AppRun.backend(), 43, 431));

        // The rate step that follows keeps the rating tapped before the screen turns, and sends it.
        RateView bar = survey.getSupportFragmentManager().findFragmentByTag("current").requireView().findViewById(R.id.rate_view);
        // The bar's inner width is split into five slots; with a width of 500 and no padding a
        // slot is 100, so 4.5 slots lands at x = 450, the middle of the fifth.
        float slot = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5f;
        // A DOWN and then an UP at the same point make up one tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getPaddingLeft() + 4.5f * slot, bar.getHeight() / 2f, 0));
        }
        // Moving the clock one second lets delayed work from the tap run before the recreation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SurveyActivity turned = surveyRun.recreate().get();
        advance(turned, view -> assertEquals("5", ((TextView) view.findViewById(R.id.title_text)).getText().toString()));
        // Waits for the rate step to be committed before its stored option is read.
        AppRun.idleUntil(() -> Seeds.stepCommitted(AppRun.backend(), 43, 432));
        // The first stored option's title must be "5", the rating tapped before the screen turned.
        assertEquals("5", ((Map<?, ?>) ((List<?>) ServerPolls.stepField(AppRun.backend(), 432, "options")).get(0)).get("title"));
    }

    /** Answers the current step, confirms (a scrolling step may take a second press) and waits for the next step or the result. */
    private static void advance(SurveyActivity survey, Consumer<View> answer) {
        // The step is captured before answering; the final wait compares fragment instances
        // against it.
        Fragment step = survey.getSupportFragmentManager().findFragmentByTag("current");
        // Drains queued intents so that a later peek sees only what this step starts.
        while (shadowOf(survey).getNextStartedActivityForResult() != null) {
            // screens opened before this step are no result of it
        }
        answer.accept(step.requireView());
        // Runs tasks posted while answering, so the confirm button's state is up to date before it
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = step.requireView().findViewById(R.id.confirm_button);
        confirm.performClick();
        // A second press happens only while confirm is still enabled; a step that moved on or
        // disabled its button gets just one.
        if (confirm.isEnabled()) {
            confirm.performClick();
        }
        // peek leaves the intent queued, so the caller can still read the result screen's intent
        // afterwards.
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != step
                || shadowOf(survey).peekNextStartedActivityForResult() != null);
    }

    /** Taps the page's number in the survey's number strip and waits for that page's step. */
    private static View openPage(SurveyActivity survey, int index) {
        Fragment shown = survey.getSupportFragmentManager().findFragmentByTag("current");
        // The survey's number strip, one item per page.
        RecyclerView numbers = survey.findViewById(R.id.list);
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the strip is scrolled there and the looper idled first.
        numbers.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
        numbers.findViewHolderForAdapterPosition(index).itemView.performClick();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != shown);
        // Returns the view of the newly current fragment, not of the one shown before.
        return survey.getSupportFragmentManager().findFragmentByTag("current").requireView();
    }

    /**
     * Searches only the direct children of R.id.content, so nested buttons are not found; a
     * missing title fails the test with an AssertionError naming it.
     */
    private static CompoundButton option(View view, String title) {
        ViewGroup group = view.findViewById(R.id.content);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CompoundButton && title.equals(((CompoundButton) group.getChildAt(i)).getText().toString())) {
                return (CompoundButton) group.getChildAt(i);
            }
        }
        throw new AssertionError("no option " + title);
    }
}
