/*
 * Activity subclass that fills status, showStatistics and currency from intent extras, attaches
 * click handlers to the complete, rejected and processing views, and offers a builder that
 * launches it with those extras. onCreate reads the extras before the parent's onCreate runs.
 * Around that step it keeps the notifier returned by OnViewChangedNotifier.a(h_viewHelper) and
 * passes it back afterwards. Each setContentView overload hands this activity to h_viewHelper once
 * the layout is set. setIntent re-reads the extras so the fields follow the newest intent.
 */
package com.fendanix.android.common_cashout.ui.history;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.common_cashout.R;
import com.fendanix.android.common_cashout.data.CashoutApi;

import common.currency.model.CashoutQuote;

public final class CashoutHistoryActivity_
    extends CashoutHistoryActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier h_viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.a(h_viewHelper);
        // Runs before super.onCreate so the fields backed by extras are already set when the
        // parent's onCreate uses them.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked cast to whatever T the caller expects. It returns null when the id is not in
        // the current layout, and a wrong T fails with ClassCastException at the caller's
        // assignment.
        return ((T) findViewById(id));
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        h_viewHelper.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        h_viewHelper.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        h_viewHelper.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews viewFinder) {
        // Any of the three ids may be missing from the layout; each null view is skipped, so that
        // button simply gets no handler.
        View view = viewFinder.a(R.id.complete);
        View view2 = viewFinder.a(R.id.rejected);
        View view3 = viewFinder.a(R.id.processing);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onCompleteClicked();
                }

            }
            );
        }
        if (view2!= null) {
            view2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onRejectedClicked();
                }

            }
            );
        }
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onProcessingClicked();
                }

            }
            );
        }
    }

    /**
     * Only keys present in the extras overwrite a field, so a missing key leaves the field's
     * current value. A value of another type under a known key fails its cast with
     * ClassCastException.
     */
    private void loadExtras() {
        Intent intent = getIntent();
        Bundle extras = intent .getExtras();
        if (extras != null) {
            if (extras.containsKey("status")) {
                status = ((CashoutApi.CashoutStatus) extras.getSerializable("status"));
            }
            if (extras.containsKey("showStatistics")) {
                showStatistics = extras.getBoolean("showStatistics");
            }
            if (extras.containsKey("currency")) {
                currency = ((CashoutQuote) extras.getSerializable("currency"));
            }
        }
    }

    public static CashoutHistoryActivityBuilder intentBuilder(Context context) {
        return new CashoutHistoryActivityBuilder(context);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class CashoutHistoryActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CashoutHistoryActivityBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public CashoutHistoryActivityBuilder(Context context) {
            super(context, CashoutHistoryActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Starts from the first available host: the support fragment, then the framework
            // fragment, then an Activity context with the request code. Any other context starts
            // the activity without a result, so requestCode is dropped.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if ((b) instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(b);
        }

        /**
         * The key strings in these setters must match those read in loadExtras, or the value is
         * never applied to the field.
         */
        public CashoutHistoryActivityBuilder setStatus(CashoutApi.CashoutStatus status) {
            return super.a("status", status);
        }

        public CashoutHistoryActivityBuilder setShowStatistics(boolean showStatistics) {
            return super.a("showStatistics", showStatistics);
        }

        public CashoutHistoryActivityBuilder setCurrency(CashoutQuote currency) {
            return super.a("currency", currency);
        }

    }

}
