package com.fendanix.android.common.surveys.ui.di;

import userpanel.UserPanelProvider;

/**
 * Implemented by the Application: the survey screens cast the Application to it to be injected.
 */
public interface SurveyInjectorProvider {
    UserPanelProvider component();
}
