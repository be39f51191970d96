/*
 * Extends the notifications screen with view binding, intent-extra reading and a typed launcher,
 * using AndroidAnnotations. onCreate first makes this activity's notifier current, registers the
 * activity as its listener and reads the extras. It then runs the base onCreate, restores the
 * previous notifier and inflates the layout. Every setContentView overload notifies the listener,
 * whose onViewChanged binds the tab layout and pager and then calls initViews. The nested builder
 * writes the showcase and announcement flags into the launch intent under the same keys that
 * readExtras reads back.
 */
package com.fendanix.android.ui.notification;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fendanix.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationsActivity_ extends BaseNotificationsActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be put back once
        // super.onCreate returns; setupInjection registers with whichever notifier is current,
        // which is injector at this point.
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(injector);
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
        // Runs only after the base onCreate has finished, so the base onCreate sees no bound
        // views; each later setContentView call binds the views again and repeats initViews.
        setContentView(R.layout.activity_notifications);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the current content view; onViewChanged casts that
        // null without a check.
        return findViewById(id);
    }

    private void setupInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        
        readExtras();
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static NotificationsActivityBuilder intentBuilder(Context context) {
        return new NotificationsActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        tabLayout = (TabLayout) finder.internalFindViewById(R.id.tabs);
        pager = (ViewPager) finder.internalFindViewById(R.id.pager);
        
        // Called after both fields are assigned, though either may be null if the layout lacks its
        // id.
        initViews();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A missing Bundle or a missing key leaves the field at its current value, so a launch
        // without extras keeps the defaults.
        if (extras_ != null) {
            if (extras_.containsKey("showcase")) {
                showcase = extras_.getBoolean("showcase");
            }
            if (extras_.containsKey("announcement")) {
                announcement = extras_.getBoolean("announcement");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading keeps showcase and announcement in step with an intent replaced through
        // setIntent; keys absent from the new intent keep the old values.
        readExtras();
    }

    public static class NotificationsActivityBuilder
        extends ActivityIntentBuilder<NotificationsActivityBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public NotificationsActivityBuilder(Context context) {
            super(context, NotificationsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the first launcher available: a support fragment, then a framework fragment,
            // then an Activity context via ActivityCompat; any other Context can only call
            // startActivity, which drops requestCode, so no result comes back.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under "showcase", the key readExtras looks for; returning the builder allows
         * chained calls such as setShowcase(true).setAnnouncement(false).
         */
        public NotificationsActivity_.NotificationsActivityBuilder setShowcase(boolean showcase) {
            return super.extra("showcase", showcase);
        }

        public NotificationsActivity_.NotificationsActivityBuilder setAnnouncement(boolean announcement) {
            return super.extra("announcement", announcement);
        }

    }

}
