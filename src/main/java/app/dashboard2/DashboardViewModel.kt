package app.dashboard2

import app.bonus.VideoAdsRepository
import app.features.FeatureManager
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Works out which cards the home tab shows: a card needs its server feature, and video ads and
 * playtime also need their remote flag; video ads also need the server to have ads left.
 */
class DashboardViewModel(
    private val videoAdsRepository: VideoAdsRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val featureManager: FeatureManager,
) {

    data class Features(
        val isVideoAdsEnabled: Boolean,
        val isPlaytimeEnabled: Boolean,
        val isSurveysEnabled: Boolean,
    )

    fun features(): Flow<Features> = combine(
        featureManager.featuresState(),
        featureFlagManager.isEnabledFlow(FeatureFlag.VIDEO_ADS_ENABLED),
        featureFlagManager.isEnabledFlow(FeatureFlag.ADJOE_PLAYTIME_ENABLED),
        videoAdsRepository.getVideoAdsFeatureAvailable(),
    ) { state, videoAdsFlag, playtimeFlag, videoAdsAvailable ->
        Features(
            isVideoAdsEnabled = state.isVideoFeatureEnabled && videoAdsFlag
                    && videoAdsAvailable.getOrDefault(false),
            isPlaytimeEnabled = state.isPlayFeatureEnabled && playtimeFlag,
            isSurveysEnabled = state.isSurveyFeatureEnabled,
        )
    }
}
