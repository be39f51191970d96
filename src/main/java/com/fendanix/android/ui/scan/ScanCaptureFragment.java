/*
 * Custom view that runs the camera preview for a scan. It wraps a CameraView, receives its
 * callbacks, and reports captured photos, receipt requests and cancels to the hosting ScanActivity
 * through ScanCaptureListener. The host drives it through resumeCamera and pauseCamera, and the
 * focusing flag keeps a repeated resume from starting the camera twice. While the camera runs, the
 * shutter follows the tilt view, and capturePublisher ends each tilt subscription before a new one
 * starts. The flash toggle is rebuilt from the supported modes on each resume, and the chosen mode
 * is kept across state saves and reapplied on restart.
 */
package com.fendanix.android.ui.scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;

import app.camera.preview.FlashMode;

import app.databinding.BindingUtils;
import app.databinding.ScanCaptureFragmentBinding;

import app.helpers.DebouncedClickListener;
import app.helpers.DeviceCapabilities;

import app.util.ViewExtensionsKt;

import app.torsatix.TorsaTixSlides;

import app.log.Log2;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.common.intro.IntroActivity;
import com.fendanix.android.ui.coupon.root.CouponsActivity;
import com.fendanix.android.ui.scan.driver.CameraDriver;
import com.fendanix.android.ui.scan.driver.CameraView;
import com.fendanix.android.ui.settings.SettingsActivity;

import androidx.transition.Explode;
import androidx.transition.TransitionManager;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ScanCaptureFragment extends FrameLayout implements CameraDriver.Callback2 {

  /**
   * Emitting on this subject ends the current tilt subscription through takeUntil;
   * subscribeToFocus, onCaptureCancelled and pauseCamera all emit on it.
   */
  private final rx.subjects.PublishSubject<Void> capturePublisher = rx.subjects.PublishSubject.create();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private ScanCaptureFragmentBinding binding;
  /**
   * True from resumeCamera until pauseCamera; resumeCamera returns early while it is set.
   */
  private boolean focusing;
  private CameraView cameraView;
  private ScanCaptureListener listener;
  /**
   * Last mode the camera accepted or the restored one; null until setupFlashToggle finds the
   * current mode or state is restored.
   */
  private FlashMode flashMode;
  /**
   * Created lazily on the first pulse and reused afterwards; resetShutterButton cancels it.
   */
  private ObjectAnimator autoFocusAnimator;

  public ScanCaptureFragment(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScanCaptureFragment(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The context must be the hosting ScanActivity: it is cast here to the listener and below to
    // read imageCountModel, which must already exist.
    this.listener = (ScanCaptureListener) context;
    inflate(context, R.layout.scan_capture_fragment, this);
    binding = ScanCaptureFragmentBinding.bind(findViewById(R.id.captureRoot));
    binding.setViewModel(((ScanActivity) context).imageCountModel);
    App.from(getContext()).getUserPanelProvider().inject(this);

    // Handlers, for anyone editing layouts: captureButton opens tips and
    // includedPadding.settingsButton opens settings. paddingButton requests the submit dialog, the
    // top-level settingsButton cancels, fab stops the capture and couponCard opens coupons.
    binding.captureButton.setOnClickListener(this::onTipsClick);
    binding.includedPadding.settingsButton.setOnClickListener(this::onSettingsClick);

    cameraView = binding.cameraView;
    // This view receives the camera callbacks, and auto-focus failures go to onAutoFocusFailed.
    cameraView.setup(this, this::onAutoFocusFailed);
    ScanViewBinder.bindCameraView(this, cameraView);

    DebouncedClickListener.setOnClickListener(binding.paddingButton, this::onBackClick);
    DebouncedClickListener.setOnClickListener(binding.settingsButton, this::onCancelClick);
    DebouncedClickListener.setOnClickListener(binding.fab, this::onFlashClick);
    DebouncedClickListener.setOnClickListener(binding.couponCard, this::onCouponsClick);

    // Hide the coupon card after ten seconds.
    handler.postDelayed(this::hideHintView, TimeUnit.SECONDS.toMillis(10L));
    String htmlString = getContext().getString(R.string.coupons_link_text);
    binding.couponPopup.setText(BindingUtils.fromHtml(htmlString));
  }

  private void hideHintView() {
    TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot(), new Explode());
    binding.couponCard.setVisibility(GONE);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Removes the pending hide of the coupon card so it cannot run after the view is detached.
    handler.removeCallbacksAndMessages(null);
  }

  private void onCouponsClick(View view) {
    openCoupons();
  }

  private void openCoupons() {
    getContext().startActivity(new Intent(getContext(), CouponsActivity.class));
  }

  private void onTipsClick(View view) {
    AnalyticsTracker.trackSnapAttributes(AnalyticsTracker.ScreenDestination.TIPS);
    IntroActivity.start(getContext(), new TorsaTixSlides());
  }

  private void onSettingsClick(View view) {
    SettingsActivity.start(getContext(), true);
  }

  private void onFlashClick(View view) {
    // The fab handler stops capture: it ends tilt tracking, disables the fab, hides the focus
    // banner and releases the camera view.
    onCaptureCancelled();
  }

  private void onBackClick(View view) {
    listener.onReceiptNeeded();
  }

  private void onCancelClick(View view) {
    listener.cancel();
  }

  private void subscribeToFocus() {
    // Ending any earlier subscription first keeps a single tilt listener; each tilt value then
    // enables or disables the shutter until the next emission.
    capturePublisher.onNext(null);
    binding.wrongTiltView.observeTilt()
        .takeUntil(capturePublisher)
        .subscribe(focused -> updateShutterEnabled((boolean) focused), Log2::warnThrowable);
  }

  private void updateShutterEnabled(boolean imageFocused) {
    // The shutter is enabled when the tilt view reports focus or when
    // DeviceCapabilities.isFeatureDisabled returns true; the tint switches between primary and
    // scan_fab_disabled to match.
    boolean buttonEnabled = DeviceCapabilities.isFeatureDisabled() || imageFocused;
    Log2.debug(buttonEnabled);
    binding.fab.setEnabled(buttonEnabled);
    binding.fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), buttonEnabled
        ? R.color.primary : R.color.scan_fab_disabled)));
  }

  private void onCaptureCancelled() {
    capturePublisher.onNext(null);
    binding.fab.setEnabled(false);
    // Passing null takes the hide branch of onAutoFocus, removing the focus banner.
    onAutoFocus(null);
    cameraView.release();
  }

  private void onAutoFocusFailed() {
    Toast.makeText(getContext(), R.string.scan_autofocus_failed_message_hint, Toast.LENGTH_LONG).show();
    // After a failed focus the shutter is restored and tilt tracking restarts, so the user can try
    // again.
    resetShutterButton();
    subscribeToFocus();
  }

  private void resetShutterButton() {
    // Cancelling the rotation alone would leave the fab at its last angle and icon, so the icon,
    // rotation, pending scale animation and its listener are all reset.
    if (autoFocusAnimator != null) {
      autoFocusAnimator.cancel();
    }
    binding.fab.setImageResource(R.drawable.ic_camera_shutter);
    binding.fab.animate().setListener(null);
    binding.fab.animate().cancel();
    binding.fab.setRotation(0);
    binding.fab.setEnabled(true);
  }

  @Override
  public void onCameraError() {
    // A camera error only starts the pulse animation on the shutter; no other state changes here.
    animateFocusPulse();
  }

  private void animateFocusPulse() {
    // Shrinks the fab to half size in 75 ms, swaps in the focus icon, and grows it back in 75 ms.
    // It then spins endlessly, one turn every 3 s at constant speed, until resetShutterButton
    // cancels it.
    binding.fab.animate()
        .scaleX(0.5f)
        .scaleY(0.5f)
        .setDuration(75)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            binding.fab.setImageResource(R.drawable.vector_camera_focus);
            binding.fab.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(75)
                .setListener(new AnimatorListenerAdapter() {
                  @Override
                  public void onAnimationEnd(Animator animation) {
                    // Built once so repeated pulses share one animator that resetShutterButton can
                    // cancel.
                    if (autoFocusAnimator == null) {
                      autoFocusAnimator = ObjectAnimator.ofFloat(binding.fab, "rotation", 0f, 360f);
                      autoFocusAnimator.setDuration(3000);
                      autoFocusAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                      autoFocusAnimator.setInterpolator(new LinearInterpolator());
                    }
                    autoFocusAnimator.start();
                  }
                });
          }
        });
  }

  /**
   * Crops away the part of the camera view below the gap between the coupon popup and the bottom
   * container. With bottomContainer top 1600 and couponPopupContainer top 400, padding is 1200; a
   * camera view with bottom 1500 and height 1500 gives delta 300, so the result is (1500 - 300) /
   * 1500 = 0.8. A delta of 0 or less returns 1.0, meaning no crop.
   */
  private float calculateCropCoefficient() {
    int bottomPadding = binding.bottomContainer.getTop();
    int couponsPadding = binding.couponPopupContainer.getTop();
    int padding = bottomPadding - couponsPadding;
    int delta = cameraView.getBottom() - padding;

    Log2.debug("calculateHeightCropCoefficient = " + delta);

    if (delta > 0) {
      return (float) (cameraView.getHeight() - delta) / cameraView.getHeight();
    }
    return 1.0f;
  }

  private void setupFlashToggle() {
    ViewAnimator flashToggle = binding.includedPadding.flashToggle;
    Set<FlashMode> flashModes = cameraView.getSupportedFlashModes();

    // With no supported modes the toggle is hidden and flashMode keeps its previous value.
    if (flashModes.isEmpty()) {
      flashToggle.setVisibility(GONE);
      return;
    }
    FlashMode currentMode = cameraView.getCurrentFlashMode();

    // Old children are removed because this runs on each resume; setAnimateFirstView(false) stops
    // the first child from animating in.
    flashToggle.removeAllViews();
    flashToggle.setAnimateFirstView(false);

    for (FlashMode flashMode : flashModes) {
      ImageView flashView = (ImageView) ViewExtensionsKt.inflateLayout(flashToggle, R.layout.scan_activity_flash_toggle);
      flashView.setImageResource(flashMode.icon);
      flashView.setTag(flashMode);
      flashToggle.addView(flashView);
      // Shows the child for the camera's current mode and records it, so a save right after resume
      // keeps the real mode.
      if (currentMode == flashMode) {
        flashToggle.setDisplayedChild(flashToggle.indexOfChild(flashView));
        this.flashMode = flashMode;
      }
    }
    flashToggle.setOnClickListener(view -> onFlashToggled(flashToggle, view));
  }

  private void onFlashToggled(ViewAnimator flashToggle, View view) {
    int index = flashToggle.indexOfChild(flashToggle.getCurrentView());
    // Advances with wrap-around: with three modes, index 2 goes to (2 + 1) % 3 = 0. The toggle and
    // flashMode change only if the camera accepts the mode, so a refused mode leaves both
    // unchanged.
    int nextIndex = (index + 1) % flashToggle.getChildCount();
    View nextView = flashToggle.getChildAt(nextIndex);
    FlashMode flashMode = (FlashMode) nextView.getTag();
    boolean modeSet = cameraView.setFlashMode(flashMode);
    if (modeSet) {
      flashToggle.setDisplayedChild(nextIndex);
      this.flashMode = flashMode;
    }
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // The state must be the Bundle built in onSaveInstanceState; the superclass gets back the
    // state it saved under instance_state.
    Bundle bundle = (Bundle) state;
    this.flashMode = (FlashMode) bundle.getSerializable("flash_mode_key");
    super.onRestoreInstanceState(bundle.getParcelable("instance_state"));
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable parcelable = super.onSaveInstanceState();
    Bundle bundle = new Bundle();
    bundle.putParcelable("instance_state", parcelable);
    bundle.putSerializable("flash_mode_key", flashMode);
    return bundle;
  }

  @Override
  public void onAutoFocus(Boolean focused) {
    // A true result outlines the banner in green and false in red with a hint toast; either way it
    // fades out over 300 ms after a 300 ms delay. Null hides it at once.
    if (focused != null) {
      GradientDrawable drawable = (GradientDrawable) binding.tutorialBanner.getDrawable();
      int colorRes = focused ? android.R.color.holo_green_light : android.R.color.holo_red_dark;
      drawable.setStroke(ViewExtensionsKt.dpToPx(1), ContextCompat.getColor(getContext(), colorRes));
      binding.tutorialBanner.animate().alpha(0).setDuration(300).setStartDelay(300).start();

      if (!focused) {
        Toast.makeText(getContext(), R.string.scan_autofocus_failed_message_hint, Toast.LENGTH_LONG).show();
      }
    } else {
      binding.tutorialBanner.setVisibility(GONE);
    }
  }

  public void pauseCamera() {
    focusing = false;
    cameraView.stop();
    capturePublisher.onNext(null);
  }

  public void resumeCamera() {
    // Repeated resumes while the camera runs are ignored until pauseCamera clears the flag.
    if (focusing) {
      return;
    }
    focusing = true;
    cameraView.start();

    // Clears any pulse left from before the pause so the shutter starts idle and enabled.
    resetShutterButton();

    // Flash, tilt tracking and the toggle are set up only for a supported camera; a saved mode is
    // reapplied before the toggle is rebuilt from the camera's current mode.
    if (cameraView.isSupported()) {
      if (flashMode != null) {
        cameraView.setFlashMode(flashMode);
      }
      subscribeToFocus();
      setupFlashToggle();
    }
  }

  @Override
  public void onCameraReady() {
    GradientDrawable gradientDrawable = (GradientDrawable) binding.tutorialBanner.getDrawable();
    // Resets the banner to a white outline and full opacity, undoing the colour and fade left by
    // the last focus result.
    gradientDrawable.setStroke(ViewExtensionsKt.dpToPx(1), ContextCompat.getColor(getContext(), android.R.color.white));
    binding.tutorialBanner.setAlpha(1.0f);
    binding.tutorialBanner.setVisibility(VISIBLE);
  }

  @Override
  public void onPictureTaken(byte[] data, int rotation) {
    // The crop coefficient is measured from the current layout at the moment of capture;
    // afterwards tilt tracking restarts and the shutter is reset for the next shot.
    listener.onPhotoCaptured(data, rotation, calculateCropCoefficient());

    subscribeToFocus();
    resetShutterButton();
  }

  /**
   * Implemented by the host activity, which the constructor requires as its context.
   */
  interface ScanCaptureListener {
    void onPhotoCaptured(byte[] data, int rotation, float cropCoefficient);

    void onReceiptNeeded();

    void cancel();
  }
}
