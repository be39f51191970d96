package app.dashboard

import androidx.appcompat.app.AppCompatActivity
import app.location.LocationProvider
import app.log.Log2
import app.util.applyIoScheduling
import cashback.NotificationsApi
import fendanix.ui.LifecycleActivity

class NotificationBadgeController(
    private val activity: AppCompatActivity,
    private val notificationsApi: NotificationsApi
) {

    fun observeBadgeCount() {
        // The badge shows announcements and notifications added together as one count.
        notificationsApi.alertCounts
            .f0 { it.announcementCount + it.notificationCount }
            .B0(LocationProvider.scheduler())
            .compose((activity as LifecycleActivity).bindActivity2())
            .applyIoScheduling()
            .G0(
                { refreshBadge(it) },
                { Log2.warnThrowable(it) })
    }

    private fun refreshBadge(count: Int) {
        LocationProvider.setBadgeCount(count)
        // Marks the options menu as changed so Android prepares it again with the new count.
        activity.invalidateOptionsMenu()
    }
}
