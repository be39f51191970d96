package com.fendanix.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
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
import com.fendanix.android.screenrecorder.overlay.RecordingService;

import java.time.Duration;

import backend.ServerPolls;
import screencapture.standin.StandInScreenCapture;
import survey.binding.SurveyViewBinding;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo step's screen recording: three captures of a page scrolled between them are stitched
 * into one picture, adjusted, uploaded and the step committed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, shadows = HostImageDecoding.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels through the decoders the stitching reads frames with
public class RecordingTest {
    private static final int FRAME = 300;
    private static final int SCROLL = 180;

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

    @Test
    public void aScrollRecordedInThreeCapturesIsStitchedAndUploaded() throws Exception {
        ActivityController<SurveyActivity> controller = SurveyPhotoTest.photoStep();
        SurveyActivity survey = controller.get();
        Fragment photo = survey.getSupportFragmentManager().findFragmentByTag("current");
        Application app = survey.getApplication();
        StandInScreenCapture.install(screen(0), screen(SCROLL), screen(2 * SCROLL));
        ShadowSettings.setCanDrawOverlays(true);
        // The host runs one RecordingService: the launcher's start and its binding reach the same one.
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordingService.class), service.get().onBind(new Intent()));

        ShadowDialog.getLatestDialog().findViewById(R.id.layoutScreenshotChoice).performClick();
        ShadowActivity.IntentForResult permission;
        do { // the shoot intro opens beside the capture permission
            permission = shadowOf(survey).getNextStartedActivityForResult();
        } while (permission.requestCode == -1);
        shadowOf(survey).receiveResult(permission.intent, Activity.RESULT_OK, new Intent());
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(RecordingService.class.getName()));
        service.create().withIntent(started).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        ViewGroup overlay = (ViewGroup) windows.getViews().get(windows.getViews().size() - 1);
        ImageView preview = AppRun.find(overlay, ImageView.class);
        Bitmap[] shown = new Bitmap[1];
        for (int capture = 0; capture < 3; capture++) {
            Bitmap before = shown[0];
            button(overlay, R.string.recording_capture).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // the overlay hides first
            AppRun.idleUntil(() -> preview.getDrawable() != null
                    && (shown[0] = ((BitmapDrawable) preview.getDrawable()).getBitmap()) != before);
        }
        button(overlay, R.string.recording_complete).performClick();
        Intent[] result = new Intent[1];
        AppRun.idleUntil(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if ("com.fendanix.android.FENDANIX_RECORDING_ACTION".equals(next.getAction())) result[0] = next;
            }
            return result[0] != null;
        });

        // The survey hands the stitch points to the adjust screen, which stitches them.
        controller.newIntent(result[0]);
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
        binding.primaryButton.performClick();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != photo);
        assertEquals("1 1 picture(s)", ServerPolls.lastStep(AppRun.backend(), 422));
        StandInScreenCapture.uninstall();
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
