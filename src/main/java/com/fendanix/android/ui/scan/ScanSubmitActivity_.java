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
    implements org.a.a.c.a_2, org.a.a.c.b_2 {

  private final org.a.a.c.c_2 injector = new org.a.a.c.c_2();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Unlike ScanActivity_, the layout is set after the base onCreate, so view binding and
    // loadExtrasViews run once it has finished.
    org.a.a.c.c_2 previousInjector = org.a.a.c.c_2.a(injector);
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.a.a.c.c_2.a(previousInjector);
    setContentView(R.layout.scan_submit_activity);
  }

  @Override
  public <T extends View> T a(int id) {
    return findViewById(id);
  }

  private void inject(Bundle savedInstanceState) {
    org.a.a.c.c_2.a((org.a.a.c.b_2) this);
    // Extras are read before the base onCreate, so receiptId and siblingKey are already set when
    // it runs.
    readExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Views are bound after every setContentView overload, so the fields are set whichever one is
    // called.
    injector.a((org.a.a.c.a_2) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.a((org.a.a.c.a_2) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.a((org.a.a.c.a_2) this);
  }

  public static ScanSubmitActivityBuilder newBuilder(Context context) {
    return new ScanSubmitActivityBuilder(context);
  }

  @Override
  public void a(org.a.a.c.a_2 finder) {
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
    // This runs after all views above are bound, so it can use any of these fields.
    loadExtrasViews();
  }

  private void readExtras() {
    Bundle extras_ = getIntent().getExtras();
    // Missing extras or missing keys leave the current field values untouched.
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
    // Extras are read again for a new intent. Keys it lacks keep the values from the earlier
    // intent.
    readExtras();
  }

  public static class ScanSubmitActivityBuilder extends org.a.a.a.a_2<ScanSubmitActivityBuilder> {

    private androidx.f.a.d_2 fragmentActivity;

    private Fragment fragment;

    public ScanSubmitActivityBuilder(Context context) {
      super(context, ScanSubmitActivity_.class);
    }

    @Override
    public org.a.a.a.e_2 a(int requestCode) {
      if (fragmentActivity != null) {
        fragmentActivity.startActivityForResult(c, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(c, requestCode, a);
      } else if (b instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
      } else {
        b.startActivity(c, a);
      }
      return new org.a.a.a.e_2(b);
    }

    /**
     * Stored under "receiptId", the same key that readExtras looks up.
     */
    public ScanSubmitActivityBuilder withReceiptId(long receiptId) {
      return super.a("receiptId", receiptId);
    }
  }
}
