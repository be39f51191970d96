/*
 * Gson model of a GDPR consent record (status, source, message version and a Long timestamp) with
 * value equality over all four fields.
 */
package app.ads.request;

public class GdprInfo {
    @com.google.gson.annotations.SerializedName("status")
    @com.google.gson.annotations.Expose
    private String status;
    @com.google.gson.annotations.SerializedName("source")
    @com.google.gson.annotations.Expose
    private String source;
    @com.google.gson.annotations.SerializedName("message_version")
    @com.google.gson.annotations.Expose
    private String messageVersion;
    @com.google.gson.annotations.SerializedName("timestamp")
    @com.google.gson.annotations.Expose
    private Long timestamp;

    public GdprInfo(String status, String source, String messageVersion, Long timestamp) {
        this.status = status;
        this.source = source;
        this.messageVersion = messageVersion;
        this.timestamp = timestamp;
    }

    /**
     * Matches only objects whose runtime class is exactly GdprInfo, so subclasses never compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GdprInfo gdpr = (GdprInfo) o;

        // The double negation means all four fields must be equal. Each comparison calls equals on
        // this instance's value, so all four of this instance's fields must be non-null here.
        return !(!status.equals(gdpr.status) ||
                !source.equals(gdpr.source) ||
                !messageVersion.equals(gdpr.messageVersion) ||
                !timestamp.equals(gdpr.timestamp));
    }
}
