/*
 * Gson request model that carries one CCPA status string under the JSON key status.
 */
package app.ads.request;

public class CcpaData {
    @com.google.gson.annotations.SerializedName("status")
    @com.google.gson.annotations.Expose
    public String status;

    public CcpaData(String status) {
        this.status = status;
    }
}
