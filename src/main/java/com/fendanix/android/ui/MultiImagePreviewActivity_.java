package com.fendanix.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.HackyViewPager;

/**
 * Activity that takes image urls and a title from intent extras and binds viewPager each time a
 * content view is set.
 */
public final class MultiImagePreviewActivity_ extends BaseActivity
    implements org.a.a.c.a_2, org.a.a.c.b_2
{

    private final org.a.a.c.c_2 delegate = new org.a.a.c.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value c_2.a returns is restored after super.onCreate, limiting the swap to
        // initialize and the base onCreate.
        org.a.a.c.c_2 previous = org.a.a.c.c_2.a(delegate);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c_2.a(previous);
        // Called after the swap is undone; views are bound in the setContentView overrides.
        setContentView(R.layout.activity_multi_image_preview);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    private void initialize(Bundle savedInstanceState) {
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // After super.setContentView, so the views exist when delegate gets this activity.
        delegate.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        delegate.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        delegate.a((org.a.a.c.a_2) this);
    }

    public static MultiImagePreviewIntentBuilder intentBuilder(Context context) {
        return new MultiImagePreviewIntentBuilder(context);
    }

    @Override
    public void a(org.a.a.c.a_2 finder) {
        viewPager = ((HackyViewPager) finder.a(R.id.viewPager));
        initViews();
    }

    /**
     * A null bundle or missing key leaves the field as it was; setIntent reuses this for a newer
     * intent.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!= null) {
            if (bundle.containsKey("urls")) {
                urls = bundle.getStringArray("urls");
            }
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class MultiImagePreviewIntentBuilder
        extends org.a.a.a.a_2<MultiImagePreviewIntentBuilder>
    {

        private Fragment fragment;
        private androidx.f.a.d_2 supportFragment;

        public MultiImagePreviewIntentBuilder(Context context) {
            super(context, MultiImagePreviewActivity_.class);
        }

        @Override
        public org.a.a.a.e_2 a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    // A non-activity context starts without the request code, so no result is
                    // delivered.
                    if ((b instanceof Activity)) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.a.a.a.e_2(b);
        }

        public MultiImagePreviewIntentBuilder setUrls(String[] urls) {
            return super.a("urls", urls);
        }

        public MultiImagePreviewIntentBuilder setTitle(String title) {
            return super.a("title", title);
        }

    }

}
