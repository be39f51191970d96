package app.bonus

import com.google.gson.annotations.SerializedName

/** Body of the reward claim: the reward id, encrypted again for the way back. */
class ClaimRewardRequest(
    @SerializedName("reward_id") val rewardId: String,
)
