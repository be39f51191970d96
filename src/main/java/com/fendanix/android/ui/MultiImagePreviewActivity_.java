/*
 * Image preview activity that loads a urls array and a title from its launch extras, inflates
 * activity_multi_image_preview, then binds viewPager and calls initViews. Extras are read in
 * initialize before super.onCreate, while the notifier from the first static call is swapped in.
 * They are read again whenever setIntent supplies a new intent. Each setContentView overload
 * reports this activity to delegate after the content is set. The nested builder launches the
 * activity with the urls and title keys that loadExtras reads.
 */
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

public final class MultiImagePreviewActivity_ extends BaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier delegate = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.a(delegate);
        initialize(savedInstanceState);
        // Fields are already filled from the extras when super.onCreate runs.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previous);
        // The layout is set after the notifier swap is undone; viewPager cannot be bound before
        // this line.
        setContentView(R.layout.activity_multi_image_preview);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked generic cast; a wrong T fails with ClassCastException only at the call site.
        return ((T) findViewById(id));
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        delegate.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        delegate.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        delegate.a((org.androidannotations.api.view.HasViews) this);
    }

    public static MultiImagePreviewIntentBuilder intentBuilder(Context context) {
        return new MultiImagePreviewIntentBuilder(context);
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews finder) {
        // The cast requires a HackyViewPager at R.id.viewPager. initViews runs after the
        // assignment, so it can use viewPager.
        viewPager = ((HackyViewPager) finder.a(R.id.viewPager));
        initViews();
    }

    /**
     * A key absent from the extras leaves its field unchanged. Bundle.getStringArray yields null
     * when "urls" holds another type.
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
        // Reloading here makes urls and title follow the newest intent, but only for the keys it
        // carries.
        loadExtras();
    }

    public static class MultiImagePreviewIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<MultiImagePreviewIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public MultiImagePreviewIntentBuilder(Context context) {
            super(context, MultiImagePreviewActivity_.class);
        }

        /**
         * Tries a support fragment, then a platform fragment, then an Activity context for a
         * result. With a non-Activity context it falls back to startActivity, and requestCode is
         * dropped.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if ((b instanceof Activity)) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(b);
        }

        /**
         * The array goes in under "urls", the key loadExtras reads back with getStringArray.
         */
        public MultiImagePreviewIntentBuilder setUrls(String[] urls) {
            return super.a("urls", urls);
        }

        public MultiImagePreviewIntentBuilder setTitle(String title) {
            return super.a("title", title);
        }

    }

}
