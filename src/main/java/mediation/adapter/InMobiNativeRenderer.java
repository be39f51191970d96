/*
 * Native ad adapter: internalLoadAd receives an o_2 object and sets it up from the native ad
 * configuration, first with the two values of the extras object that j_2.a builds from the
 * context, mediation extras and "c_google", then with the bid response as bytes.
 */
package mediation.adapter;

import com.google.ads.mediation.inmobi.c_2;
import com.google.ads.mediation.inmobi.i_2;
import com.google.ads.mediation.inmobi.j_2;
import com.google.ads.mediation.inmobi.k_2;
import com.google.ads.mediation.inmobi.o_2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import mediation.base.NativeAdBase;

public class InMobiNativeRenderer extends NativeAdBase {

    public InMobiNativeRenderer(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback, k_2 adFactory, c_2 initializer) {
        // Everything is handed to NativeAdBase; the only added behaviour is the internalLoadAd
        // override.
        super(mediationNativeAdConfiguration, mediationAdLoadCallback, adFactory, initializer);
    }

    @Override
    public void internalLoadAd(o_2 inMobiNative) {
        i_2 inMobiExtras = j_2.a(this.mediationAdConfiguration.getContext(), this.mediationAdConfiguration.getMediationExtras(), "c_google");
        inMobiNative.n(inMobiExtras.b());
        inMobiNative.o(inMobiExtras.a());
        // Converts the bid response string with String.getBytes, using the platform default
        // charset.
        inMobiNative.j(this.mediationAdConfiguration.getBidResponse().getBytes());
    }
}
