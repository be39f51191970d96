/*
 * Shows one receipt's detail on top of BaseReceiptHistoryDetailActivity. onCreate registers this
 * activity as the view-changed listener and reads receiptId before super.onCreate. After
 * super.onCreate it sets the receipt_history_list_activity_detail layout itself. Each
 * setContentView overload passes this activity to the helper notifier, and the listener method
 * a(HasViews) binds label, image and fragmentContainer and then calls setupViews. setIntent
 * re-reads receiptId, and the nested builder writes it into the launching intent.
 */
package com.fendanix.android.ui.history.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;

public final class PendingReceiptHistoryDetailActivity_
        extends BaseReceiptHistoryDetailActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the static call after super.onCreate, enclosing the base class's creation.
        org.androidannotations.api.view.OnViewChangedNotifier _activityState = org.androidannotations.api.view.OnViewChangedNotifier.a(helper);
        // Runs before super.onCreate so receiptId already holds the intent's value while the base
        // class creates.
        restoreFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(_activityState);
        // The layout is set only after super.onCreate and the closing static call return, so any
        // view binding that follows setContentView comes after the base class's creation work.
        setContentView(R.layout.receipt_history_list_activity_detail);
    }


    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    private void restoreFromBundle(Bundle savedInstanceState) {
        // Registers the listener first and then reads extras; both steps happen before
        // super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.a((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Get new instance of {@link PendingReceiptHistoryDetailActivity_.PendingReceiptHistoryDetailActivityBuilder} that will be able to build
     * {@link Intent} to start {@link PendingReceiptHistoryDetailActivity_}.
     *
     * @param context context required to build intent.
     * @return builder, which will be able to build intent to start activity.
     */
    public static PendingReceiptHistoryDetailActivity_.PendingReceiptHistoryDetailActivityBuilder builder(Context context) {
        return new PendingReceiptHistoryDetailActivity_.PendingReceiptHistoryDetailActivityBuilder(context);
    }

    /**
     * Each cast throws ClassCastException if its id names a different widget type; a missing id
     * leaves the field null. setupViews is called last so that all three fields are assigned
     * before it runs.
     */
    @Override
    public void a(org.androidannotations.api.view.HasViews finder) {
        this.label = ((TextView) finder.a(R.id.label));
        this.image = ((ImageView) finder.a(R.id.image));
        this.fragmentContainer = ((FrameLayout) finder.a(R.id.fragment_container));
        setupViews();
    }

    /**
     * Without a receiptId key, or with no extras bundle at all, the field keeps its current value;
     * the long default is never written.
     */
    private void readIntentExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("receiptId")) {
                this.receiptId = extras_.getLong("receiptId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent is stored before the re-read, so getIntent inside readIntentExtras
        // returns it and receiptId follows the latest intent when that intent carries the key.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public static class PendingReceiptHistoryDetailActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<PendingReceiptHistoryDetailActivity_.PendingReceiptHistoryDetailActivityBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public PendingReceiptHistoryDetailActivityBuilder(Context context) {
            super(context, PendingReceiptHistoryDetailActivity_.class);
        }

        /**
         * Starts the activity for a result, through the fragment that builds the intent if one is set,
         * otherwise through the context.
         *
         * @param requestCode request code passed to startActivityForResult.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // A support fragment is tried first, then a framework fragment, then an Activity
            // context; any other context starts the screen without requestCode.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(b);
        }

        /**
         * Stores the id as a long under "receiptId", matching the getLong read in
         * readIntentExtras, and returns the builder for chaining.
         */
        public PendingReceiptHistoryDetailActivity_.PendingReceiptHistoryDetailActivityBuilder setReceiptId(long receiptId) {
            return super.a("receiptId", receiptId);

        }
    }
}
