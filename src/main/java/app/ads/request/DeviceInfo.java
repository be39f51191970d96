/*
 * Gson model that describes the device for an ad request: the battery saver flag, language, time
 * zone, volume level and advertising id, plus a DeviceIds block under amazon, another under
 * android, and an ExtensionInfo block. Every field is a boxed or reference type set only through
 * the constructor, so any of them can be null, and Gson's default settings leave null fields out
 * of the JSON.
 */
package app.ads.request;

public class DeviceInfo {
    @com.google.gson.annotations.SerializedName("battery_saver_enabled")
    @com.google.gson.annotations.Expose
    private Boolean batterySaverEnabled;
    @com.google.gson.annotations.SerializedName("language")
    @com.google.gson.annotations.Expose
    private String language;
    @com.google.gson.annotations.SerializedName("time_zone")
    @com.google.gson.annotations.Expose
    private String timeZone;
    @com.google.gson.annotations.SerializedName("volume_level")
    @com.google.gson.annotations.Expose
    private Double volumeLevel;
    @com.google.gson.annotations.SerializedName("ifa")
    @com.google.gson.annotations.Expose
    private String advertisingId;
    @com.google.gson.annotations.SerializedName("amazon")
    @com.google.gson.annotations.Expose
    private DeviceIds amazon;
    @com.google.gson.annotations.SerializedName("android")
    @com.google.gson.annotations.Expose
    private DeviceIds android;
    @com.google.gson.annotations.SerializedName("extension")
    @com.google.gson.annotations.Expose
    private ExtensionInfo extension;

    /**
     * Stores each argument as given, with no checks. The two DeviceIds arguments come amazon
     * first, then android, and because they share a type, swapping them still compiles.
     */
    public DeviceInfo(Boolean batterySaverEnabled, String language, String timeZone, Double volumeLevel, String advertisingId, DeviceIds amazon, DeviceIds android, ExtensionInfo extension) {
        this.batterySaverEnabled = batterySaverEnabled;
        this.language = language;
        this.timeZone = timeZone;
        this.volumeLevel = volumeLevel;
        this.advertisingId = advertisingId;
        this.amazon = amazon;
        this.android = android;
        this.extension = extension;
    }
}
