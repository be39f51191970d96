/*
 * Loads, caches and shows rewarded video ads for one activity, after a one-time initialization of
 * the ad SDK. fetchAdItem keeps at most one loaded ad in cachedAdItem. showAndCollectRewardedAd
 * uses that ad, or fetches one, clears the cache, shows the ad, and after the reward schedules a
 * fetch of the next ad. release ends this cycle.
 */
package com.fendanix.android.ui.dashboard.bonus.video

import app.ads.AdsManager
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.log.Log2.log

class PlaywireManager(private val activity: AppCompatActivity) {
    private val initMutex = Mutex()
    private val initialized = AtomicBoolean(false)

    private val showMutex = Mutex()
    private val fetchMutex = Mutex()
    private val scope = MainScope()
    /**
     * Holds the single ad that has loaded but not yet been shown. It is null before the first
     * successful load and after each show.
     */
    @Volatile private var cachedAdItem: RewardedAdWrapper? = null

    /**
     * Suspends until the SDK's init callback resumes it. The mutex makes concurrent callers wait,
     * so only the first caller starts initialization.
     */
    private suspend fun initialize() = initMutex.withLock {
        if (!initialized.get()) {
            suspendCoroutine<Unit> { cont ->
                AdsManager.setTestMode(false)
                AdsManager.initialize("PUBLISHER_ID", "APP_ID", activity) {
                    log("Initialized")
                    initialized.set(true)
                    cont.resume(Unit)
                }
            }
        } else {
            log("Already initialized")
        }
    }


    /**
     * Serialized by fetchMutex, so overlapping prefetch and show calls never load two ads at once.
     * Any exception is returned as Failed rather than thrown.
     */
    suspend fun fetchAdItem(): LoadResult {
        return fetchMutex.withLock {
            return@withLock try {
                val cached = cachedAdItem
                if (cached != null) {
                    LoadResult.Loaded(cached)
                } else {
                    initialize()
                    val adItem = RewardedAdWrapper(activity)
                    val result = adItem.load()
                    if (result is LoadResult.Loaded) {
                        // Only a successful load is cached, so a failed fetch leaves the cache
                        // empty and the next call retries.
                        this@PlaywireManager.cachedAdItem = adItem
                    }

                    return@withLock result
                }
            } catch (e: Exception) {
                LoadResult.Failed(e)
            }
        }
    }

    suspend fun showAndCollectRewardedAd(): LoadState {
        initialize()

        return showMutex.withLock {
            val cachedAdItem = cachedAdItem
            log("showAndCollectRewardedAd, cachedAdItem = $cachedAdItem")

            val adItem = cachedAdItem ?: when (val r = fetchAdItem()) {
                is LoadResult.Loaded -> r.item
                is LoadResult.Failed -> return LoadState.Failed(r.exception)
            }
            // Cleared before showing, so the same ad object is never shown twice.
            this.cachedAdItem = null

            adItem.showAndCollectReward {
                // Prefetch the next ad after a short delay
                scope.launch {
                    // Waits 10000 ms, that is 10 seconds, after the reward before loading the next
                    // ad.
                    delay(10000)
                    val prefetchResult = fetchAdItem()
                    log("Prefetch the next ad: $prefetchResult")
                }
            }
        }
    }

    fun release() {
        cachedAdItem?.dispose()
        // Cancelling the scope also stops any pending delayed prefetch.
        scope.coroutineContext.cancel()
    }
}
