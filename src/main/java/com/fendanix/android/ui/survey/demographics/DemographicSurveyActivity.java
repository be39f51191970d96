/*
 * Runs a demographic survey on top of SurveyActivity and records which demographics stage it
 * finished. Companion.start packs the survey's extras plus a cancellable flag into the launching
 * intent. When the poll is ready, the injected helper's updateDemographicsStatus gets a callback
 * that matches this activity's surveyId against the essential, basic and supplementary items and
 * marks the match completed. The cancellable extra, read through an ExtraProperty that defaults to
 * true, decides whether back navigation is reported as handled.
 */
package com.fendanix.android.ui.survey.demographics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.ExtraProperty;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.common.surveys.ui.SurveyIntents;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.user.data.UserApi;

import survey.SurveyApi;

public final class DemographicSurveyActivity extends SurveyActivity {

    /**
     * Property metadata passed to ExtraProperty.getValue. Index 0 is the cancellable property read
     * by isCancellable.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DemographicSurveyActivity.class, "cancellable", "getCancellable()Z", 0))};

    public static final Companion Companion = new Companion(null);

    public DemographicsHelper helper;

    /**
     * Companion.start writes this flag under the "cancellable" key, and BooleanExtraGetter(true)
     * makes a missing extra read as true.
     */
    private final ExtraProperty cancellable = new ExtraProperty(new BooleanExtraGetter(true), BooleanExtraPutter.INSTANCE);

    // Marks the demographics stage that matches this survey as completed and tracks it.
    private final void trackPollAnswer(UserApi.DemographicSurveys demographicSurveys, DemographicSurveyActivity demographicSurveyActivity) {
        UserApi.SurveyItem essential = demographicSurveys.essential;
        long id = essential.id;
        long answeredSurveyId = demographicSurveyActivity.surveyId;
        // Stages are checked in the order essential, basic, supplementary, and the first id match
        // wins. For example, ids 10, 20 and 30 with surveyId 20 mark basic and track stage 2,
        // while surveyId 40 throws IllegalArgumentException.
        if (id == answeredSurveyId) {
            essential.completed = true;
            AnalyticsTracker.trackDemogsStage1Complete();
        } else {
            UserApi.SurveyItem basic = demographicSurveys.basic;
            if (basic.id == answeredSurveyId) {
                basic.completed = true;
                AnalyticsTracker.trackDemogsStage2Complete();
            } else {
                UserApi.SurveyItem supplementary = demographicSurveys.supplementary;
                if (supplementary.id != answeredSurveyId) {
                    throw new IllegalArgumentException("Unknown type");
                }
                supplementary.completed = true;
                AnalyticsTracker.trackDemogsStage3Complete();
            }
        }
    }

    @Override
    protected void onSurveyReady(SurveyApi.Poll poll) {
        Intrinsics.checkNotNullParameter(poll, "poll");
        // The base class handles the poll first, and only then is the demographics status update
        // requested. The activity is captured so the callback can read its surveyId.
        super.onSurveyReady(poll);
        DemographicSurveyActivity activity = this;
        getHelper().updateDemographicsStatus(demographicSurveys -> trackPollAnswer(demographicSurveys, activity));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills helper, which getHelper in onSurveyReady needs; reading it before this injection
        // throws.
        App.from(this).getUserPanelProvider().inject(this);
    }

    public static final class Companion {

        public final void start(Context context, SurveyApi.Survey survey, boolean cancellable) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(survey, "survey");
            Intent intent = new Intent(context, DemographicSurveyActivity.class);
            long id = survey.id;
            // createSurveyIntent builds the survey extras from the id, the editable and
            // confidential flags, two string resources and an analytics tracker for the same id.
            // putExtras merges them before the cancellable flag is added.
            intent.putExtras(SurveyIntents.createSurveyIntent(context, id, survey.editable,
                    R.string.survey_valid_demographics_title, R.string.survey_demographics_valid,
                    new app.survey2.AnalyticsTracker(id), survey.confidential));
            intent.putExtra("cancellable", cancellable);
            context.startActivity(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class BooleanExtraGetter extends Lambda<Boolean> implements Function2<Intent, String, Boolean> {
        final boolean defaultValue;

        public BooleanExtraGetter(boolean defaultValue) {
            super(2);
            this.defaultValue = defaultValue;
        }

        @Override
        public final Boolean invoke(Intent intent, String name) {
            Intrinsics.checkNotNullParameter(intent, "$this$$receiver");
            Intrinsics.checkNotNullParameter(name, "it");
            // Returns the defaultValue given at construction when the intent has no boolean under
            // name.
            return (Boolean) intent.getBooleanExtra(name, defaultValue);
        }
    }

    public static final class BooleanExtraPutter extends Lambda<Unit> implements Function3<Intent, String, Boolean, Unit> {
        public static final BooleanExtraPutter INSTANCE = new BooleanExtraPutter();

        public BooleanExtraPutter() {
            super(3);
        }

        @Override
        public final Unit invoke(Intent intent, String name, Boolean value) {
            Intrinsics.checkNotNullParameter(intent, "$this$$receiver");
            Intrinsics.checkNotNullParameter(name, "name");
            // Unboxes value, so a null Boolean throws NullPointerException here.
            intent.putExtra(name, value.booleanValue());
            return Unit.INSTANCE;
        }
    }

    private final boolean isCancellable() {
        return ((Boolean) this.cancellable.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    @Override
    protected boolean handleBackNavigation() {
        // True when the base class handled back or when the survey is not cancellable. For
        // example, base false with cancellable false gives true, and base false with cancellable
        // true gives false.
        return super.handleBackNavigation() || !isCancellable();
    }

    public final DemographicsHelper getHelper() {
        DemographicsHelper demographicsHelper = this.helper;
        if (demographicsHelper != null) {
            return demographicsHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("helper");
        return null;
    }
}
