/*
 * Shows a two-tab pager whose first tab holds either a showcase fragment or the notifications
 * list, chosen by the intent's showcase flag, and whose second tab holds announcements. onCreate
 * reads both intent flags, builds the adapter, gives each tab a custom view whose badge TextView
 * the adapter keeps, and attaches two page listeners. onResume fetches alert counts and writes
 * them into those badges. Selecting the announcements tab asks the API to mark all announcements
 * read, and that listener detaches itself once the call succeeds.
 */
package com.fendanix.android.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.databinding.ActivityNotificationsBinding;
import app.helpers.ToolbarController;
import app.notifications.AnnouncementsFragment;
import app.notifications.NotificationsFragment;
import showcase.ShowcaseFragment;
import app.scheduling.MainThreadScheduler;
import app.ui.base.BaseActivity;
import app.log.Log2;

import cashback.AnnouncementsApi;
import cashback.NotificationsApi;

import com.fendanix.android.R;
import com.fendanix.android.app.App;

import errors.DefaultErrorHandler;

import com.trello.rxlifecycle.android.ActivityEvent;

public class NotificationsActivity extends BaseActivity {

    /**
     * Extra keys written by createIntent and read back in onCreate; both sides must use the same
     * strings.
     */
    private static final String KEY_SHOWCASE = "showcase_arg";
    private static final String KEY_ANNOUNCEMENTS = "announcements_arg";

    ToolbarController tracker;
    NotificationsApi viewModel;
    AnnouncementsApi announcements;
    private ActivityNotificationsBinding binding;
    private TabPagerAdapter pagerAdapter;
    /**
     * Read by TabPagerAdapter.getItem to choose what page 0 shows.
     */
    private boolean showcase = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() must be non-null here; every intent built by createIntent carries both
        // booleans.
        showcase = getIntent().getExtras().getBoolean(KEY_SHOWCASE);
        boolean startInAnnouncements = getIntent().getExtras().getBoolean(KEY_ANNOUNCEMENTS);
        // Announcements is page 1 in getItem, so the flag maps straight to a page index.
        int startingTab = startInAnnouncements ? 1 : 0;

        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection fills tracker, viewModel and announcements, so it has to happen before
        // tracker.setupToolbar() on the next line.
        App.presenterFor(this).inject(this);
        tracker.setupToolbar();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per adapter page with getPageTitle as its text, so the
        // loop below runs over both tabs.
        binding.tabs.setupWithViewPager(binding.pager);

        ColorStateList colors = binding.tabs.getTabTextColors();
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            // createTabView also records the badge view for position i; setBadgeCount depends on
            // this having run for that position first.
            View customView = pagerAdapter.createTabView(i, colors);
            TabLayout.Tab tabAt = binding.tabs.getTabAt(i);
            tabAt.setCustomView(customView);
        }

        binding.pager.addOnPageChangeListener(new AnnouncementsPageListener());
        TabTypefaceListener tabTypefaceListener = new TabTypefaceListener();
        binding.pager.addOnPageChangeListener(tabTypefaceListener);
        // Adding a listener does not report the page that is already showing, so page 0's tab is
        // made bold by hand.
        tabTypefaceListener.onPageSelected(0);

        // With startingTab 1 the page change reaches both listeners, which bolds the announcements
        // tab and starts markAllRead.
        binding.pager.setCurrentItem(startingTab);
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badges refresh when the user comes back to this screen;
        // onCreate has already created the badge views.
        viewModel.getAlertCounts()
                .observeOn(MainThreadScheduler.getScheduler())
                .compose(this.<NotificationsApi.AlertCounts>bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(counts -> applyBadgeCounts(counts), DefaultErrorHandler.errorHandler(this));
    }

    private void applyBadgeCounts(NotificationsApi.AlertCounts counts) {
        // Badge indices follow getItem: 0 is the notifications page and 1 is announcements.
        pagerAdapter.setBadgeCount(0, counts.notificationCount);
        pagerAdapter.setBadgeCount(1, counts.announcementCount);
    }

    public static Intent newAnnouncementsIntent(Context context) {
        return createIntent(context, false, true);
    }

    public static void startNotifications(Context context) {
        context.startActivity(createIntent(context, false, false));
    }

    public static void startShowcase(Context context) {
        context.startActivity(createIntent(context, true, false));
    }


    /**
     * Both extras are always set, so onCreate never has to fall back to a default.
     */
    private static Intent createIntent(Context context, boolean showcase, boolean announcements) {
        Intent intent = new Intent(context, NotificationsActivity.class);
        intent.putExtra(KEY_SHOWCASE, showcase);
        intent.putExtra(KEY_ANNOUNCEMENTS, announcements);
        return intent;
    }

    /**
     * An inner class so that getItem can read the activity's showcase flag and getPageTitle can
     * call the activity's getString.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Sized to match getCount(); an entry stays null until createTabView fills that position.
         */
        private final TextView[] badges = new TextView[2];

        public TabPagerAdapter(FragmentManager fm) {
            // only the current fragment is resumed
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override public Fragment getItem(int position) {
            switch (position) {
                // Page 0 depends on showcase: startShowcase gives a ShowcaseFragment and the other
                // two entry points give NotificationsFragment.
                case 0: return showcase ? new ShowcaseFragment() : new NotificationsFragment();
                case 1: return new AnnouncementsFragment();
                default: throw new IllegalArgumentException("Unknown tab");
            }
        }

        @Override public int getCount() {
            return 2;
        }

        @Override public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: return getString(R.string.notifications_tab_notifications);
                case 1: return getString(R.string.notifications_tab_announcements);
                // Any position other than 0 or 1 has no title.
                default: return null;
            }
        }

        public View createTabView(int position, ColorStateList colors) {
            // The view is inflated with no parent because the tab takes it through setCustomView.
            View notificationView = LayoutInflater.from(NotificationsActivity.this).inflate(R.layout.alerts_custom_tab, null);
            TextView tab = (TextView) notificationView.findViewById(android.R.id.text1);
            tab.setText(getPageTitle(position));
            tab.setTextColor(colors);
            // Keeping the badge reference here is what lets setBadgeCount reach it later without a
            // lookup.
            badges[position] = (TextView) notificationView.findViewById(R.id.badge);
            return notificationView;
        }

        public void setBadgeCount(int position, int count) {
            // A count of 0 hides the badge, counts up to 9 show the number, and larger ones are
            // capped, so 12 shows "9+" and 3 shows "3".
            badges[position].setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            badges[position].setText(count > 9 ? "9+" : String.valueOf(count));
        }
    }

    private class AnnouncementsPageListener extends ViewPager.SimpleOnPageChangeListener {

        /**
         * Only the announcements page matters. Until a markAllRead call succeeds, every visit to
         * page 1 issues another call; a failure is only logged, so the next visit tries again.
         */
        @Override public void onPageSelected(int position) {
            if (position == 1) {
                announcements.markAllRead()
                        .compose(DefaultErrorHandler.applySchedulers())
                        .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                        .subscribe(v -> onAnnouncementsSeen(v), Log2::warnThrowable);
            }
        }

        private void onAnnouncementsSeen(Void v) {
            // Removing the listener once the call succeeds stops later visits to page 1 from
            // calling markAllRead again.
            binding.pager.removeOnPageChangeListener(this);
        }
    }

    private class TabTypefaceListener extends ViewPager.SimpleOnPageChangeListener {
        /**
         * Makes the selected tab's title bold and sets every other tab back to the default
         * typeface.
         */
        @Override public void onPageSelected(int position) {
            for (int i = 0; i < binding.tabs.getTabCount(); i++) {
                TabLayout.Tab tabAt = binding.tabs.getTabAt(i);
                // Relies on every tab having the custom view from onCreate, since getCustomView()
                // is dereferenced right away.
                TextView textView = (TextView) tabAt.getCustomView().findViewById(android.R.id.text1);
                Typeface newTypeface = i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
                textView.setTypeface(newTypeface);
            }
        }
    }
}
