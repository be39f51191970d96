/*
 * Capture view built on BaseScanCaptureView that wires its finish, cancel and capture buttons to
 * the base click handlers and keeps the flash mode across state saves. Each constructor runs
 * inject. The first onFinishInflate passes the view to the injector, so the listeners are attached
 * only once the child views exist. Saved state is a Bundle holding the parent state plus
 * flashMode.
 */
package com.fendanix.android.ui.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.fendanix.android.R;
import com.fendanix.android.ui.scan.driver.FlashMode;

public final class ScanCaptureFragment_ extends BaseScanCaptureView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Guards against attaching the click listeners a second time if onFinishInflate runs again.
   */
  private boolean injected = false;

  public ScanCaptureFragment_(Context context) {
    super(context);
    inject();
  }

  public ScanCaptureFragment_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public ScanCaptureFragment_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void onFinishInflate() {
    if (!injected) {
      injected = true;
      injector.a((org.androidannotations.api.view.HasViews) this);
    }
    super.onFinishInflate();
  }

  private void inject() {
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
    org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
    org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  @Override
  public void a(org.androidannotations.api.view.HasViews finder) {
    View finish = finder.a(R.id.finish);
    View cancel = finder.a(R.id.cancel);
    View capture = finder.a(R.id.capture);
    // Each button is optional; a layout lacking one of these ids simply skips that listener
    // instead of failing.
    if (finish != null) {
      finish.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ScanCaptureFragment_.this.finishClicked();
        }
      });
    }
    if (cancel != null) {
      cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ScanCaptureFragment_.this.cancelClicked();
        }
      });
    }
    if (capture != null) {
      capture.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ScanCaptureFragment_.this.captureClicked();
        }
      });
    }
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    Bundle state = new Bundle();
    // The parent state is nested under its own key so onRestoreInstanceState can unwrap it before
    // calling super.
    state.putParcelable("instanceState", superState);
    saveFlashMode(state);
    return state;
  }

  private void saveFlashMode(Bundle state) {
    state.putSerializable("flashMode", flashMode);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Assumes the state came from onSaveInstanceState above; any other Parcelable would fail this
    // cast.
    Bundle bundle = (Bundle)state;
    Parcelable superState = bundle.getParcelable("instanceState");
    // flashMode is set before the parent restore runs; a missing key yields null.
    flashMode = (FlashMode) bundle.getSerializable("flashMode");
    super.onRestoreInstanceState(superState);
  }
}
