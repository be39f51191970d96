/*
 * Interstitial adapter that configures the l_2 ad object passed to internalLoadAd: it builds an
 * extras object with j_2.a from the context, mediation extras and the tag "c_google", hands that
 * object's b() and a() values to the ad, and finally passes the bid response as bytes.
 */
package mediation.adapter;

import com.google.ads.mediation.inmobi.c_2;
import com.google.ads.mediation.inmobi.i_2;
import com.google.ads.mediation.inmobi.j_2;
import com.google.ads.mediation.inmobi.k_2;
import com.google.ads.mediation.inmobi.l_2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import mediation.base.InterstitialAdBase;

public class InMobiInterstitialRenderer extends InterstitialAdBase {

    public InMobiInterstitialRenderer(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback, k_2 adFactory, c_2 initializer) {
        // Forwards the configuration, load callback, k_2 and c_2 to InterstitialAdBase without
        // change.
        super(mediationInterstitialAdConfiguration, mediationAdLoadCallback, adFactory, initializer);
    }

    @Override
    protected void internalLoadAd(l_2 inMobiInterstitial) {
        i_2 inMobiExtras = j_2.a(this.mediationAdConfiguration.getContext(), this.mediationAdConfiguration.getMediationExtras(), "c_google");
        inMobiInterstitial.d(inMobiExtras.b());
        inMobiInterstitial.e(inMobiExtras.a());
        // The same l_2 type and method sequence appears in the rewarded adapter, so the two
        // adapters differ only in their base class and configuration type.
        inMobiInterstitial.c(this.mediationAdConfiguration.getBidResponse().getBytes());
    }
}
