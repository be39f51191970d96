package app.ads.request;

/**
 * The fields are private with no getters or setters, so only the constructor sets them.
 */
public class PrivacyRegulations {
    @za.c_2("ccpa")
    @za.a_2
    private CcpaData ccpa;
    @za.c_2("gdpr")
    @za.a_2
    private GdprInfo gdpr;
    @za.c_2("coppa")
    @za.a_2
    private CoppaData coppa;

    public PrivacyRegulations(CcpaData ccpa, GdprInfo gdpr, CoppaData coppa) {
        this.ccpa = ccpa;
        this.gdpr = gdpr;
        this.coppa = coppa;
    }
}
