/*
 * Banner adapter whose only override, internalLoadAd, configures the ad object it receives from
 * the ad configuration: j_2.a builds an extras object from the context, the mediation extras and
 * the fixed string "c_google", both of its values go to the ad, and the bid response follows last.
 */
package mediation.adapter;

import com.google.ads.mediation.inmobi.c_2;
import com.google.ads.mediation.inmobi.f_2;
import com.google.ads.mediation.inmobi.i_2;
import com.google.ads.mediation.inmobi.j_2;
import com.google.ads.mediation.inmobi.k_2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import mediation.base.BannerAdBase;

public class InMobiBannerRenderer extends BannerAdBase {

    public InMobiBannerRenderer(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback, k_2 adFactory, c_2 initializer) {
        // All four arguments go to BannerAdBase unchanged; the class adds no state of its own.
        super(mediationBannerAdConfiguration, mediationAdLoadCallback, adFactory, initializer);
    }

    @Override
    public void internalLoadAd(f_2 inMobiBanner) {
        i_2 inMobiExtras = j_2.a(this.mediationAdConfiguration.getContext(), this.mediationAdConfiguration.getMediationExtras(), "c_google");
        inMobiBanner.f(inMobiExtras.b());
        inMobiBanner.g(inMobiExtras.a());
        // The bid response string becomes bytes in the platform default charset, which on Android
        // is UTF-8.
        inMobiBanner.c(this.mediationAdConfiguration.getBidResponse().getBytes());
    }
}
