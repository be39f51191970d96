package app.ads.request;

public class CcpaData {
    @za.c_2("status")
    @za.a_2
    public String status;

    /**
     * Stores the status string as given, null included.
     */
    public CcpaData(String status) {
        this.status = status;
    }
}
