/*
 * Gson model with two public string ids and no constructor, so callers fill it by assigning the
 * fields directly.
 */
package app.ads.request;

public class DeviceIds {
    @com.google.gson.annotations.SerializedName("app_set_id")
    @com.google.gson.annotations.Expose
    public String appSetId;
    @com.google.gson.annotations.SerializedName("android_id")
    @com.google.gson.annotations.Expose
    public String androidId;
}
