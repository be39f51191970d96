/*
 * Submit screen built on BaseScanSubmitActivity that reads receiptId and siblingKey from the
 * launching intent, inflates scan_submit_activity and binds its transmit, success and failure
 * views. Extras are read in inject, before the base onCreate, and again whenever setIntent
 * replaces the intent. Once the previous injector is put back, setContentView inflates the layout
 * and passes the activity to the injector. a(HasViews) assigns every view field from that layout
 * and ends with loadExtrasViews. The nested builder launches the activity and can set receiptId.
 */
package com.fendanix.android.ui.scan;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.autoscrollviewpager.AutoScrollViewPager;

public final class ScanSubmitActivity_ extends BaseScanSubmitActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The returned value is restored after super.onCreate, so reading the extras and the base
    // onCreate both run inside the swap.
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
    // The layout is set only after the injector swap ends; each setContentView overload below
    // hands this activity to the injector right after the base call.
    setContentView(R.layout.scan_submit_activity);
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  private void inject(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
    readExtras();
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

  public static ScanSubmitActivityBuilder newBuilder(Context context) {
    return new ScanSubmitActivityBuilder(context);
  }

  @Override
  public void a(org.androidannotations.api.view.HasViews finder) {
    viewTransmit = finder.a(R.id.view_transmit);
    imageLoadingList = (AutoScrollViewPager)finder.a(R.id.img_loading_list);
    viewSuccess = finder.a(R.id.view_success);
    viewFailed = finder.a(R.id.view_failed);
    title = (TextView)finder.a(R.id.title);
    message = (TextView)finder.a(R.id.message);
    button = (Button)finder.a(R.id.button);
    image = (ImageView)finder.a(R.id.image);
    errorTitle = (TextView)finder.a(R.id.errorTitle);
    errorMessage = (TextView)finder.a(R.id.errorMessage);
    errorButton = (Button)finder.a(R.id.errorButton);
    errorImage = (ImageView)finder.a(R.id.errorImage);
    errorDescription = (TextView)finder.a(R.id.errorDescription);
    // Called last, so every view field above is already assigned when the extras are applied to
    // the views.
    loadExtrasViews();
  }

  private void readExtras() {
    Bundle extras_ = getIntent().getExtras();
    // Each key is read only when present, so an intent missing receiptId or siblingKey leaves that
    // field unchanged.
    if (extras_ != null) {
      if (extras_.containsKey("receiptId")) {
        receiptId = extras_.getLong("receiptId");
      }
      if (extras_.containsKey("siblingKey")) {
        siblingKey = extras_.getString("siblingKey");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading here lets a replacement intent update receiptId and siblingKey.
    readExtras();
  }

  public static class ScanSubmitActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ScanSubmitActivityBuilder> {

    private androidx.fragment.app.Fragment fragmentActivity;

    private Fragment fragment;

    public ScanSubmitActivityBuilder(Context context) {
      super(context, ScanSubmitActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
      // Tries an androidx fragment, then a framework fragment, then an Activity context; with any
      // other context no result can come back, so requestCode is ignored.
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

    public ScanSubmitActivityBuilder withReceiptId(long receiptId) {
      // Stored under the same "receiptId" key that readExtras looks for.
      return super.a("receiptId", receiptId);
    }
  }
}
