/*
 * Gson model of init settings: a list of precached tokens, a config extension string, an Integer
 * ordinal_view and an SDK user agent.
 */
package app.ads.request;

import java.util.List;

public class InitConfig {
    @com.google.gson.annotations.SerializedName("precached_tokens")
    @com.google.gson.annotations.Expose
    private List<String> precachedTokens;
    @com.google.gson.annotations.SerializedName("config_extension")
    @com.google.gson.annotations.Expose
    public String configExtension;
    @com.google.gson.annotations.SerializedName("ordinal_view")
    @com.google.gson.annotations.Expose
    private Integer ordinalView;
    @com.google.gson.annotations.SerializedName("sdk_user_agent")
    @com.google.gson.annotations.Expose
    private String sdkUserAgent;

    /**
     * The token list is stored by reference, so later changes to the caller's list appear when
     * this object is serialized.
     */
    public InitConfig(String configExtension, Integer ordinalView, List<String> precachedTokens, String sdkUserAgent) {
        this.configExtension = configExtension;
        this.ordinalView = ordinalView;
        this.precachedTokens = precachedTokens;
        this.sdkUserAgent = sdkUserAgent;
    }
}
