/*
 * A closed, serializable set of survey UI events. The private constructor means only the nested
 * ShowSurvey and Coupon classes can extend it, and each holds its own payload. Being Serializable,
 * an event can be handed to SurveyRedirectActivity.createIntent by SurveyResultNavigator.
 */
package com.fendanix.android.common.surveys.ui;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import survey.SurveyApi;

public abstract class SurveyUiEvent implements Serializable {

    private SurveyUiEvent() {
    }

    /**
     * The marker is ignored. Nested subclasses reach the private constructor through super(null).
     */
    public SurveyUiEvent(DefaultConstructorMarker marker) {
        this();
    }

    /** Carries the survey to show. */
    public static final class ShowSurvey extends SurveyUiEvent {

        private final SurveyApi.Survey survey;

        public final SurveyApi.Survey getSurvey() {
            return this.survey;
        }

        /**
         * The super call runs first, then the check throws if survey is null.
         */
        public ShowSurvey(SurveyApi.Survey survey) {
            super(null);
            Intrinsics.checkNotNullParameter(survey, "survey");
            this.survey = survey;
        }
    }

    /** Carries a coupon id and its name. */
    public static final class Coupon extends SurveyUiEvent {

        private final long couponId;
        private final String couponName;

        public final long getCouponId() {
            return this.couponId;
        }

        public final String getCouponName() {
            return this.couponName;
        }

        /**
         * couponName must be non-null; couponId accepts any long.
         */
        public Coupon(long couponId, String couponName) {
            super(null);
            Intrinsics.checkNotNullParameter(couponName, "couponName");
            this.couponId = couponId;
            this.couponName = couponName;
        }
    }


}
