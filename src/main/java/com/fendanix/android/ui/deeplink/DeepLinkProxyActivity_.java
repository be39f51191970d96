/*
 * Extends BaseDeepLinkActivity so that its itemId, currencyId, providerId, surveyId and link
 * fields are filled from the launching intent's extras. They are filled before the base onCreate
 * runs, and again whenever setIntent replaces the intent. Each setContentView overload first
 * forwards to the superclass and then passes this activity to the helper notifier. The nested
 * builder writes the link extra and starts the activity through a support fragment, a framework
 * fragment or the builder's context, in that order of preference.
 */
package com.fendanix.android.ui.deeplink;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

public final class DeepLinkProxyActivity_
        extends com.fendanix.android.ui.deeplink.BaseDeepLinkActivity
        implements org.androidannotations.api.view.HasViews {

    /**
     * One notifier per activity; every setContentView overload hands it this activity once the
     * superclass has installed the content.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back to the same static method after super.onCreate,
        // so the two calls bracket the base class's onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier _activityState = org.androidannotations.api.view.OnViewChangedNotifier.a(helper);
        // Extras are copied before super.onCreate, so the id fields and link already hold the
        // intent's values if the base class reads them while creating.
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(_activityState);
    }

    @Override
    public <T extends View> T a(int id) {
        // Resolves an id against the current content view, returning null when the id is not
        // present, as findViewById does.
        return findViewById(id);
    }

    private void injectExtras(Bundle savedInstanceState) {
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.a(this);
    }

    /**
     * Get new instance of {@link DeepLinkProxyActivity_.DeepLinkProxyActivityBuilder} that will be able to build
     * {@link Intent} to start {@link DeepLinkProxyActivity_}.
     *
     * @param context context required to build intent.
     * @return builder, which will be able to build intent to start activity.
     */
    public static DeepLinkProxyActivity_.DeepLinkProxyActivityBuilder builder(Context context) {
        return new DeepLinkProxyActivity_.DeepLinkProxyActivityBuilder(context);
    }

    /**
     * Copies only the keys that are present, so a missing key keeps the field's current value
     * instead of resetting it to 0 or null. An intent without an extras bundle changes nothing.
     */
    private void readIntentExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("itemId")) {
                this.itemId = extras_.getLong("itemId");
            }
            if (extras_.containsKey("currencyId")) {
                this.currencyId = extras_.getLong("currencyId");
            }
            if (extras_.containsKey("providerId")) {
                this.providerId = extras_.getLong("providerId");
            }
            if (extras_.containsKey("surveyId")) {
                this.surveyId = extras_.getLong("surveyId");
            }
            if (extras_.containsKey("link")) {
                // The cast throws ClassCastException if "link" holds a Serializable of some other
                // type.
                this.link = ((BaseDeepLinkActivity.DeepLinkData) extras_.getSerializable("link"));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // The superclass stores the new intent first so that getIntent inside readIntentExtras
        // returns it. Keys absent from the new intent leave the values read from the earlier one.
        super.setIntent(intent);
        readIntentExtras();
    }

    public static class DeepLinkProxyActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<DeepLinkProxyActivity_.DeepLinkProxyActivityBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public DeepLinkProxyActivityBuilder(Context context) {
            super(context, DeepLinkProxyActivity_.class);
        }

        /**
         * Starts the activity for a result, through the fragment that builds the intent if one is set,
         * otherwise through the context.
         *
         * @param requestCode request code passed to startActivityForResult.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // A support fragment takes precedence over a framework fragment, which takes
            // precedence over the context. When b is not an Activity, the last branch calls
            // startActivity and requestCode goes unused.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(c, requestCode, a);
            } else if (b instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
            } else {
                b.startActivity(c, a);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(b);
        }

        /**
         * Stores the DeepLinkData under "link", the key that readIntentExtras reads back with
         * getSerializable, and returns the builder so calls can be chained.
         */
        public DeepLinkProxyActivity_.DeepLinkProxyActivityBuilder setLink(BaseDeepLinkActivity.DeepLinkData link) {
            return super.a("link", link);

        }
    }
}
