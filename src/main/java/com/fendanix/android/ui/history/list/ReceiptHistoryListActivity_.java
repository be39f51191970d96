/*
 * Prepares the receipt list for one status on top of BaseReceiptHistoryListActivity. onCreate
 * registers this activity as the view-changed listener and reads the status extra before
 * super.onCreate, then sets receipt_history_list_activity as the content. Each setContentView
 * overload passes this activity to the helper notifier. The listener method a(HasViews) binds
 * label, recyclerView and emptyView and then calls setupViews. setIntent re-reads status, and the
 * nested builder stores a ReceiptStatus under the same "status" key.
 */
package com.fendanix.android.ui.history.list;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;
import com.fendanix.android.cashback_data.model.ReceiptState;

public final class ReceiptHistoryListActivity_
        extends BaseReceiptHistoryListActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the static call after super.onCreate; the two enclose the base class's
        // creation.
        org.androidannotations.api.view.OnViewChangedNotifier _activityState = org.androidannotations.api.view.OnViewChangedNotifier.a(helper);
        // Runs before super.onCreate, so status already holds the intent's value while the base
        // class creates.
        restoreFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(_activityState);
        // Set after super.onCreate returns, so any binding that follows setContentView happens
        // after the base class's creation work.
        setContentView(R.layout.receipt_history_list_activity);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    private void restoreFromBundle(Bundle savedInstanceState) {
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
     * Get new instance of {@link ReceiptHistoryListActivity_.ReceiptHistoryListActivityBuilder}
     * that will be able to build
     * {@link Intent} to start {@link ReceiptHistoryListActivity_}.
     *
     * @param context context required to build intent.
     * @return builder, which will be able to build intent to start activity.
     */
    public static ReceiptHistoryListActivity_.ReceiptHistoryListActivityBuilder builder(Context
                                                                                                context) {
        return new ReceiptHistoryListActivity_.ReceiptHistoryListActivityBuilder(context);
    }

    /**
     * label, recyclerView and emptyView are assigned even when absent, leaving them null, and the
     * first two casts throw if their ids name another widget type. setupViews runs only after all
     * three fields are set.
     */
    @Override
    public void a(org.androidannotations.api.view.HasViews finder) {
        this.label = ((TextView) finder.a(R.id.label));
        this.recyclerView = ((RecyclerView) finder.a(R.id.recyclerView));
        this.emptyView = finder.a(R.id.empty);
        setupViews();
    }

    /**
     * Leaves status unchanged when the key or the whole extras bundle is missing, so it can stay
     * null if no intent ever carried it.
     */
    private void readIntentExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("status")) {
                // The cast throws ClassCastException if "status" holds a Serializable that is not
                // a ReceiptState.ReceiptStatus.
                this.status = ((ReceiptState.ReceiptStatus) extras_.getSerializable("status"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent is stored first so that readIntentExtras sees it; an intent without
        // "status" keeps the previous value.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public static class ReceiptHistoryListActivityBuilder extends
            org.androidannotations.api.builder.ActivityIntentBuilder<ReceiptHistoryListActivity_
                    .ReceiptHistoryListActivityBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public ReceiptHistoryListActivityBuilder(Context context) {
            super(context, ReceiptHistoryListActivity_.class);
        }

        /**
         * Starts the activity for a result, through the fragment that builds the intent if one is set,
         * otherwise through the context.
         *
         * @param requestCode request code passed to startActivityForResult.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Support fragment first, framework fragment second; with neither, an Activity context
            // starts for a result and any other context starts the screen without requestCode.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment != null) {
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
         * Writes the status under "status", the key that readIntentExtras casts back to
         * ReceiptState.ReceiptStatus, and returns the builder for chaining.
         */
        public ReceiptHistoryListActivity_.ReceiptHistoryListActivityBuilder setStatus(ReceiptState.ReceiptStatus status) {
            return super.a("status", status);

        }
    }
}
