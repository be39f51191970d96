package com.fendanix.android.common.nortetro.ui.game.base;

import userpanel.UserPanelProvider;

/**
 * Implemented by the Application: the coin game's screens cast the Application to it to be
 * injected.
 */
public interface NortetroInjectorProvider {
    UserPanelProvider component();
}
