package app.survey4;

import userpanel.UserPanelProvider;

/**
 * Implemented by the Application: holds the logged-in user's component, which the survey screens
 * are injected from.
 */
public interface AppComponentHolder {
    UserPanelProvider getUserPanelProvider();

    UserPanelProvider getComponent();
}
