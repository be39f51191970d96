package app.ads.request;

public class ExtensionInfo {
    @za.c_2("sd_card_available")
    @za.a_2
    private Boolean sdCardAvailable;
    @za.c_2("sound_enabled")
    @za.a_2
    private Boolean soundEnabled;
    @za.c_2("is_sideload_enabled")
    @za.a_2
    private Boolean isSideloadEnabled;

    /**
     * The parameter order differs from the field order, with isSideloadEnabled first. All three
     * are Boolean, so a swap still compiles.
     */
    public ExtensionInfo(Boolean isSideloadEnabled, Boolean sdCardAvailable, Boolean soundEnabled) {
        this.isSideloadEnabled = isSideloadEnabled;
        this.sdCardAvailable = sdCardAvailable;
        this.soundEnabled = soundEnabled;
    }
}
