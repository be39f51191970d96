/*
 * Binds the receipt history screen for BaseReceiptHistoryActivity: a recycler view, an empty view
 * and four filter buttons. onCreate registers this activity as the view-changed listener before
 * super.onCreate and, unlike the detail and list screens, sets no layout itself. Each
 * setContentView overload passes this activity to the helper notifier. The listener method
 * a(HasViews) assigns the fields and links sentBtn, validBtn, rejectedBtn and completeBtn to
 * filterSent, filterValid, filterRejected and filterComplete. The builder adds no extras.
 */
package com.fendanix.android.ui.history.list;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;

import java.util.ArrayList;

public final class ReceiptHistoryActivity_ extends BaseReceiptHistoryActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Used only by the setContentView overloads and the static calls that bracket super.onCreate.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier _activityState = org.androidannotations.api.view.OnViewChangedNotifier.a(helper);
        // Runs before super.onCreate, ahead of any setContentView the base class's onCreate may
        // call.
        registerCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        // No setContentView follows here, so this onCreate does not choose the layout.
        org.androidannotations.api.view.OnViewChangedNotifier.a(_activityState);
    }


    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    private void registerCallbacks(android.os.Bundle savedInstanceState) {
        // The cast selects the listener overload, since this activity also implements HasViews.
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The HasViews cast picks the finder overload of helper.a.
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
     * Get new instance of {@link ReceiptHistoryActivity_.ReceiptHistoryActivityBuilder} that will be able to build
     * {@link android.content.Intent} to start {@link ReceiptHistoryActivity_}.
     *
     * @param context context required to build intent.
     * @return builder, which will be able to build intent to start activity.
     */
    public static ReceiptHistoryActivity_.ReceiptHistoryActivityBuilder builder(Context context) {
        return new ReceiptHistoryActivity_.ReceiptHistoryActivityBuilder(context);
    }

    /**
     * recyclerView and emptyView are assigned even when their ids are absent, so either may be
     * null. The buttons list keeps only the buttons that are found, in the order sent, valid,
     * rejected, complete. Without validBtn it would be [sentBtn, rejectedBtn, completeBtn], and
     * every later index shifts down by one.
     */
    @Override
    public void a(org.androidannotations.api.view.HasViews finder) {
        this.recyclerView = ((RecyclerView) finder.a(R.id.recyclerView));
        this.emptyView = finder.a(R.id.empty);
        ArrayList<android.widget.Button> rList1 = new ArrayList<android.widget.Button>();
        android.widget.Button rView0;
        // A Button cast fails with ClassCastException if the id names another widget type.
        rView0 = ((android.widget.Button) finder.a(R.id.sentBtn));
        android.widget.Button rView1;
        rView1 = ((android.widget.Button) finder.a(R.id.validBtn));
        android.widget.Button rView2;
        rView2 = ((android.widget.Button) finder.a(R.id.rejectedBtn));
        android.widget.Button rView3;
        rView3 = ((android.widget.Button) finder.a(R.id.completeBtn));
        // Each button calls its own argument-free filter method, so, unlike the feedback screen's
        // shared handler, the clicked view is not passed on.
        if (rView0 != null) {
            rList1.add(rView0);
            rView0.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    filterSent();
                }
            }
            );
        }
        if (rView1 != null) {
            rList1.add(rView1);
            rView1.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    filterValid();
                }
            }
            );
        }
        if (rView2 != null) {
            rList1.add(rView2);
            rView2.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    filterRejected();
                }
            }
            );
        }
        if (rView3 != null) {
            rList1.add(rView3);
            rView3.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    filterComplete();
                }
            }
            );
        }
        // A new list replaces buttons on every call, dropping the buttons found by any earlier
        // call.
        this.buttons = rList1;
    }

    /**
     * Builds an intent for ReceiptHistoryActivity_ by class, with no extras.
     */
    public static class ReceiptHistoryActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<ReceiptHistoryActivity_.ReceiptHistoryActivityBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public ReceiptHistoryActivityBuilder(Context context) {
            super(context, ReceiptHistoryActivity_.class);
        }

        /**
         * Starts the activity for a result, through the fragment that builds the intent if one is set,
         * otherwise through the context.
         *
         * @param requestCode request code passed to startActivityForResult.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Support fragment, then framework fragment, then an Activity context for a result;
            // otherwise a plain startActivity in which requestCode plays no part.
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
    }
}
