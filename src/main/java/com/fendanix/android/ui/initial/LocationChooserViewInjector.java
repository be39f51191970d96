/*
 * Dagger members injector that fills LocationChooserView's package-private locationService field
 * from a provider. injectMembers asks the provider for a CountryApi on each call and writes it
 * through the static helper.
 */
package com.fendanix.android.ui.initial;

import javax.inject.Provider;

import dagger.MembersInjector;

import api.CountryApi;

public final class LocationChooserViewInjector implements MembersInjector<LocationChooserView> {
    private final Provider<CountryApi> locationServiceProvider;

    public LocationChooserViewInjector(Provider<CountryApi> locationServiceProvider) {
        this.locationServiceProvider = locationServiceProvider;
    }

    @Override
    public void injectMembers(LocationChooserView instance) {
        injectLocationService(instance, locationServiceProvider.get());
    }

    public static void injectLocationService(LocationChooserView instance, CountryApi locationService) {
        instance.locationService = locationService;
    }
}
