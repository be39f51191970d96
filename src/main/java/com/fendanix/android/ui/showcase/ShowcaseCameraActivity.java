/*
 * Plays a scripted receipt-scan demo. The start image slides up, the showcase controller shows its
 * step, and its callback triggers a flash, a fade-in of the end image and, two seconds later, a
 * reward request. A granted reward or an HTTP 405 error opens a reward survey for a result. When
 * the survey returns OK the notifications showcase opens, and the activity finishes after any
 * result.
 */
package com.fendanix.android.ui.showcase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import app.model.Position;
import app.showcase.CameraShowcaseController;
import app.user.data.UserApi;
import app.util.ViewExtensionsKt;
import com.fendanix.android.common.surveys.ui.SurveyValidActivity;
import com.fendanix.android.ui.notification.NotificationsActivity;

import errors.DefaultErrorHandler;

import com.trello.rxlifecycle.android.ActivityEvent;

import retrofit2.HttpException;

import app.ui.base.BaseActivity;

public class ShowcaseCameraActivity extends BaseActivity {

  UserApi receiptRepository;

  CameraShowcaseController showcaseFlow;

  /**
   * Guards playEndAnimation so the end sequence and the reward request run only once, even if the
   * controller callback fires again.
   */
  private boolean ended;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private void observeReceipt() {
    // The request is tied to the activity lifecycle until DESTROY and shows progress through the
    // fragment manager while it runs.
    receiptRepository.grantReward()
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(DefaultErrorHandler.withProgress(getSupportFragmentManager()))
        .subscribe(this::onReceiptAccepted,
            this::handleError);
  }

  private void handleError(Throwable throwable) {
    // A 405 status is handled like success by opening the survey; every other error goes to the
    // default handler.
    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 405) {
      openRewardSurvey();
    } else {
      DefaultErrorHandler.forActivity(this).call(throwable);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 155 is the request code that openRewardSurvey uses.
    if (requestCode == 155 &&
        resultCode == RESULT_OK) {
      NotificationsActivity.startShowcase(this);
    }

    finish();
  }

  private void playEndAnimation() {
    if (ended) {
      return;
    }
    ended = true;

    showFlash();
    findViewById(R.id.img_scan_showcase_end)
        .animate()
        .alpha(1)
        .setStartDelay(300)
        .setDuration(1000);

    // The 2000 ms delay runs past the flash and the end image fade-in (300 ms delay plus 1000 ms).
    // onDestroy clears the handler, so the request cannot start after the activity is gone.
    handler.postDelayed(this::observeReceipt, 2000);
  }

  private void openRewardSurvey() {
    String title = getString(R.string.showcase_snap_receipt_success_reward_title);
    startActivityForResult(SurveyValidActivity.createIntent(this, title, R.string.showcase_snap_receipt_success_reward_text),
        155);
    // The showcase is marked as shown as soon as the survey is launched, before its result is
    // known.
    showcaseFlow.markShown();
  }

  static private void fadeOutFlash(View flash) {
    flash.animate()
        .alpha(0)
        .setDuration(150)
        .setListener(null);
  }

  public void showFlash() {
    View flash = findViewById(R.id.flash);

    // Fades the flash in over 150 ms, then fadeOutFlash fades it out over another 150 ms.
    flash.animate()
        .alpha(1)
        .setDuration(150)
        .withEndAction(() -> fadeOutFlash(flash));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.showcase_camera_activity);
    App.presenterFor(this).inject(this);

    final View start = findViewById(R.id.img_scan_showcase_start);
    // The start image begins 400 dp below its place and slides up over 1.5 s; only after that does
    // the controller show its step.
    start.setTranslationY(ViewExtensionsKt.dpToPx(400));
    start.animate()
        .translationY(0)
        .setDuration(1500)
        .withEndAction(this::showFinalStep);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacksAndMessages(null);
  }

  private void onReceiptAccepted(Position reward) {
    openRewardSurvey();
  }

  private void showFinalStep() {
    showcaseFlow.show(this, this::playEndAnimation);
  }
}
