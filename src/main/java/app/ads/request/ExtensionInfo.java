/*
 * Gson model of three optional Boolean device flags, nested inside DeviceInfo under the extension
 * key.
 */
package app.ads.request;

public class ExtensionInfo {
    @com.google.gson.annotations.SerializedName("sd_card_available")
    @com.google.gson.annotations.Expose
    private Boolean sdCardAvailable;
    @com.google.gson.annotations.SerializedName("sound_enabled")
    @com.google.gson.annotations.Expose
    private Boolean soundEnabled;
    @com.google.gson.annotations.SerializedName("is_sideload_enabled")
    @com.google.gson.annotations.Expose
    private Boolean isSideloadEnabled;

    /**
     * The first argument is the sideload flag, not sdCardAvailable, even though that field is
     * declared first. All three parameters are Boolean, so a swapped call compiles without
     * complaint.
     */
    public ExtensionInfo(Boolean isSideloadEnabled, Boolean sdCardAvailable, Boolean soundEnabled) {
        this.isSideloadEnabled = isSideloadEnabled;
        this.sdCardAvailable = sdCardAvailable;
        this.soundEnabled = soundEnabled;
    }
}
