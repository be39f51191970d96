/*
 * Shows a tooltip over the camera screen's capture button and records that it has been seen. A
 * caller checks shouldSkip and then calls show with the activity and a capture action. Tapping the
 * tooltip resets the intro library's stored state and then runs that action. markShown writes the
 * camera prefs so that shouldSkip returns true afterwards, and openCamera launches the showcase
 * camera screen.
 */
package app.showcase;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.R;
import com.fendanix.android.cashback.data.prefs.CameraShowcasePrefs;
import com.fendanix.android.ui.showcase.ShowcaseCameraActivity;

import app.flags.FlagChecker;
import app.util.ViewExtensionsKt;

import co.mobiwise.materialintro.prefs.PreferencesManager;
import co.mobiwise.materialintro.view.MaterialIntroView;

public final class CameraShowcaseController {

    private final AppCompatActivity activity;
    private final CameraShowcasePrefs prefs;
    private final FlagChecker devUtil;

    /**
     * Preference store of the intro library; it is reset whenever the hint is dismissed.
     */
    private final PreferencesManager showcaseHelper;

    public CameraShowcaseController(
            AppCompatActivity activity,
            CameraShowcasePrefs prefs,
            FlagChecker devUtil
    ) {
        this.activity = activity;
        this.prefs = prefs;
        this.devUtil = devUtil;

        showcaseHelper = new PreferencesManager(activity);
    }

    /**
     * Returns silently when the activity has no capture view, so neither a tooltip nor a title
     * hook is created.
     */
    private void showCaptureHint(Activity activity, rx.functions.Action0 captureClick) {
        View captureView = activity.findViewById(R.id.capture);
        if (captureView == null) {
            return;
        }

        CameraShowcaseController self = this;

        MaterialIntroView tooltip = new MaterialIntroView.Builder(activity)
                .enableDotAnimation(false)
                .enableIcon(false)
                .setInfoText(activity.getString(R.string.showcase_snap_receipt_text))
                .setTarget(captureView)
                .setListener(it -> onCaptureHintTapped(self, captureClick, it))
                .setTargetPadding(ViewExtensionsKt.dpToPx(20))
                .setConfiguration(ShowcaseExtensions.defaultStyle(null))
                .show();

        // The title is applied only once the tooltip reports that it is shown, using a string read
        // from the same activity.
        ShowcaseExtensions.doOnShown(tooltip, () -> onCaptureHintShown(tooltip, activity));
    }

    /**
     * The intro state is cleared before the capture action runs, so the hint is gone by the time
     * the capture click takes effect.
     */
    private static final void onCaptureHintTapped(CameraShowcaseController controller, rx.functions.Action0 captureClick, String it) {
        controller.dismissHint();
        captureClick.call();
    }

    private static final void onCaptureHintShown(MaterialIntroView captureTooltip, Activity activity) {
        ShowcaseExtensions.setTitle(captureTooltip, activity.getString(R.string.showcase_snap_receipt_title));
    }

    public final void openCamera() {
        // A negative request code means Android delivers no result back to this activity.
        this.activity.startActivityForResult(new Intent(this.activity, ShowcaseCameraActivity.class), -1);
    }

    /**
     * Marks the snap-receipt step done and turns show off; from then on shouldSkip returns true.
     */
    public final void markShown() {
        this.prefs.snapReceipt(true);
        this.prefs.show(false);
    }

    private final void dismissHint() {
        this.showcaseHelper.resetAll();
    }

    /**
     * Either condition alone is enough to skip: prefs say not to show, or the flag checker is
     * enabled.
     */
    public final boolean shouldSkip() {
        return !this.prefs.show() || this.devUtil.isEnabled();
    }

    public final void show(final Activity activity, final rx.functions.Action0 captureClick) {
        this.showCaptureHint(activity, captureClick);
    }
}
