// Stand-in for Prebid Mobile (org.prebid.mobile), which can't run here (bids come from a Prebid
// server): the app-level targeting sent with each request.
package org.prebid.mobile;

public final class TargetingParams {
    private static String bundleName;
    private static Boolean subjectToCOPPA;
    private static String omidPartnerName;
    private static String omidPartnerVersion;

    private TargetingParams() {
    }

    public static synchronized void setBundleName(String name) {
        bundleName = name;
    }

    public static synchronized String getBundleName() {
        return bundleName;
    }

    public static synchronized void setSubjectToCOPPA(Boolean value) {
        subjectToCOPPA = value;
    }

    public static synchronized Boolean isSubjectToCOPPA() {
        return subjectToCOPPA;
    }

    public static synchronized void setOmidPartnerName(String name) {
        omidPartnerName = name;
    }

    public static synchronized void setOmidPartnerVersion(String version) {
        omidPartnerVersion = version;
    }
}
