/*
 * Gson model that groups the CCPA, GDPR and COPPA blocks of a request under the keys ccpa, gdpr
 * and coppa. Each block is stored as given and may be null.
 */
package app.ads.request;

public class PrivacyRegulations {
    @com.google.gson.annotations.SerializedName("ccpa")
    @com.google.gson.annotations.Expose
    private CcpaData ccpa;
    @com.google.gson.annotations.SerializedName("gdpr")
    @com.google.gson.annotations.Expose
    private GdprInfo gdpr;
    @com.google.gson.annotations.SerializedName("coppa")
    @com.google.gson.annotations.Expose
    private CoppaData coppa;

    public PrivacyRegulations(CcpaData ccpa, GdprInfo gdpr, CoppaData coppa) {
        this.ccpa = ccpa;
        this.gdpr = gdpr;
        this.coppa = coppa;
    }
}
