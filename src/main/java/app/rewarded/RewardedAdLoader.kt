/*
 * Separates how a rewarded ad is requested so RewardedAdManager can take any loader; the result
 * comes back through loadCallback.
 */
package app.rewarded

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

interface RewardedAdLoader {
    fun load(
        context: Context,
        adUnitId: String,
        adManagerAdRequest: AdManagerAdRequest,
        loadCallback: RewardedAdLoadCallback,
    )
}
