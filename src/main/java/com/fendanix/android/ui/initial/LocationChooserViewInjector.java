package com.fendanix.android.ui.initial;

import oj.a_2;

import api.CountryApi;

/**
 * Assigns the field directly, which is why locationService is not private.
 */
public final class LocationChooserViewInjector implements a_2<LocationChooserView> {
    public static void injectLocationService(LocationChooserView instance, CountryApi locationService) {
        instance.locationService = locationService;
    }
}
