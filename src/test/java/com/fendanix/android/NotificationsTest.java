/*
 * Checks the notifications screen, logged in as the demo user or as a fresh user. The areas
 * covered are loading from the backend, the unread badges on a second visit, paging, and where a
 * tapped row leads. Each test calls startNotifications on a host activity and builds
 * NotificationsActivity from the intent that call recorded. recycler waits for a tab fragment of a
 * given class to be attached and returns its list. badge reads the badge view inside a tab's
 * custom view.
 */
package com.fendanix.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.AnnouncementsFragment;
import backend.Seeds;
import app.notifications.NotificationsFragment;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.PhotoViewActivity;
import com.fendanix.android.ui.deeplink.DeepLinkProxyActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.notification.NotificationsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Notifications: the list comes from the backend, is marked read, and the next visit's badge says so; a tap routes by type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NotificationsTest {

    @Test
    public void theListIsShownAndMarkedRead() {
        LoginEmailActivity login = LoggedIn.demo();
        // In Robolectric the start is only recorded, so the activity is built from the recorded
        // intent to keep whatever extras the launcher set.
        NotificationsActivity.startNotifications(login);
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Seeing the seeded text shows that the first visit has loaded its list, which is the
        // visit that marks the items read.
        AppRun.idleUntil(() -> AppRun.screenText(activity.getWindow().getDecorView()).contains("snap a receipt"));

        NotificationsActivity.startNotifications(login);
        NotificationsActivity again = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        TabLayout tabs = again.findViewById(R.id.tabs);
        // The second visit reads the badges: tab 1 must show "2" and tab 0's badge must be gone.
        AppRun.idleUntil(() -> badge(tabs, 1).getVisibility() == View.VISIBLE);
        assertEquals("2", badge(tabs, 1).getText().toString());
        assertEquals(View.GONE, badge(tabs, 0).getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() {
        LoginEmailActivity login = LoggedIn.demo();
        // 22 notifications are added to whatever the demo user already holds, and the test expects
        // 23 in all once the second page has been appended.
        Seeds.notifications(AppRun.backend(), "demo@example.com", 22);
        NotificationsActivity.startNotifications(login);
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        RecyclerView list = recycler(activity, NotificationsFragment.class);
        // The first page holds 20 items.
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        // Scrolling to the last loaded row is what requests the next page, so the wait lasts until
        // the count moves off 20.
        list.scrollToPosition(19);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() != 20);
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void aTapRoutesByTypeAndAnAnnouncementOpensItsPhoto() {
        FreshUser.logIn(null, true);
        // Login leaves recorded starts behind, and clearing them makes the next recorded start the
        // one made by startNotifications.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationsActivity.startNotifications(host);
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = recycler(activity, NotificationsFragment.class);
        AppRun.idleUntil(() -> AppRun.screenText(list).contains("About you"));
        // The row carrying "About you" is a survey notification, and tapping it must send the
        // deep-link proxy a surveyId extra of 44.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.screenText(list.getChildAt(i)).contains("About you")) {
                list.getChildAt(i).performClick();
            }
        }
        Intent survey = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkProxyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(44L, survey.getLongExtra("surveyId", 0));

        // The first row of the announcements tab must open the photo viewer.
        RecyclerView announcements = recycler(activity, AnnouncementsFragment.class);
        AppRun.idleUntil(() -> announcements.getChildCount() > 0);
        announcements.getChildAt(0).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
    }

    private static RecyclerView recycler(NotificationsActivity activity, Class<? extends Fragment> type) {
        // Tab fragments attach asynchronously, so the lookup waits until one of the requested
        // class exists before taking the first match.
        AppRun.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        return tab.requireView().findViewById(R.id.recyclerView);
    }

    private static TextView badge(TabLayout tabs, int tab) {
        // The tab index picks the tab, and each tab is expected to carry a custom view containing
        // a badge.
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.badge);
    }
}
