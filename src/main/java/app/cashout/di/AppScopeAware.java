package app.cashout.di;

import userpanel.UserPanelProvider;

/**
 * Implemented by the Application: the cashout screens reach the logged-in user's component
 * through it, under either name.
 */
public interface AppScopeAware {
    UserPanelProvider getComponent();

    UserPanelProvider appScope();
}
