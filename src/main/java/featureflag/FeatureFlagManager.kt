/*
 * Reads boolean feature flags from Firebase Remote Config and streams their changes. The
 * constructor registers local defaults; fetchLatestData fetches and activates remote values, and
 * on success handleFetchResult emits on a shared flow that makes each isEnabledFlow collector
 * re-read its flag.
 */
package featureflag

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.log.Log2
import kotlinx.coroutines.flow.distinctUntilChanged

class FeatureFlagManager(
    private val firebaseConfig: FirebaseRemoteConfig,
) {
    private val scope = MainScope()

    // Signals collectors of isEnabledFlow that fresh remote values are available
    private val updates = MutableSharedFlow<Unit>()

    init {
        firebaseConfig.setDefaultsAsync(
            mapOf(
                FeatureFlag.EMAIL_VERIFICATION_ENABLED.value to true,
                FeatureFlag.VIDEO_ADS_ENABLED.value to false,
                FeatureFlag.ADJOE_PLAYTIME_ENABLED.value to false,
                FeatureFlag.COUPON_FEATURE_BADGE_ENABLED.value to false,
                FeatureFlag.VIDEO_ADS_FEATURE_BADGE_ENABLED.value to false,
                FeatureFlag.PLAYTIME_FEATURE_BADGE_ENABLED.value to false,
            )
        )
    }

    private fun handleFetchResult(task: Task<*>) {
        if (task.isSuccessful) {
            val updated = firebaseConfig.getAll()
            val result = updated.mapValues { it.value.asString() }
            // The shared flow has no replay, so a signal sent while nobody collects is lost.
            scope.launch {
                updates.emit(Unit)
            }
            Log2.debugFormat("Successfully fetched latest feature flag data: $result")
        } else {
            Log2.infoFormat("Failed while fetching latest feature flag data")
        }
    }

    fun fetchLatestData() {
        firebaseConfig.fetchAndActivate()
            .addOnCompleteListener { handleFetchResult(it) }
    }

    fun isEnabledFlow(featureFlag: FeatureFlag): Flow<Boolean> {
        // distinctUntilChanged hides fetches that leave this flag unchanged, so a true, true
        // sequence reaches collectors once.
        return flow {
                // The first value is emitted at once, so collectors need not wait for a fetch.
                this.emit(isEnabled(featureFlag))
                updates.collect {
                    emit(isEnabled(featureFlag))
                }
            }.distinctUntilChanged()
    }

    fun isEnabled(featureFlag: FeatureFlag): Boolean {
        // Until a fetch activates, this returns the registered default.
        return firebaseConfig.getBoolean(featureFlag.value)
    }
}
