package com.fendanix.android;

import android.view.View;
import android.widget.TextView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.notification.NotificationsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Notifications: the list comes from the backend, is marked read, and the next visit's badge says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NotificationsTest {

    @Test
    public void theListIsShownAndMarkedRead() {
        LoginEmailActivity login = LoggedIn.demo();
        NotificationsActivity.startNotifications(login);
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(activity.getWindow().getDecorView()).contains("snap a receipt"));

        NotificationsActivity.startNotifications(login);
        NotificationsActivity again = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        TabLayout tabs = again.findViewById(R.id.tabs);
        AppRun.idleUntil(() -> badge(tabs, 1).getVisibility() == View.VISIBLE);
        assertEquals("2", badge(tabs, 1).getText().toString());
        assertEquals(View.GONE, badge(tabs, 0).getVisibility());
    }

    private static TextView badge(TabLayout tabs, int tab) {
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.badge);
    }
}
