/*
 * Wraps a single rewarded video ad behind two suspending calls. load creates the ad manager with a
 * listener and waits for the load callback, and showAndCollectReward shows the ad and waits for
 * the outcome callback. The listener passes each result to the waiting call through one of two
 * unbuffered channels, sending from a background scope. A shared mutex lets only one of the two
 * calls run at a time, and dispose tears down the scope and both channels.
 */
package com.fendanix.android.ui.dashboard.bonus.video

import app.util.CoroutineExtensionsKt
import android.app.Activity
import app.ads2.FullScreenAd
import app.log.Log2
import app.rewarded.RewardedAdManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RewardedAdWrapper(
    private val activity: Activity,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Carries the show outcome: Loading after a reward, Idle on a dismissal without a reward, and
     * Failed when showing fails.
     */
    private val rewardChannel = Channel<LoadState>()

    private val loadChannel = Channel<LoadResult>()

    /**
     * Uses scope and isRewarded, which are declared below; this works because the listener only
     * reaches the ad manager inside load, after construction has finished.
     */
    private val listener = object : FullScreenAd.Listener {

        override fun onAdLoaded(ad: FullScreenAd) {
            Log2.debug("onFullScreenAdLoaded")
            // The channels have no buffer, so a send waits until a caller is receiving; launching
            // keeps that wait off the callback's thread.
            scope.launch {
                loadChannel.sendIfNotClosed(LoadResult.Loaded(this@RewardedAdWrapper))
            }
        }

        override fun onReward(ad: FullScreenAd, type: String, amount: Int) {
            Log2.debug("onFullScreenAdReward $type $amount")
            // This is set before the send is launched, so a later dismissal sees it and sends
            // nothing; nothing in the class sets it back to false.
            isRewarded.set(true)
            scope.launch {
                rewardChannel.sendIfNotClosed(LoadState.Loading.INSTANCE)
            }
        }

        override fun onAdDismissed(ad: FullScreenAd) {
            Log2.debug("onFullScreenAdDismissedFullScreenContent")

            // A dismissal only completes the show when no reward was granted before it
            scope.launch {
                if (!isRewarded.get()) {
                    rewardChannel.sendIfNotClosed(LoadState.Idle.INSTANCE)
                }
            }
        }

        override fun onAdLoadFailed(ad: FullScreenAd) {
            Log2.debug("onFullScreenAdFailedToLoad")

            scope.launch {
                loadChannel.sendIfNotClosed(
                    LoadResult.Failed(IllegalStateException("onFullScreenAdFailedToLoad"))
                )
            }
        }

        override fun onAdShowFailed(ad: FullScreenAd) {
            Log2.debug("onFullScreenAdFailedToShowFullScreenContent")

            scope.launch {
                rewardChannel.sendIfNotClosed(
                    LoadState.Failed(IllegalStateException("onFullScreenAdFailedToShowFullScreenContent"))
                )
            }
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + backgroundDispatcher)

    @Volatile
    private var ad: RewardedAdManager? = null

    private val mutex = Mutex()
    private val isRewarded = AtomicBoolean(false)
    private val isShown = AtomicBoolean(false)

    suspend fun load(): LoadResult {
        // The lock is held through the wait on loadChannel, so a concurrent showAndCollectReward
        // waits until loading has finished.
        mutex.withLock {
            // ad is never cleared, so every load after the first returns Failed.
            return if (ad != null) {
                LoadResult.Failed(IllegalStateException("Ad was already loaded"))
            } else {
                val newAd = RewardedAdManager(activity, "rewarded-video", listener)
                newAd.loadWithDefaults()
                ad = newAd
                try {
                    // If the channel has been cancelled by dispose, receive throws, and the catch
                    // turns that into Failed.
                    loadChannel.receive()
                } catch (e: Exception) {
                    LoadResult.Failed(e)
                }
            }
        }
    }

    suspend fun showAndCollectReward(showAd: () -> Unit): LoadState {
        mutex.withLock {
            val currentAd = ad
            // This needs a finished load and no earlier show; for example, a second call after a
            // successful show sees isShown as true and gets Failed.
            return if (currentAd?.isLoaded == true && !isShown.get()) {
                currentAd.show()
                isShown.set(true)
                // showAd runs on the caller's coroutine, after the ad's show call and before the
                // wait for the outcome.
                showAd()

                try {
                    rewardChannel.receive()
                } catch (e: Exception) {
                    LoadState.Failed(e)
                }
            } else {
                LoadState.Failed(
                    IllegalStateException(
                        "Ad is failed to be displayed, isLoaded = ${currentAd?.isLoaded}, isShown = ${isShown.get()}"
                    )
                )
            }
        }
    }

    fun dispose() {
        CoroutineExtensionsKt.cancelScope(scope)
        // Cancelling the channels makes any load or show waiting in receive throw, and each
        // returns that as Failed.
        loadChannel.cancel()
        rewardChannel.cancel()
    }
}

/**
 * The Java CoroutineExtensionsKt.sendIfNotClosed takes the continuation as its last argument, so
 * it is called with this coroutine's own.
 */
private suspend fun <E> SendChannel<E>.sendIfNotClosed(value: E) {
    suspendCoroutineUninterceptedOrReturn<Unit> { CoroutineExtensionsKt.sendIfNotClosed(this, value, it) }
}
