// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can't run here
// (ads come from Google's ad servers): what answered an ad request.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String responseId;
    private final String mediationAdapterClassName;

    public ResponseInfo(String responseId, String mediationAdapterClassName) {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    @Override
    public String toString() {
        return "{ \"Response ID\": \"" + responseId + "\", \"Mediation Adapter Class Name\": \""
                + mediationAdapterClassName + "\" }";
    }
}
