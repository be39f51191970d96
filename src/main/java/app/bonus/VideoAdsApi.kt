package app.bonus

import app.model.Position
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VideoAdsApi {

    /** A new reward id for one video ad, encrypted; the body is a JSON string. */
    @POST("video-ads")
    suspend fun createVideoAd(): String

    @POST("video-ads/claim")
    suspend fun claimReward(@Body request: ClaimRewardRequest): Response<ClaimRewardResponse>

    @GET("video-ads/enabled")
    suspend fun videoAdsEnabled(): VideoAdsEnabled

    class VideoAdsEnabled(@SerializedName("enabled") val enabled: Boolean)

    class ClaimRewardResponse(@SerializedName("reward") val reward: Position?)
}
