/*
 * Holds a ConfigRefresher, a Navigator and a LoginLogoutManager given at construction, and exposes
 * the refresher and the login/logout manager through getters.
 */
package app.config;

import app.helpers.LoginLogoutManager;
import app.inject.ConfigRefresher;

import navigation.Navigator;

public final class RefreshSession {
    /**
     * Kept under the name refreshApi and returned by getRefreshApi, though the constructor
     * parameter is called configRefresher.
     */
    private final ConfigRefresher refreshApi;
    private final Navigator navigator;
    private final LoginLogoutManager loginLogoutManager;

    public RefreshSession(
            ConfigRefresher configRefresher,
            Navigator navigator,
            LoginLogoutManager loginLogoutManager
    ) {
        this.refreshApi = configRefresher;
        this.navigator = navigator;
        this.loginLogoutManager = loginLogoutManager;
    }

    public final LoginLogoutManager getLoginLogoutManager() {
        return this.loginLogoutManager;
    }

    public final ConfigRefresher getRefreshApi() {
        return this.refreshApi;
    }
}
