package com.fendanix.android.ui.initial;

import dagger.MembersInjector;

import api.CountryApi;

/**
 * Assigns the field directly, which is why locationService is not private.
 */
public final class LocationChooserViewInjector implements MembersInjector<LocationChooserView> {
    public static void injectLocationService(LocationChooserView instance, CountryApi locationService) {
        instance.locationService = locationService;
    }
}
