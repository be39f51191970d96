package com.fendanix.android;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.app.HostImageDecoding;
import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.screenrecorder.adjust.preview.AdjustActivity;
import com.fendanix.android.screenrecorder.overlay.CancelResult;
import com.fendanix.android.screenrecorder.overlay.ExceptionResult;
import com.fendanix.android.screenrecorder.overlay.RecordingService;

import java.time.Duration;

import app.recording.RecordingResultSender;
import backend.ServerPolls;
import screencapture.standin.StandInScreenCapture;
import survey.binding.SurveyViewBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo step's screen recording: three captures of a page scrolled between them are stitched
 * into one picture, adjusted, uploaded and the step committed; a single capture skips the adjust
 * screen; overlays are asked for first where they aren't allowed; a cancel leaves the step as it was;
 * the notification's buttons complete or cancel it, and a complete with nothing captured is an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, shadows = HostImageDecoding.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels through the decoders the stitching reads frames with
public class RecordingTest {
    private static final int FRAME = 300;
    private static final int SCROLL = 180;
    /** The RecordingService the last granted capture started. */
    private static ServiceController<RecordingService> running;

    /** Row r of the page has a colour of its own. */
    private static int row(int r) {
        return Color.rgb(r & 0xff, r >> 8, 90);
    }

    /** The screen with the page scrolled down by top rows. */
    private static Bitmap screen(int top) {
        Bitmap frame = Bitmap.createBitmap(40, FRAME, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < FRAME; y++) {
            for (int x = 0; x < 40; x++) {
                frame.setPixel(x, y, row(top + y));
            }
        }
        return frame;
    }

    @After
    public void uninstallFrames() {
        StandInScreenCapture.uninstall();
    }

    @Test
    public void aScrollRecordedInThreeCapturesIsStitchedAndUploaded() throws Exception {
        ActivityController<SurveyActivity> controller = SurveyPhotoTest.photoStep();
        SurveyActivity survey = controller.get();
        Fragment photo = survey.getSupportFragmentManager().findFragmentByTag("current");
        StandInScreenCapture.install(screen(0), screen(SCROLL), screen(2 * SCROLL));
        ShadowSettings.setCanDrawOverlays(true);
        ViewGroup overlay = grantCapture(survey, chooseRecording(survey));
        for (int capture = 0; capture < 3; capture++) {
            capture(overlay);
        }
        button(overlay, R.string.recording_complete).performClick();

        // The survey hands the stitch points to the adjust screen, which stitches them.
        controller.newIntent(result(survey));
        ShadowActivity.IntentForResult forAdjust = shadowOf(survey).getNextStartedActivityForResult();
        AdjustActivity adjust = Robolectric.buildActivity(AdjustActivity.class, forAdjust.intent).setup().get();
        Button confirm = button((ViewGroup) adjust.findViewById(android.R.id.content), R.string.recording_adjust_confirm);
        AppRun.idleUntil(confirm::isEnabled);
        confirm.performClick();
        AppRun.idleUntil(adjust::isFinishing);
        Intent picture = shadowOf(adjust).getResultIntent();
        Bitmap stitched = BitmapFactory.decodeFile(picture.getData().getPath());
        assertEquals(FRAME + 2 * SCROLL, stitched.getHeight());
        for (int y = 0; y < FRAME + 2 * SCROLL; y++) { // the page, each row once
            assertEquals(row(y), stitched.getPixel(20, y));
        }

        shadowOf(survey).receiveResult(forAdjust.intent, shadowOf(adjust).getResultCode(), picture);
        shadowOf(Looper.getMainLooper()).idle();
        SurveyViewBinding binding = DataBindingUtil.getBinding(photo.requireView());
        SurveyPhotoTest.submitOnePicture(survey, photo, binding);
    }

    @Test
    public void oneCaptureGoesStraightToTheSurveyWithoutTheAdjustScreen() throws Exception {
        ActivityController<SurveyActivity> controller = SurveyPhotoTest.photoStep();
        SurveyActivity survey = controller.get();
        Fragment photo = survey.getSupportFragmentManager().findFragmentByTag("current");
        StandInScreenCapture.install(screen(0));
        ShadowSettings.setCanDrawOverlays(true);
        ViewGroup overlay = grantCapture(survey, chooseRecording(survey));
        capture(overlay);
        button(overlay, R.string.recording_complete).performClick();

        controller.newIntent(result(survey));
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(survey).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(new ComponentName(survey, AdjustActivity.class), next.intent.getComponent());
        }
        SurveyViewBinding binding = DataBindingUtil.getBinding(photo.requireView());
        assertEquals(2, binding.choicesList.getChildCount()); // the capture and the add slot
        SurveyPhotoTest.submitOnePicture(survey, photo, binding);
    }

    @Test
    public void withoutOverlaysTheLauncherAsksForThemFirstAndACancelFromTheOverlayLeavesTheStepAsItWas() throws Exception {
        ActivityController<SurveyActivity> controller = SurveyPhotoTest.photoStep();
        SurveyActivity survey = controller.get();
        Fragment photo = survey.getSupportFragmentManager().findFragmentByTag("current");
        StandInScreenCapture.install(screen(0));
        ShadowSettings.setCanDrawOverlays(false);
        ShadowActivity.IntentForResult overlays = chooseRecording(survey);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlays.intent.getAction());
        assertEquals("package:" + survey.getPackageName(), overlays.intent.getDataString());
        ShadowSettings.setCanDrawOverlays(true); // allowed in the settings screen, which returns no result
        shadowOf(survey).receiveResult(overlays.intent, Activity.RESULT_CANCELED, null);
        ViewGroup overlay = grantCapture(survey, nextRequest(survey));
        SurveyViewBinding binding = DataBindingUtil.getBinding(photo.requireView());
        assertFalse(binding.primaryButton.isEnabled()); // the survey stepped aside for the recording

        capture(overlay);
        button(overlay, R.string.recording_cancel).performClick();
        controller.newIntent(result(survey));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.primaryButton.isEnabled());
        assertSame(photo, survey.getSupportFragmentManager().findFragmentByTag("current"));
        assertEquals(0, binding.choicesList.getChildCount()); // nothing picked
        assertEquals("0 null", ServerPolls.lastStep(AppRun.backend(), 422)); // no picture, no step
    }

    @Test
    public void theNotificationsButtonsEndTheRecordingAndCompleteWithNoCaptureGivesTheSurveyAnError() throws Exception {
        ActivityController<SurveyActivity> controller = SurveyPhotoTest.photoStep();
        SurveyActivity survey = controller.get();
        Fragment photo = survey.getSupportFragmentManager().findFragmentByTag("current");
        StandInScreenCapture.install(screen(0));
        ShadowSettings.setCanDrawOverlays(true);
        grantCapture(survey, chooseRecording(survey));
        SurveyViewBinding binding = DataBindingUtil.getBinding(photo.requireView());
        assertFalse(binding.primaryButton.isEnabled());

        press(survey, R.string.completeLabelId);
        Intent error = result(survey);
        assertEquals("Not enough images", ((ExceptionResult) RecordingResultSender.parseResult(error)).getE().getMessage());
        controller.newIntent(error);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.primaryButton.isEnabled());

        // A new recording from the sheet, cancelled from its notification.
        binding.secondaryButton.performClick();
        grantCapture(survey, chooseRecording(survey));
        assertFalse(binding.primaryButton.isEnabled());
        press(survey, R.string.cancelLabelId);
        Intent cancel = result(survey);
        assertSame(CancelResult.INSTANCE, RecordingResultSender.parseResult(cancel));
        controller.newIntent(cancel);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.primaryButton.isEnabled());
        assertEquals(0, binding.choicesList.getChildCount()); // nothing picked
    }

    /** Picks the screen recording on the photo step's sheet; returns the launcher's first request. */
    private static ShadowActivity.IntentForResult chooseRecording(SurveyActivity survey) {
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutScreenshotChoice).performClick();
        return nextRequest(survey);
    }

    /** The survey's next request for a result (the shoot intro opens beside the launcher's requests). */
    private static ShadowActivity.IntentForResult nextRequest(SurveyActivity survey) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(survey).getNextStartedActivityForResult();
        } while (request.requestCode == -1);
        return request;
    }

    /** Grants the screen capture: the launcher starts RecordingService, whose overlay is returned. */
    private static ViewGroup grantCapture(SurveyActivity survey, ShadowActivity.IntentForResult capture) {
        Application app = survey.getApplication();
        // The host runs one RecordingService: the launcher's start and its binding reach the same one.
        ServiceController<RecordingService> service = running = Robolectric.buildService(RecordingService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordingService.class), service.get().onBind(new Intent()));
        shadowOf(survey).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(RecordingService.class.getName()));
        service.create().withIntent(started).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return (ViewGroup) windows.getViews().get(windows.getViews().size() - 1);
    }

    /** Presses the recording notification's button, as the host does: its service start reaches the running service. */
    private static void press(SurveyActivity survey, int label) throws Exception {
        Application app = survey.getApplication();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        for (Notification.Action action : shown.actions) {
            if (app.getString(label).contentEquals(action.title)) action.actionIntent.send();
        }
        Intent start;
        do { // the launcher's start of the service is queued too
            start = shadowOf(app).getNextStartedService();
        } while (start.getAction() == null);
        running.withIntent(start).startCommand(0, 2);
    }

    /** Presses the overlay's capture button and waits for the new frame's thumbnail. */
    private static void capture(ViewGroup overlay) {
        ImageView preview = AppRun.find(overlay, ImageView.class);
        Bitmap before = preview.getDrawable() == null ? null : ((BitmapDrawable) preview.getDrawable()).getBitmap();
        button(overlay, R.string.recording_capture).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the overlay hides first
        AppRun.idleUntil(() -> preview.getDrawable() != null && ((BitmapDrawable) preview.getDrawable()).getBitmap() != before);
    }

    /** The recording's result, sent to whichever activity takes the recording action (the survey). */
    private static Intent result(SurveyActivity survey) {
        Intent[] result = new Intent[1];
        AppRun.idleUntil(() -> {
            for (Intent next; (next = shadowOf(survey.getApplication()).getNextStartedActivity()) != null; ) {
                if ("com.fendanix.android.FENDANIX_RECORDING_ACTION".equals(next.getAction())) result[0] = next;
            }
            return result[0] != null;
        });
        return result[0];
    }

    private static Button button(ViewGroup group, int text) {
        String label = group.getContext().getString(text);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) return (Button) child;
            if (child instanceof ViewGroup && button((ViewGroup) child, text) != null) return button((ViewGroup) child, text);
        }
        return null;
    }
}
