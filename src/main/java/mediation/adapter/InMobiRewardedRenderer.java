/*
 * Rewarded ad adapter that overrides internalLoadAd to configure an l_2 ad object from the
 * rewarded configuration: it builds an extras object with j_2.a from the context, the mediation
 * extras and "c_google", passes b() and a() from it to the ad, and passes the bid response bytes
 * last.
 */
package mediation.adapter;

import com.google.ads.mediation.inmobi.c_2;
import com.google.ads.mediation.inmobi.i_2;
import com.google.ads.mediation.inmobi.j_2;
import com.google.ads.mediation.inmobi.k_2;
import com.google.ads.mediation.inmobi.l_2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import mediation.base.RewardedAdBase;

public class InMobiRewardedRenderer extends RewardedAdBase {

    public InMobiRewardedRenderer(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback, k_2 adFactory, c_2 initializer) {
        // The four constructor arguments go straight to RewardedAdBase.
        super(mediationRewardedAdConfiguration, mediationAdLoadCallback, adFactory, initializer);
    }

    @Override
    protected void internalLoadAd(l_2 inMobiRewarded) {
        i_2 inMobiExtras = j_2.a(this.mediationAdConfiguration.getContext(), this.mediationAdConfiguration.getMediationExtras(), "c_google");
        inMobiRewarded.d(inMobiExtras.b());
        inMobiRewarded.e(inMobiExtras.a());
        // Uses the same calls on l_2 as the interstitial adapter, with the bid response as bytes
        // in the default charset.
        inMobiRewarded.c(this.mediationAdConfiguration.getBidResponse().getBytes());
    }
}
