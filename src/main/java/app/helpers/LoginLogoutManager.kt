/*
 * Runs the app-wide side effects of a session change. One method starts location tracking, push
 * registration, help-center identity and background workers. The other stops that work, wipes
 * stored user data and receipts, and opens the login screen. Most effects go through static
 * helpers and worker companions rather than the injected collaborators, so they reach outside this
 * object. A private coroutine scope carries the one coroutine this class launches, the
 * adjoeManager initialisation after logout.
 */
package app.helpers

import app.util.CoroutineExtensionsKt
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
import com.fendanix.android.ui.initial.InitialActivity
import com.fendanix.android.util.help.ZendeskFieldsWorker
import location.LocationProvider
import app.log.Log2
import app.receipts.ReceiptRepository
import app.refresh.CacheManager
import app.refresh.CoreDataRefreshChecker
import app.support.zendesk.ZendeskHelpService
import app.support.zendesk.ZendeskHelper
import playtime.AdjoeManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The dispatcher is not kept as a property; it is used only to build coroutineScope.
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

    /**
     * Resolved once at construction and used to reset the cashback and user panel providers.
     */
    private val app = App.from(context)
    /**
     * With a SupervisorJob, a failing child does not cancel the scope or its other children.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Same as the primary constructor, with the dispatcher taken from Dispatchers.Default.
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
        Dispatchers.Default
    )

    /**
     * Prepares a signed-in session. clearLocalData cancels the same three worker families this
     * method enqueues, and also unregisters the push registration made here.
     */
    fun cancelSyncWork() {

        CoroutineExtensionsKt.cancelScope(coroutineScope)

        LocationProvider.start()

        cloudMessagesManager.registerIfNeeded()

        zendeskHelper.refreshIdentity()

        ZendeskFieldsWorker.companion.enqueue(context)
        val dataPrefetchWorker = DataPrefetchWorker.Companion
        // Both a one-time run and a periodic schedule are enqueued for data prefetching.
        dataPrefetchWorker.enqueueOneTime(context)
        dataPrefetchWorker.enqueuePeriodic(context)
        val coreDataRefreshWorker = CoreDataRefreshWorker.Companion
        // Core data refresh gets only a periodic schedule; no immediate run is queued here.
        coreDataRefreshWorker.enqueuePeriodic(context)

        app.resetCashbackProvider()
    }

    /**
     * Background work and push registration are stopped in clearLocalData before receipts and
     * preferences are deleted, and analytics identity is cleared only after the preferences.
     */
    fun logoutAndStartLoginScreen() {
        Log2.errorEmpty()

        helpCenterRepository.disablePushNotifications()

        clearLocalData()

        receiptRepository.deleteAll()

        // Any failure is caught and logged inside logoutFacebook, so it never stops the remaining
        // steps.
        logoutFacebook()

        clearPreferences()

        AnalyticsTracker.trackLogOut()

        AnalyticsTracker.trackUserId(null)

        // Clears Firebase Analytics data stored on the device and resets the app instance id, so
        // later events are not linked to the previous session.
        FirebaseAnalytics.getInstance(context).resetAnalyticsData()

        // The login screen, without the splash: InitialActivity reads the logout extra.
        InitialActivity.companion.startWithLogout(context, true)

        app.resetUserPanelProvider()

        // The coroutine is launched, not awaited, so this method returns before safeInitialize
        // finishes.
        coroutineScope.launch {
            adjoeManager.safeInitialize()
        }
    }

    /**
     * Stops the immediate upload service and cancels the workers enqueued in cancelSyncWork, plus
     * receipt upload and agreement update work, then unregisters cloud messaging.
     */
    private fun clearLocalData() {
        ImmediateUploadService.LAUNCHER.stop(context)
        val coreDataRefreshWorker = CoreDataRefreshWorker.Companion
        coreDataRefreshWorker.cancelAll(context)
        val dataPrefetchWorker = DataPrefetchWorker.Companion
        dataPrefetchWorker.cancelAll(context)
        cloudMessagesManager.unregister()
        ZendeskFieldsWorker.companion.cancel(context)
        val receiptUploadWorker = ReceiptUploadWorker.Companion
        receiptUploadWorker.cancel(context)
        val agreementUpdateWorker = AgreementUpdateWorker.Companion
        agreementUpdateWorker.cancel(context)
    }

    /**
     * Clears LocationProvider state, both showcase preference stores, user preferences, the cache
     * manager and the core data refresh checker. In logout this runs after receipts are deleted.
     */
    private fun clearPreferences() {
        LocationProvider.clear()
        dashboardShowcasePrefs.clearAll()
        couponShowcasePrefs.clearAll()
        userPrefs.clearAll()
        cacheManager.clear()
        dataVerifier.clear()
    }

    /**
     * Catches every Throwable, errors included, and logs it at info level, so a Facebook SDK
     * failure cannot abort logout.
     */
    private fun logoutFacebook() {
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Throwable) {
            Log2.infoFormat("Failed while making Facebook logout", e)
        }
    }


}
