/*
 * Keeps a badge count in step with the notifications API. Each emission sums the announcement and
 * notification counts and stores the total through LocationProvider, after first emitting the
 * count already stored there. Every stored value is followed by an options-menu rebuild.
 */
package app.dashboard

import app.util.RxExtensionsKt
import androidx.appcompat.app.AppCompatActivity
import location.LocationProvider
import app.log.Log2
import cashback.NotificationsApi
import app.ui.base.BaseActivity

class NotificationBadgeController(
    private val activity: AppCompatActivity,
    private val notificationsApi: NotificationsApi
) {

    /**
     * The activity must be a BaseActivity, or the cast throws ClassCastException before anything
     * subscribes.
     */
    fun observeBadgeCount() {
        notificationsApi.alertCounts
            .map { it.announcementCount + it.notificationCount }
            .startWith(LocationProvider.getBadgeCount())
            .compose((activity as BaseActivity).bindActivity2())
            .let { RxExtensionsKt.applyIoScheduling(it) }
            .subscribe(
                { refreshBadge(it) },
                { Log2.warnThrowable(it) })
    }

    private fun refreshBadge(count: Int) {
        LocationProvider.setBadgeCount(count)
        // Makes the activity recreate its options menu, so the menu is built again after the new
        // count is stored.
        activity.invalidateOptionsMenu()
    }
}
