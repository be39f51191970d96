package app.cashout.di;

import userpanel.UserPanelProvider;

/**
 * Implemented by the Application: the cashout catalog, detail and search screens cast the
 * Application to it to be injected.
 */
public interface CashoutInjectorProvider {
    UserPanelProvider injector();

    UserPanelProvider cashoutInjector();
}
