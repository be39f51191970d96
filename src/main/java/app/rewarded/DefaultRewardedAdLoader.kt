/*
 * Default RewardedAdLoader that passes the request straight to the Google Mobile Ads
 * RewardedAd.load, which reports the loaded ad or the error through the given callback.
 */
package app.rewarded

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class DefaultRewardedAdLoader : RewardedAdLoader {
    override fun load(
        context: Context,
        adUnitId: String,
        adManagerAdRequest: AdManagerAdRequest,
        loadCallback: RewardedAdLoadCallback,
    ) {
        RewardedAd.load(context, adUnitId, adManagerAdRequest, loadCallback)
    }
}
