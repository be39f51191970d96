package com.fendanix.android.common.surveys.ui;

import api.ProvinceApi;
import app.store.LocationStore;

import dagger.MembersInjector;

import survey.SurveyApi;

/**
 * Each static setter assigns one activity field. injectFactory writes pendingRequests and
 * injectAnalytics writes analytics.
 */
public final class SurveyActivityMembersInjector implements MembersInjector<SurveyActivity> {

    public static void injectAnalytics(SurveyActivity instance, ProvinceApi api) {
        instance.analytics = api;
    }

    public static void injectFactory(SurveyActivity instance, LocationStore store) {
        instance.pendingRequests = store;
    }

    public static void injectSurveyRepository(SurveyActivity instance, SurveyApi surveyApi) {
        instance.surveyRepository = surveyApi;
    }
}
