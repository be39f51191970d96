/*
 * Scan activity built on BaseScanActivity, with view injection from the AndroidAnnotations API,
 * saved-state handling and a permission-gated back action. On creation, the saved imagesCount and
 * receiptId are copied back before the base onCreate runs. Every setContentView overload hands the
 * activity to the injector once the layout exists, and slidingLayout is looked up by id from that
 * content. Back handling alternates through a permissionPending flag that
 * onRequestPermissionsResult also resets. The nested builder starts this activity from a fragment,
 * an activity or a plain context.
 */
package com.fendanix.android.ui.scan;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ScanActivity_ extends BaseScanActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

  private boolean permissionPending;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The value returned here is passed back after super.onCreate, so the swap covers both the
    // state restore in inject and the base onCreate.
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
  }

  @Override
  public <T extends View> T a(int id) {
    // Serves as the view source for the binding below, so lookups search this activity's current
    // content view.
    return findViewById(id);
  }

  private void inject(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
    restoreState(savedInstanceState);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.a((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.a((org.androidannotations.api.view.HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.a((org.androidannotations.api.view.HasViews) this);
  }

  public static ScanActivityBuilder newBuilder(Context context) {
    return new ScanActivityBuilder(context);
  }

  @Override
  public void a(org.androidannotations.api.view.HasViews finder) {
    slidingLayout = (SlidingUpPanelLayout) finder.a(R.id.sliding_layout);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match restoreState; a renamed key would silently restore zero, since a
    // missing int or long reads as 0.
    outState.putInt("imagesCount", imagesCount);
    outState.putLong("receiptId", receiptId);
  }

  private void restoreState(Bundle savedInstanceState) {
    // On a first launch the bundle is null and both fields keep their defaults.
    if (savedInstanceState == null) {
      return;
    }
    imagesCount = savedInstanceState.getInt("imagesCount");
    receiptId = savedInstanceState.getLong("receiptId");
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionRequester.onRequestPermissionsResult(this, requestCode, grantResults);
    // Clearing the flag after any permission result means the next back press starts a fresh
    // permission check instead of running the base action.
    permissionPending = false;
  }

  // the first call goes through the permission check, the repeated call runs the base action
  @Override
  void handleBack() {
    if (!permissionPending) {
      permissionPending = true;
      PermissionRequester.handleBackWithPermissionCheck(this);
    } else {
      permissionPending = false;
      super.handleBack();
    }
  }

  public static class ScanActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ScanActivityBuilder> {

    private androidx.fragment.app.Fragment fragmentActivity;

    private Fragment fragment;

    public ScanActivityBuilder(Context context) {
      super(context, ScanActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
      // Tries an androidx fragment, then a framework fragment, then an Activity context through
      // ActivityCompat; any other context cannot receive a result, so requestCode is ignored and a
      // plain startActivity is used.
      if (fragmentActivity != null) {
        fragmentActivity.startActivityForResult(c, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(c, requestCode, a);
      } else if (b instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
      } else {
        b.startActivity(c, a);
      }
      return new org.androidannotations.api.builder.PostActivityStarter(b);
    }
  }
}
