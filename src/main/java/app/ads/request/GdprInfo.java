package app.ads.request;

public class GdprInfo {
    @za.c_2("status")
    @za.a_2
    private String status;
    @za.c_2("source")
    @za.a_2
    private String source;
    @za.c_2("message_version")
    @za.a_2
    private String messageVersion;
    @za.c_2("timestamp")
    @za.a_2
    private Long timestamp;

    public GdprInfo(String status, String source, String messageVersion, Long timestamp) {
        this.status = status;
        this.source = source;
        this.messageVersion = messageVersion;
        this.timestamp = timestamp;
    }

    /**
     * Equal only for exactly the same class with all four fields equal, so a subclass instance
     * never equals a GdprInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GdprInfo gdpr = (GdprInfo) o;

        return !(!status.equals(gdpr.status) ||
                !source.equals(gdpr.source) ||
                !messageVersion.equals(gdpr.messageVersion) ||
                !timestamp.equals(gdpr.timestamp));
    }
}
