package app.features

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The features the server offers the user's country (surveys, video ads, playtime, ...), fetched
 * on each collection.
 */
class FeatureManager(private val cashbackApi: CashbackApi) {

    data class FeaturesState(
        val isVideoFeatureEnabled: Boolean,
        val isPlayFeatureEnabled: Boolean,
        val isSurveyFeatureEnabled: Boolean,
    )

    /** The feature types, or the failure of the request. */
    fun observeFeatures(): Flow<Result<List<FeatureType>>> = flow {
        emit(runCatching { cashbackApi.getFeatures().map { it.type } })
    }

    /** Which of the features the home screens show cards for are on; a failed request throws. */
    fun featuresState(): Flow<FeaturesState> = observeFeatures().map { result ->
        val types = result.getOrThrow()
        FeaturesState(
            isVideoFeatureEnabled = FeatureType.VIDEO in types,
            isPlayFeatureEnabled = FeatureType.PLAY in types,
            isSurveyFeatureEnabled = FeatureType.SURVEY in types,
        )
    }
}
