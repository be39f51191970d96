package app.ads.request;

/**
 * Boxed fields let each value be null instead of defaulting to false or zero.
 */
public class DeviceInfo {
    @za.c_2("battery_saver_enabled")
    @za.a_2
    private Boolean batterySaverEnabled;
    @za.c_2("language")
    @za.a_2
    private String language;
    @za.c_2("time_zone")
    @za.a_2
    private String timeZone;
    @za.c_2("volume_level")
    @za.a_2
    private Double volumeLevel;
    @za.c_2("ifa")
    @za.a_2
    private String advertisingId;
    @za.c_2("amazon")
    @za.a_2
    private DeviceIds amazon;
    @za.c_2("android")
    @za.a_2
    private DeviceIds android;
    @za.c_2("extension")
    @za.a_2
    private ExtensionInfo extension;

    /**
     * amazon and android are both DeviceIds, so swapping those two arguments still compiles.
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
