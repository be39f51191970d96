/*
 * Subclass of DashboardActivity that reads the "screen" extra, binds pager, tabLayout and fab from
 * the dashboard_navigation_root layout, and then calls initViews. It registers itself as a
 * view-changed listener while its own notifier is current during onCreate. Setting the content
 * view afterwards therefore triggers onViewChanged on this activity. DashboardIntentBuilder writes
 * the screen extra under the key that readExtras reads.
 */
package com.fendanix.android.ui.dashboard;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fendanix.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardActivity_ extends DashboardActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before restoreState so that the listener registration there
        // lands on injector and not on whatever notifier was current before.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
        // The layout is set after the old notifier is restored and it still reaches this activity,
        // because setContentView notifies injector directly, where the listener was registered.
        setContentView(R.layout.dashboard_navigation_root);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Registration goes to the notifier that is current at this moment, which is injector
        // because onCreate swapped it in just before.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so onViewChanged, and with it initViews, runs again on each
        // content view change.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    public static DashboardIntentBuilder intentBuilder(Context context) {
        return new DashboardIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Views are bound before initViews so that it can use them. An id missing from the layout
        // leaves the field null rather than failing here.
        pager = (ViewPager) viewFinder.internalFindViewById(R.id.pager);
        tabLayout = (TabLayout) viewFinder.internalFindViewById(R.id.tabs);
        fab = (FloatingActionButton) viewFinder.internalFindViewById(R.id.fab);
        initViews();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, screen keeps its default value.
        if (extras == null) return;
        if (extras.containsKey("screen")) {
            screen = (DashboardScreen) extras.getSerializable("screen");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads screen when the intent is replaced after creation.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class DashboardIntentBuilder extends ActivityIntentBuilder<DashboardIntentBuilder> {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public DashboardIntentBuilder(Context context) {
            super(context, DashboardActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under "screen", the key that readExtras checks for.
         */
        public DashboardIntentBuilder withScreen(DashboardScreen param) {
            return super.extra("screen", param);
        }
    }
}
