/*
 * Shows a warning overlay whose image rocks back and forth around its X axis while it is visible.
 * observeTilt drives the visibility from the level stream and hides the view when that stream
 * terminates; the caller owns the subscription. Making the view visible starts the rocking loop,
 * and any other visibility stops it and lays the image flat again.
 */
package com.fendanix.android.ui.scan.tilt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.fendanix.android.R;

import orientation.OrientationObservable;

import app.util.ViewExtensionsKt;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import app.scheduling.MainThreadScheduler;

public class WrongTiltView extends LinearLayout {

  ImageView image;

  public WrongTiltView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WrongTiltView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    setBackgroundColor(ContextCompat.getColor(context, R.color.scan_tilt_error_background));
    ViewExtensionsKt.inflate(this, R.layout.wrong_tilt_layout, true);
    image = (ImageView) findViewById(R.id.image);
    // A large camera distance limits the perspective distortion of the 3D rotation around the X
    // axis.
    image.setCameraDistance(ViewExtensionsKt.dpToPx(1800));
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (visibility == VISIBLE) {
      animateRotation(true);
    } else {
      // Stops the running rotation and puts the image back flat, so the next VISIBLE starts again
      // from 0 degrees.
      image.animate().setListener(null);
      image.animate().cancel();
      image.setRotationX(0);
    }
  }

  /**
   * Animates over 500 ms to 45 degrees when forward is true and back to 0 when it is false. The
   * end action calls repeatAnimation, which reverses the direction, so the image keeps swinging 0
   * → 45 → 0 for as long as nothing cancels it.
   */
  private void animateRotation(boolean forward) {
    float rotation;
    if (forward) {
      rotation = 45.f;
    } else {
      rotation = 0;
    }
    ViewCompat.animate(image)
        .setDuration(500)
        .rotationX(rotation)
        .withEndAction(() -> repeatAnimation(forward))
        .start();
  }

  public Observable<Boolean> observeTilt() {
    // Repeated equal readings are dropped, and a new value must hold for 100 ms on the main-thread
    // scheduler before visibility changes, so short wobbles do not flash the overlay.
    return OrientationObservable.observeLevel(getContext())
        .distinctUntilChanged()
        .debounce(100, TimeUnit.MILLISECONDS, MainThreadScheduler.getScheduler())
        .doOnNext(this::updateVisibility)
        .doOnTerminate(this::hide);
  }

  private void hide() {
    setVisibility(INVISIBLE);
  }

  private void updateVisibility(Boolean visible) {
    // The mapping is inverted: a true value hides the warning and false shows it.
    setVisibility(visible ? INVISIBLE : VISIBLE);
  }

  private void repeatAnimation(boolean forward) {
    animateRotation(!forward);
  }
}
