/*
 * Initialises the offerwall SDK for the current user, then uses it to send a teaser event or open
 * the offerwall. Every public method first calls initialize(). That method holds a mutex while it
 * suspends until the init listener resumes, so initialisations run one at a time. safeInitialize
 * and sendTeaser log exceptions and swallow them. showOfferwall lets them reach its caller.
 */
package playtime

import android.app.Activity
import android.content.Context
import app.log.Log2
import app.user.UserStore
import com.fendanix.android.cashback.data.prefs.AppPrefs
import io.adjoe.sdk.Adjoe
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class AdjoeManager(private val context: Context, private val userManager: UserStore,
                   private val appPrefs: AppPrefs) {

    // Keeps concurrent callers from initializing the SDK at the same time
    private val mutex = Mutex()

    private suspend fun initialize() {
        mutex.withLock {
            val user = userManager.getUser()
            // If there is no user or the user has no globalId, the last stored global id is used.
            val userId = user?.globalId ?: appPrefs.lastUserGlobalId()
            val initOptions = Adjoe.Options()
                .setUserId(userId)
            // Suspends until AdjoeInitListener resumes. An init error is rethrown here and leaves
            // withLock, which releases the mutex.
            suspendCoroutine { cont: Continuation<Unit> ->
                Adjoe.init(context, "YOUR_ADJOE_SDK_HASH", initOptions, AdjoeInitListener(userId, cont))
            }
        }
    }

    suspend fun safeInitialize() {
        try {
            initialize()
        } catch (e: Exception) {
            Log2.warnThrowable(e)
        }
    }

    suspend fun sendTeaser() {
        try {
            initialize()
            // The teaser event is sent only when the SDK reports that the offerwall can be shown.
            val canShowOfferWall = Adjoe.canShowOfferwall(context)
            if (canShowOfferWall) {
                Adjoe.sendUserEvent(context, Adjoe.EVENT_TEASER_SHOWN, null)
                Log2.debugFormat("sendTeaser")
            }
        } catch (e: Exception) {
            Log2.warnThrowableFormat(e, "Failed to sendTeaser")
        }
    }

    suspend fun showOfferwall(activity: Activity) {
        initialize()
        activity.startActivity(Adjoe.getOfferwallIntent(activity))
        Log2.debugFormat("showOfferwall")
    }
}
