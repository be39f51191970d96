package app.config;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import config.ConfigsWrapper;
import rx.Observable;

/**
 * Fetches the country's configuration and keeps the latest in UserPrefs, where the screens read it.
 */
public class ConfigsApi {
    private final ConfigsWrapper api;
    private final UserPrefs userPrefs;

    public ConfigsApi(ConfigsWrapper api, UserPrefs userPrefs) {
        this.api = api;
        this.userPrefs = userPrefs;
    }

    public Observable<ConfigsWrapper.Configs> fetchConfigs() {
        return api.fetchConfigs().doOnNext(userPrefs::configs);
    }
}
