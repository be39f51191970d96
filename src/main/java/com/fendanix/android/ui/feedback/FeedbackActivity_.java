/*
 * Binds the feedback screen's views into BaseFeedbackActivity fields and wires their clicks.
 * onCreate registers this activity as the view-changed listener before super.onCreate and sets no
 * layout itself. Each setContentView overload then passes this activity to the helper notifier.
 * The listener method a(HasViews) gathers three tab texts, three buttons and three message views
 * into lists, sending tab clicks to onTabClick and button clicks to onButtonClick. The nested
 * builder adds no extras and only chooses how to start the screen.
 */
package com.fendanix.android.ui.feedback;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;

import java.util.ArrayList;

public final class FeedbackActivity_ extends BaseFeedbackActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Shared between onCreate, through the bracketing static calls, and the three setContentView
     * overloads, which notify it after the content changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is handed back to the same static method after super.onCreate, so the
        // pair encloses the base class's creation.
        org.androidannotations.api.view.OnViewChangedNotifier _activityState = org.androidannotations.api.view.OnViewChangedNotifier.a(helper);
        // Registration runs ahead of super.onCreate, and therefore ahead of any setContentView
        // call the base onCreate may make.
        registerCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(_activityState);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    private void registerCallbacks(android.os.Bundle savedInstanceState) {
        // The cast selects the listener overload of the static method, since this activity is both
        // a HasViews and an OnViewChangedListener.
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The explicit HasViews cast picks the finder overload of helper.a for the same reason:
        // this object implements both interfaces.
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
     * Get new instance of {@link FeedbackActivity_.FeedbackActivityBuilder} that will be able to build
     * {@link android.content.Intent} to start {@link FeedbackActivity_}.
     *
     * @param context context required to build intent.
     * @return builder, which will be able to build intent to start activity.
     */
    public static FeedbackActivity_.FeedbackActivityBuilder builder(Context context) {
        return new FeedbackActivity_.FeedbackActivityBuilder(context);
    }

    /**
     * Takes a view finder and fills divider, tabTexts, tabButtons and messageViews. The divider is
     * assigned even when absent, leaving it null. Every other id is null-checked, and only the
     * views that are found enter their list, so each list holds zero to three views in layout-id
     * order. For example, a layout without confusedText gives tabTexts [happyText, sadText].
     */
    @Override
    public void a(org.androidannotations.api.view.HasViews finder) {
        // Kept as a plain View with no cast, so any widget type under that id is accepted.
        this.divider = finder.a(R.id.divider);
        ArrayList<TextView> rList1 = new ArrayList<TextView>();
        TextView rView1;
        // The casts throw ClassCastException if an id names a widget that is not a TextView or
        // Button; a missing id yields null instead.
        rView1 = ((TextView) finder.a(R.id.happyText));
        TextView rView2;
        rView2 = ((TextView) finder.a(R.id.confusedText));
        TextView rView3;
        rView3 = ((TextView) finder.a(R.id.sadText));
        ArrayList<android.widget.Button> rList2 = new ArrayList<android.widget.Button>();
        android.widget.Button rView4;
        rView4 = ((android.widget.Button) finder.a(R.id.rateBtn));
        android.widget.Button rView5;
        rView5 = ((android.widget.Button) finder.a(R.id.faqBtn));
        android.widget.Button rView6;
        rView6 = ((android.widget.Button) finder.a(R.id.contactBtn));
        ArrayList<TextView> rList3 = new ArrayList<TextView>();
        TextView rView7;
        rView7 = ((TextView) finder.a(R.id.messageHappy));
        TextView rView8;
        rView8 = ((TextView) finder.a(R.id.messageConfused));
        TextView rView9;
        rView9 = ((TextView) finder.a(R.id.messageSad));
        // Each found tab text is listed and gets its own listener that forwards the clicked view,
        // which lets onTabClick tell happy, confused and sad apart.
        if (rView1 != null) {
            rList1.add(rView1);
            rView1.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onTabClick(view);
                }
            }
            );
        }
        if (rView2 != null) {
            rList1.add(rView2);
            rView2.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onTabClick(view);
                }
            }
            );
        }
        if (rView3 != null) {
            rList1.add(rView3);
            rView3.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onTabClick(view);
                }
            }
            );
        }
        // The buttons share one handler, onButtonClick, which likewise receives the clicked view
        // to tell rate, FAQ and contact apart.
        if (rView4 != null) {
            rList2.add(rView4);
            rView4.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onButtonClick(view);
                }
            }
            );
        }
        if (rView5 != null) {
            rList2.add(rView5);
            rView5.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onButtonClick(view);
                }
            }
            );
        }
        if (rView6 != null) {
            rList2.add(rView6);
            rView6.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onButtonClick(view);
                }
            }
            );
        }
        // Message views only join messageViews; they get no click listener.
        if (rView7 != null) {
            rList3.add(rView7);
        }
        if (rView8 != null) {
            rList3.add(rView8);
        }
        if (rView9 != null) {
            rList3.add(rView9);
        }
        // The three list fields are replaced by new lists on each call, so views from an earlier
        // layout are no longer referenced by them.
        this.messageViews = rList3;
        this.tabTexts = rList1;
        this.tabButtons = rList2;
    }

    /**
     * Builds an intent for FeedbackActivity_ by class alone; it has no extra setters.
     */
    public static class FeedbackActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<FeedbackActivity_.FeedbackActivityBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public FeedbackActivityBuilder(Context context) {
            super(context, FeedbackActivity_.class);
        }

        /**
         * Starts the activity for a result, through the fragment that builds the intent if one is set,
         * otherwise through the context.
         *
         * @param requestCode request code passed to startActivityForResult.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Preference order: support fragment, then framework fragment, then an Activity
            // context. Only the final branch ignores requestCode, starting the screen with
            // startActivity.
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
