package featureflag;

/**
 * The app's remote feature flags; value is the key in Firebase Remote Config.
 */
public enum FeatureFlag {
    EMAIL_VERIFICATION_ENABLED("email_verification_enabled"),
    VIDEO_ADS_ENABLED("video_ads_enabled"),
    ADJOE_PLAYTIME_ENABLED("adjoe_playtime_enabled"),
    COUPON_FEATURE_BADGE_ENABLED("coupon_feature_badge_enabled"),
    VIDEO_ADS_FEATURE_BADGE_ENABLED("video_ads_feature_badge_enabled"),
    PLAYTIME_FEATURE_BADGE_ENABLED("playtime_feature_badge_enabled"),
    GMO_SURVEYS_ENABLED("gmo_surveys_enabled");

    private final String value;

    FeatureFlag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
