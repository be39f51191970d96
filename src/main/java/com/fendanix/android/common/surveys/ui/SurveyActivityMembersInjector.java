/*
 * Fills three fields of a SurveyActivity from providers. injectMembers takes one value from each
 * provider, in the order analytics, pending requests, survey repository. It passes each value to a
 * static setter that writes the field directly, so those fields must be reachable from this
 * package.
 */
package com.fendanix.android.common.surveys.ui;

import javax.inject.Provider;

import api.ProvinceApi;
import location.LocationStore;

import dagger.MembersInjector;

import survey.SurveyApi;

/**
 * Each static setter assigns one activity field.
 */
public final class SurveyActivityMembersInjector implements MembersInjector<SurveyActivity> {
    /**
     * The names do not match the types. analyticsProvider supplies a ProvinceApi, and
     * factoryProvider supplies the LocationStore that ends up in pendingRequests.
     */
    private final Provider<ProvinceApi> analyticsProvider;
    private final Provider<LocationStore> factoryProvider;
    private final Provider<SurveyApi> surveyRepositoryProvider;

    public SurveyActivityMembersInjector(Provider<ProvinceApi> analyticsProvider, Provider<LocationStore> factoryProvider, Provider<SurveyApi> surveyRepositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.factoryProvider = factoryProvider;
        this.surveyRepositoryProvider = surveyRepositoryProvider;
    }

    @Override
    public void injectMembers(SurveyActivity instance) {
        // get() is called on every injection, so whether the activity gets a shared or a new
        // object depends on how each provider is scoped.
        injectAnalytics(instance, analyticsProvider.get());
        injectPendingRequests(instance, factoryProvider.get());
        injectSurveyRepository(instance, surveyRepositoryProvider.get());
    }

    public static void injectAnalytics(SurveyActivity instance, ProvinceApi api) {
        instance.analytics = api;
    }

    public static void injectPendingRequests(SurveyActivity instance, LocationStore store) {
        instance.pendingRequests = store;
    }

    public static void injectSurveyRepository(SurveyActivity instance, SurveyApi surveyApi) {
        instance.surveyRepository = surveyApi;
    }
}
