package app.ads.request;

import java.util.List;

public class InitConfig {
    @za.c_2("precached_tokens")
    @za.a_2
    private List<String> precachedTokens;
    @za.c_2("config_extension")
    @za.a_2
    public String configExtension;
    @za.c_2("ordinal_view")
    @za.a_2
    private Integer ordinalView;
    @za.c_2("sdk_user_agent")
    @za.a_2
    private String sdkUserAgent;

    /**
     * The parameters run in a different order from the fields. The list is kept by reference, so
     * later changes by the caller show here.
     */
    public InitConfig(String configExtension, Integer ordinalView, List<String> precachedTokens, String sdkUserAgent) {
        this.configExtension = configExtension;
        this.ordinalView = ordinalView;
        this.precachedTokens = precachedTokens;
        this.sdkUserAgent = sdkUserAgent;
    }
}
