/*
 * Gson model that holds a primitive COPPA flag, so is_coppa is always written as true or false and
 * never as null.
 */
package app.ads.request;

public class CoppaData {
    @com.google.gson.annotations.SerializedName("is_coppa")
    @com.google.gson.annotations.Expose
    private boolean isCoppa;

    public CoppaData(boolean isCoppa) {
        this.isCoppa = isCoppa;
    }
}
