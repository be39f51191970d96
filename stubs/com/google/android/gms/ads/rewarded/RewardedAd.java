// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can't run here
// (ads come from Google's ad servers): a rewarded ad. load() always fills (after MobileAds.initialize or not); show() reports, in order,
// shown, impression, the earned reward and dismissal. The reward is the one configured for the ad
// unit: none (DEFAULT_REWARD) unless a test sets one with setAdUnitReward().
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class RewardedAd {
    private static final Map<String, RewardItem> adUnitRewards = new HashMap<>();

    /** Test hook: the reward an ad unit gives (as configured in the ad server). */
    public static void setAdUnitReward(String adUnitId, final String type, final int amount) {
        synchronized (adUnitRewards) {
            adUnitRewards.put(adUnitId, new RewardItem() {
                @Override
                public String getType() {
                    return type;
                }

                @Override
                public int getAmount() {
                    return amount;
                }
            });
        }
    }

    /**
     * The context and the request are ignored here, so any non-empty ad unit id fills at once. The
     * real SDK asks the ad server and can fail with no fill or a network error.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                    "Invalid ad unit ID", "com.google.android.gms.ads", null)));
            return;
        }
        RewardItem reward;
        synchronized (adUnitRewards) {
            reward = adUnitRewards.get(adUnitId);
        }
        Ad ad = new Ad(adUnitId, reward != null ? reward : RewardItem.DEFAULT_REWARD);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract RewardItem getRewardItem();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    private static final class Ad extends RewardedAd {
        private final String adUnitId;
        private final RewardItem reward;
        private final ResponseInfo responseInfo = new ResponseInfo(UUID.randomUUID().toString(), null);
        private FullScreenContentCallback callback;
        private boolean shown;

        Ad(String adUnitId, RewardItem reward) {
            this.adUnitId = adUnitId;
            this.reward = reward;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return responseInfo;
        }

        @Override
        public RewardItem getRewardItem() {
            return reward;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            final FullScreenContentCallback cb = callback;
            if (shown) {
                if (cb != null) {
                    new Handler(Looper.getMainLooper()).post(() -> cb.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")));
                }
                return;
            }
            shown = true;
            // Nothing is put on screen and the activity is unused. Shown, impression, reward and
            // dismissal all run in one posted task, while in the real SDK dismissal waits until
            // the user closes the ad.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                }
                if (listener != null) {
                    listener.onUserEarnedReward(reward);
                }
                if (cb != null) {
                    cb.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
