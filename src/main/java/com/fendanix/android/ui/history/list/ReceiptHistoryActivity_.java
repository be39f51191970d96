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

/**
 * Activity that binds the receipt list, its empty view and four filter buttons.
 */
public final class ReceiptHistoryActivity_ extends BaseReceiptHistoryActivity
        implements org.a.a.c.a_2, org.a.a.c.b_2 {

    private final org.a.a.c.c_2 helper = new org.a.a.c.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The state returned here is passed back after super.onCreate. Keep the two calls paired.
        org.a.a.c.c_2 _activityState = org.a.a.c.c_2.a(helper);
        // Runs before super.onCreate, between the two static calls that bracket it.
        registerCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c_2.a(_activityState);
    }


    @Override
    public <T extends View> T a(int id) {
        // findViewById returns null when no view has that id. The button handling below checks for
        // that.
        return findViewById(id);
    }

    private void registerCallbacks(android.os.Bundle savedInstanceState) {
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // helper.a runs after super so the new views are attached. All three overloads do the
        // same.
        super.setContentView(layoutResID);
        helper.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.a((org.a.a.c.a_2) this);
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

    @Override
    public void a(org.a.a.c.a_2 finder) {
        // recyclerView and emptyView are assigned even when not found, so either may be null.
        this.recyclerView = ((RecyclerView) finder.a(R.id.recyclerView));
        this.emptyView = finder.a(R.id.empty);
        // buttons holds sent, valid, rejected and complete in that order, skipping missing ones.
        // With validBtn absent the list has three entries and rejectedBtn is at index 1.
        ArrayList<android.widget.Button> rList1 = new ArrayList<android.widget.Button>();
        android.widget.Button rView0;
        rView0 = ((android.widget.Button) finder.a(R.id.sentBtn));
        android.widget.Button rView1;
        rView1 = ((android.widget.Button) finder.a(R.id.validBtn));
        android.widget.Button rView2;
        rView2 = ((android.widget.Button) finder.a(R.id.rejectedBtn));
        android.widget.Button rView3;
        rView3 = ((android.widget.Button) finder.a(R.id.completeBtn));
        if (rView0 != null) {
            rList1.add(rView0);
            // Each button calls its own filter method. The clicked view is not passed on.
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
        // Assigned after all lookups. The list is empty, not null, when no button was found.
        this.buttons = rList1;
    }

    public static class ReceiptHistoryActivityBuilder
            extends org.a.a.a.a_2<ReceiptHistoryActivity_.ReceiptHistoryActivityBuilder> {

        private Fragment fragment;
        private androidx.f.a.d_2 supportFragment;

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
        public org.a.a.a.e_2 a(int requestCode) {
            // Fragment callers take priority over the context. A non-Activity context uses
            // startActivity, which ignores requestCode.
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
            return new org.a.a.a.e_2(b);
        }
    }
}
