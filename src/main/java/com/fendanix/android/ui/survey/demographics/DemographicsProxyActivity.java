/*
 * Calls no setContentView. It turns a survey id and a cancellable flag carried in the intent into
 * a running DemographicSurveyActivity and then finishes. onCreate injects surveyApi, requests the
 * survey by id with io scheduling, starts the survey activity with each result and the same flag,
 * and finishes once the request completes or fails. The static start and Companion.startDefault
 * both route into Companion.start, which builds the intent, and the extras are read back through
 * ExtraProperty pairs of getter and putter lambdas.
 */
package com.fendanix.android.ui.survey.demographics;

import app.util.RxExtensionsKt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;

import com.fendanix.android.app.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import rx.Observable;

import survey.SurveyApi;

public final class DemographicsProxyActivity extends BaseActivity {
    /**
     * Index 0 is surveyId and index 1 is cancellable; getSurveyId and isCancellable rely on this
     * order.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DemographicsProxyActivity.class, "surveyId", "getSurveyId()J", 0)), Reflection.property1(new PropertyReference1Impl(DemographicsProxyActivity.class, "cancellable", "getCancellable()Z", 0))};
    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, which reach the companion's start under this name. */
    public static void start(Context context, long surveyId, boolean cancellable) {
        Companion.start(context, surveyId, cancellable);
    }
    /**
     * A missing extra reads as 0, and that 0 is then passed unchanged to getSurvey.
     */
    private final ExtraProperty surveyId = new ExtraProperty(new LongExtraGetter(0L), LongExtraPutter.INSTANCE);
    public SurveyApi surveyApi;
    /**
     * Reads true when the intent carries no cancellable boolean.
     */
    private final ExtraProperty cancellable = new ExtraProperty(new BooleanExtraGetter(true), BooleanExtraPutter.INSTANCE);

    @Override
    public void onBackPressed() {
        // When the proxy is not cancellable, back does not close it while the request runs.
        if (isCancellable()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before getSurveyApi on the next line, which throws while surveyApi is null.
        App.from(this).getUserPanelProvider().inject(this);
        Observable survey = getSurveyApi().getSurvey(getSurveyId());
        Intrinsics.checkNotNullExpressionValue(survey, "survey(...)");
        DemographicsProxyActivity activity = this;
        // Finishes on completion or on error, so a failed request also closes the proxy. Only
        // the scheduling wraps this request, whereas the intro screen also adds
        // bindActivityLifecycle.
        Observable terminating = RxExtensionsKt.applyIoScheduling(survey).doOnTerminate(() -> finishOnTerminate(activity));
        Intrinsics.checkNotNullExpressionValue(terminating, "doOnTerminate(...)");
        // Each emitted survey starts one DemographicSurveyActivity. On an error nothing is started
        // and only the finish runs.
        subscribeWithLifecycle(terminating, result -> {
            startDemographicSurvey((SurveyApi.Survey) result);
            return Unit.INSTANCE;
        });
    }

    private final boolean isCancellable() {
        return ((Boolean) this.cancellable.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    private final long getSurveyId() {
        // The stored value is read as a Number and narrowed with longValue.
        return ((Number) this.surveyId.getValue(this, $$delegatedProperties[0])).longValue();
    }

    /**
     * Called from doOnTerminate for both completion and error.
     */
    private static final void finishOnTerminate(DemographicsProxyActivity demographicsProxyActivity) {
        Intrinsics.checkNotNullParameter(demographicsProxyActivity, "this$0");
        demographicsProxyActivity.finish();
    }

    private final void startDemographicSurvey(SurveyApi.Survey survey) {
        // Forwards this proxy's cancellable flag, so the survey keeps the same back behaviour.
        DemographicSurveyActivity.Companion.start(this, survey, isCancellable());
    }

    public final SurveyApi getSurveyApi() {
        SurveyApi surveyApi = this.surveyApi;
        if (surveyApi != null) {
            return surveyApi;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the return after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("surveyApi");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Bit 4 of the mask marks an omitted cancellable argument, which then defaults to true.
        public static void startDefault(Companion companion, Context context, long surveyId, boolean cancellable, int mask, Object unused) {
            // Example: mask 4 with cancellable false starts with cancellable true, while mask 0
            // passes cancellable through unchanged. Other bits and unused are ignored.
            companion.start(context, surveyId, (mask & 4) != 0 ? true : cancellable);
        }

        public final void start(Context context, long surveyId, boolean cancellable) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, DemographicsProxyActivity.class);
            // Writes the extras under "surveyId" and "cancellable". The static start and
            // startDefault both reach this method.
            intent.putExtra("surveyId", surveyId);
            intent.putExtra("cancellable", cancellable);
            context.startActivity(intent);
        }
    }

    public static final class LongExtraGetter extends Lambda<Long> implements Function2<Intent, String, Long> {
        final long defaultValue;

        public LongExtraGetter(long defaultValue) {
            super(2);
            this.defaultValue = defaultValue;
        }

        @Override
        public final Long invoke(Intent intent, String name) {
            Intrinsics.checkNotNullParameter(intent, "$this$$receiver");
            Intrinsics.checkNotNullParameter(name, "it");
            // Returns the defaultValue given at construction, which is 0 for surveyId, when no
            // long exists under name.
            return intent.getLongExtra(name, this.defaultValue);
        }
    }

    public static final class LongExtraPutter extends Lambda<Unit> implements Function3<Intent, String, Long, Unit> {
        public static final LongExtraPutter INSTANCE = new LongExtraPutter();

        public LongExtraPutter() {
            super(3);
        }

        @Override
        public final Unit invoke(Intent intent, String name, Long value) {
            // Unboxes value and delegates to the primitive overload, so a null Long throws
            // NullPointerException.
            invoke(intent, name, value.longValue());
            return Unit.INSTANCE;
        }

        /**
         * Writes the value as a long extra after the non-null checks.
         */
        public final void invoke(Intent intent, String name, long value) {
            Intrinsics.checkNotNullParameter(intent, "$this$$receiver");
            Intrinsics.checkNotNullParameter(name, "name");
            intent.putExtra(name, value);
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
            // Falls back to the defaultValue given at construction, which is true for cancellable.
            return intent.getBooleanExtra(name, this.defaultValue);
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
            // Unboxes value, so a null Boolean throws NullPointerException.
            intent.putExtra(name, value.booleanValue());
            return Unit.INSTANCE;
        }
    }
}
