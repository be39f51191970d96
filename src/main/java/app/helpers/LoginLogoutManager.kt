package app.helpers

import android.content.Context
import com.facebook.login.LoginManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.fendanix.android.analytics.AnalyticsTracker
import com.fendanix.android.app.App
import com.fendanix.android.cashback.data.prefs.CouponShowcasePrefs
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs
import com.fendanix.android.cashback.data.prefs.UserPrefs
import com.fendanix.android.fcm.CloudMessagesManager
import com.fendanix.android.service.ImmediateUploadService
import com.fendanix.android.service.workmanager.AgreementUpdateWorker
import com.fendanix.android.service.workmanager.CoreDataRefreshWorker
import com.fendanix.android.service.workmanager.DataPrefetchWorker
import com.fendanix.android.service.workmanager.ReceiptUploadWorker
import com.fendanix.android.util.help.ZendeskFieldsWorker
import app.location.LocationProvider
import app.log.Log2
import app.receipts.ReceiptRepository
import app.refresh.CacheManager
import app.refresh.CoreDataRefreshChecker
import app.support.zendesk.ZendeskHelpService
import app.support.zendesk.ZendeskHelper
import app.util.cancelScope
import playtime.AdjoeManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScopeKt
import kotlinx.coroutines.SupervisorKt
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.Dispatchers

/**
 * Sets up background services for a session and tears them down again on logout.
 */
class LoginLogoutManager(
    private val context: Context,
    private val helpCenterRepository: ZendeskHelpService,
    private val receiptRepository: ReceiptRepository,
    private val cloudMessagesManager: CloudMessagesManager,
    private val zendeskHelper: ZendeskHelper,
    private val userPrefs: UserPrefs,
    private val cacheManager: CacheManager,
    private val dataVerifier: CoreDataRefreshChecker,
    private val dashboardShowcasePrefs: DashboardShowcasePrefs,
    private val couponShowcasePrefs: CouponShowcasePrefs,
    private val adjoeManager: AdjoeManager,
    dispatcher: CoroutineDispatcher

) {

    private val app = App.get(context)
    private val coroutineScope = CoroutineScopeKt.a(SupervisorKt.b(null, 1, null).m0(dispatcher))

    /**
     * Same as the primary constructor, with the dispatcher taken from Dispatchers.a().
     */
    constructor(
        context: Context,
        helpCenterRepository: ZendeskHelpService,
        receiptRepository: ReceiptRepository,
        cloudMessagesManager: CloudMessagesManager,
        zendeskHelper: ZendeskHelper,
        userPrefs: UserPrefs,
        cacheManager: CacheManager,
        dataVerifier: CoreDataRefreshChecker,
        dashboardShowcasePrefs: DashboardShowcasePrefs,
        couponShowcasePrefs: CouponShowcasePrefs,
        adjoeManager: AdjoeManager
    ) : this(
        context,
        helpCenterRepository,
        receiptRepository,
        cloudMessagesManager,
        zendeskHelper,
        userPrefs,
        cacheManager,
        dataVerifier,
        dashboardShowcasePrefs,
        couponShowcasePrefs,
        adjoeManager,
        Dispatchers.a()
    )

    /**
     * Despite the name, this cancels only coroutineScope, then starts location, push registration,
     * Zendesk identity and the workers that logout cancels in clearLocalData.
     */
    fun cancelSyncWork() {

        coroutineScope.cancelScope()

        LocationProvider.start()

        cloudMessagesManager.registerIfNeeded()

        zendeskHelper.refreshIdentity()

        ZendeskFieldsWorker.Companion.schedule(context)
        // A one-off and a periodic prefetch are both queued; clearLocalData removes both through
        // cancelAll.
        DataPrefetchWorker.Companion.enqueueOneTime(context)
        DataPrefetchWorker.Companion.enqueuePeriodic(context)
        CoreDataRefreshWorker.Companion.schedule(context)

        app.resetCashbackProvider()
    }

    /**
     * Order matters: background jobs are cancelled before receipts and preferences are deleted, so
     * no job still running works on data being removed.
     */
    fun logoutAndStartLoginScreen() {
        Log2.errorEmpty()

        helpCenterRepository.disablePushNotifications()

        clearLocalData()

        receiptRepository.deleteAll()

        // Facebook failures are logged and swallowed, so the remaining logout steps still run.
        logoutFacebook()

        clearPreferences()

        AnalyticsTracker.trackLogOut()

        // Clears the analytics user id so later events are not tied to this account.
        AnalyticsTracker.trackUserId(null)

        FirebaseAnalytics.getInstance(context).b()

        app.userPanelProvider.get().logout()

        // Reset only after logout() has been called on the current provider.
        app.resetUserPanelProvider()

        BuildersKt.d(
            coroutineScope, null,
            null,
            {
                adjoeManager.safeInitialize()
            },
            3,
            null
        )
    }

    /**
     * Cancels every worker cancelSyncWork schedules, plus uploads and agreement updates, and
     * unregisters push.
     */
    private fun clearLocalData() {
        ImmediateUploadService.LAUNCHER.cancel(context)
        CoreDataRefreshWorker.Companion.cancel(context)
        DataPrefetchWorker.Companion.cancelAll(context)
        cloudMessagesManager.unregister()
        ZendeskFieldsWorker.Companion.cancel(context)
        ReceiptUploadWorker.Companion.cancel(context)
        AgreementUpdateWorker.Companion.cancel(context)
    }

    /**
     * Wipes location, showcase flags, user prefs, cache and refresh-check state so the next
     * session starts empty.
     */
    private fun clearPreferences() {
        LocationProvider.clear()
        dashboardShowcasePrefs.clearAll()
        couponShowcasePrefs.clearAll()
        userPrefs.clearAll()
        cacheManager.clear()
        dataVerifier.clear()
    }

    private fun logoutFacebook() {
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Throwable) {
            Log2.infoFormat("Failed while making Facebook logout", e)
        }
    }


}
