/*
 * Wraps the video-ads API: reward ids arrive encrypted and are decrypted for the caller, then
 * encrypted again with a different IV argument before a claim is sent. The feature flag is read
 * through a cache that each successful API call refreshes.
 */
package app.bonus

import app.crypto.Crypto
import app.log.Log2 as Log
import app.model.Position
import app.util.CacheExtensionsKt.getCachedValue
import app.util.CacheExtensionsKt.timestamp
import app.util.ResponseExtensionsKt.checkResponse
import com.fendanix.android.cashback.data.prefs.CachePrefs
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VideoAdsRepository(
    private val api: VideoAdsApi,
    private val cachePrefs: CachePrefs,
) {

    suspend fun claimVideoReward(rewardIdDecrypted: String): Position? {
        Log.debugFormat("Send: rewardIdDecrypted $rewardIdDecrypted")
        val rewardIdEncrypted = Crypto.encrypt(rewardIdDecrypted,
            "REWARD_ID_OUT_IV_PLACEHOLDER",
            "REWARD_ID_KEY_PLACEHOLDER")

        Log.debugFormat("Send: rewardIdEncrypted $rewardIdEncrypted")

        val response = api.claimReward(ClaimRewardRequest(rewardIdEncrypted))
        // Runs checkResponse before the body is read; a null body yields a null Position.
        checkResponse(response)
        return response.body()?.reward
    }

    suspend fun createVideoAd(): Result<String> {

        val rewardIdEncrypted = api.createVideoAd()
        Log.debugFormat("Receive: rewardIdEncrypted $rewardIdEncrypted")

        val rewardIdDecrypted = Crypto.decrypt(rewardIdEncrypted,
            "REWARD_ID_IN_IV_PLACEHOLDER",
            "REWARD_ID_KEY_PLACEHOLDER")
        Log.debugFormat("Receive: rewardIdDecrypted $rewardIdDecrypted")
        // Always a success here; any API or decrypt exception propagates instead of becoming a
        // failure Result.
        return Result.success(rewardIdDecrypted)
    }

    // Emits the cached flag first (if any), then the result of the API call.
    fun getVideoAdsFeatureAvailable(): Flow<Result<Boolean>> =
        flow {
            getCachedValue(cachePrefs.isVideoAdsEnabled(), true)
                ?.also { cached -> emit(Result.success(cached)) }

            val result = try {
                Result.success(
                    api.videoAdsEnabled().enabled
                        .also {
                            // Stores the fresh flag with a timestamp so the next getCachedValue
                            // call can serve it.
                            cachePrefs.isVideoAdsEnabled(timestamp(it))
                        }
                )
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                // Other cancellations are rethrown so coroutine cancellation still stops the
                // collector.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            emit(result)
        }
}
