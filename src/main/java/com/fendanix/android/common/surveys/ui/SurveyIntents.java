/*
 * Builds intents that open SurveyActivity. createSurveyIntent packs the survey id, editable flag,
 * success title and message resource ids, an optional AnswerSink and a confidential flag into one
 * Serializable SurveyArg under the "survey_arg" extra. createSurveyIntentFor fills that from a
 * SurveyApi.Survey, with zero resource ids and no sink. createBlankIntent adds no extra at all.
 * SurveyResultNavigator later reads the title, message and sink back out of a SurveyArg.
 */
package com.fendanix.android.common.surveys.ui;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import survey.AnswerSink;
import survey.SurveyApi;

public final class SurveyIntents {

    /**
     * Shared instance. The intent builders are static and read no instance state.
     */
    public static final SurveyIntents instance = new SurveyIntents();

    private SurveyIntents() {
    }

    /**
     * Travels inside the intent as a Serializable extra. None of its fields is transient, so the
     * interceptor is part of what serialization writes.
     */
    public static final class SurveyArg implements Serializable {

        private final long surveyId;
        private final boolean editable;
        /**
         * String resource id for the success screen title. 0 means unset, and
         * SurveyResultNavigator then falls back to its own default title.
         */
        private final int successTitle;
        /**
         * String resource id for the success message. SurveyResultNavigator passes it on
         * unchanged, including 0, except in its fallback branch, which swaps in its own message.
         */
        private final int successMessage;
        /**
         * May be null. Equality and hashing treat null as an ordinary value, and
         * SurveyResultNavigator skips reward reporting when it is null.
         */
        private final AnswerSink interceptor;
        private final boolean confidential;

        /** Id of a survey to perform. */
        public final long getSurveyId() {
            return this.surveyId;
        }

        /**
         * A survey editable flag.
         */
        public final boolean isEditable() {
            return this.editable;
        }

        public final int getSuccessMessage() {
            return this.successMessage;
        }

        public final int getSuccessTitle() {
            return this.successTitle;
        }

        public SurveyArg(long surveyId,
                         boolean editable,
                         int successTitle,
                         int successMessage,
                         AnswerSink interceptor,
                         boolean confidential) {
            this.surveyId = surveyId;
            this.editable = editable;
            this.successTitle = successTitle;
            this.successMessage = successMessage;
            this.interceptor = interceptor;
            this.confidential = confidential;
        }

        @Override
        public boolean equals(java.lang.Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof com.fendanix.android.common.surveys.ui.SurveyIntents.SurveyArg)) {
                return false;
            }
            com.fendanix.android.common.surveys.ui.SurveyIntents.SurveyArg other = (com.fendanix.android.common.surveys.ui.SurveyIntents.SurveyArg) o;
            if (this.surveyId != other.surveyId) {
                return false;
            }
            if (this.editable != other.editable) {
                return false;
            }
            if (this.successTitle != other.successTitle) {
                return false;
            }
            if (this.successMessage != other.successMessage) {
                return false;
            }
            // areEqual handles null on either side. Two args without interceptors compare equal;
            // otherwise the interceptor's own equals decides.
            if (!Intrinsics.areEqual(this.interceptor, other.interceptor)) {
                return false;
            }
            if (this.confidential != other.confidential) {
                return false;
            }
            return true;
        }

        public final AnswerSink getInterceptor() {
            return this.interceptor;
        }

        public final boolean isConfidential() {
            return this.confidential;
        }

        @Override
        public int hashCode() {
            // Example: id 5, editable, title 0, message 0, no interceptor, not confidential.
            // 5*31=155, then ((155+1)*31+0)*31+0)*31=4647396, then (4647396+0)*31=144069276, plus
            // 0.
            int result = java.lang.Long.hashCode(this.surveyId) * 31;
            result = (((result + (this.editable ? 1 : 0)) * 31 + this.successTitle) * 31 + this.successMessage) * 31;
            result = (result + (this.interceptor == null ? 0 : this.interceptor.hashCode())) * 31;
            return result + (this.confidential ? 1 : 0);
        }

        @Override
        public java.lang.String toString() {
            return "SurveyArg(surveyId=" + this.surveyId + ", editable=" + this.editable + ", successTitle=" + this.successTitle + ", successMessage=" + this.successMessage + ", interceptor=" + this.interceptor + ", confidential=" + this.confidential + ")";
        }
    }

    public static final Intent createSurveyIntent(Context context,
                                                  long surveyId,
                                                  boolean isEditable,
                                                  int successTitle,
                                                  int successMessage,
                                                  AnswerSink interceptor,
                                                  boolean isConfidential) {
        // Throws before any SurveyArg or Intent is created when context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        SurveyArg surveyArg = new SurveyArg(surveyId, isEditable, successTitle, successMessage, interceptor, isConfidential);
        // The whole SurveyArg goes under the single key "survey_arg" rather than one extra per
        // field.
        Intent intentPutExtra = new Intent(context, SurveyActivity.class).putExtra("survey_arg", surveyArg);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
        return intentPutExtra;
    }

    public static final Intent createSurveyIntentFor(Context context, SurveyApi.Survey survey) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(survey, "survey");
        // Resource ids 0 and a null sink mean SurveyResultNavigator uses its default title and
        // reports no reward.
        return createSurveyIntent(context, survey.id, survey.editable, 0, 0, null, survey.confidential);
    }

    /**
     * Creates blank activity intent for {@link SurveyActivity}.
     *
     * @see #createSurveyIntentFor(Context, SurveyApi.Survey)
     * @see #createSurveyIntent(Context, long, boolean, int, int, AnswerSink, boolean)
     */
    public static final Intent createBlankIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The intent carries no extras, so no SurveyArg arrives with it.
        return new Intent(context, SurveyActivity.class);
    }

}
