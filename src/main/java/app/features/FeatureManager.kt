package app.features

import app.dashboard2.TilesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The features the server offers the user's country (surveys, video ads, playtime, ...), fetched
 * on each collection.
 */
class FeatureManager(private val cashbackApi: CashbackApi) {

    /** The feature types, or the failure of the request. */
    fun observeFeatures(): Flow<Result<List<FeatureType>>> = flow {
        emit(runCatching { cashbackApi.getFeatures().map { it.type } })
    }

    /** Which of the features the home screens show cards for are on; a failed request throws. */
    fun featuresState(): Flow<TilesState> = observeFeatures().map { result ->
        val types = result.getOrThrow()
        TilesState(
            FeatureType.VIDEO in types,
            FeatureType.PLAY in types,
            FeatureType.SURVEY in types,
            FeatureType.SHOOT in types,
            FeatureType.SNAP in types,
            FeatureType.COUPON in types,
        )
    }
}
