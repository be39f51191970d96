/*
 * Turns a DemographicsPrompt and a cancelable flag carried in the intent into an intro screen and
 * then into a survey launch. Both extras are read lazily through ExtraProperty, each pairing a
 * getter lambda that reads the intent with a putter lambda that writes it. onCreate inflates the
 * binding, injects helper and surveyApi, and fills the image, title, title colour, HTML
 * description and button text from the prompt's resource ids. A click runs loadSurvey, whose
 * result goes to DemographicSurveyActivity with the same cancelable flag, and whose termination
 * finishes this activity.
 */
package com.fendanix.android.ui.survey.demographics;

import app.util.RxExtensionsKt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.text.HtmlCompat;

import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;

import com.fendanix.android.app.App;

import app.databinding.DemographicsIntroBinding;

import app.survey2.DemographicsPrompt;

import java.io.Serializable;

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

import app.util.ContextExtensionsKt;

/**
 * Intro screen for a demographics stage, drawn entirely from the DemographicsPrompt extra. The
 * start button requests a survey, hands it to DemographicSurveyActivity, and then this screen
 * finishes.
 */
public final class DemographicsIntroActivity extends BaseActivity {
    /**
     * Index 0 is behavior and index 1 is cancelable; getBehavior and isCancelable rely on this
     * order.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DemographicsIntroActivity.class, "behavior", "getBehavior()Lcom/fendanix/android/ui/survey/demographics/DemographicsPrompt;", 0)), Reflection.property1(new PropertyReference1Impl(DemographicsIntroActivity.class, "cancelable", "getCancelable()Z", 0))};
    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, which reach the companion's start under this name. */
    public static void start(Context context, DemographicsPrompt prompt, boolean cancelable) {
        Companion.start(context, prompt, cancelable);
    }
    /**
     * Has no default. If the intent lacks the extra, getSerializableExtra returns null and the
     * first field read on getBehavior() in onCreate throws NullPointerException.
     */
    private final ExtraProperty behavior = new ExtraProperty(SerializableExtraGetter.INSTANCE, SerializableExtraPutter.INSTANCE);
    public DemographicsHelper helper;
    /**
     * Reads true when the intent carries no cancelable boolean.
     */
    private final ExtraProperty cancelable = new ExtraProperty(new BooleanExtraGetter(true), BooleanExtraPutter.INSTANCE);
    /**
     * Injected in onCreate and read only from loadSurvey, after a button click.
     */
    public SurveyApi surveyApi;

    private final void loadSurvey() {
        // getSurvey is called with whatever value the prompt's getPromptDelay computes from the
        // injected helper.
        Observable survey = getSurveyApi().getSurvey(getBehavior().getPromptDelay(getHelper()));
        Intrinsics.checkNotNullExpressionValue(survey, "survey(...)");
        DemographicsIntroActivity activity = this;
        // Scheduling is applied first, then bindActivityLifecycle, then doOnTerminate.
        // doOnTerminate finishes the activity on completion and on error alike, so a failed
        // request closes the screen without starting a survey.
        Observable terminating = bindActivityLifecycle(RxExtensionsKt.applyIoScheduling(survey)).doOnTerminate(() -> finishOnTerminate(activity));
        Intrinsics.checkNotNullExpressionValue(terminating, "doOnTerminate(...)");
        // Each emitted survey starts one DemographicSurveyActivity.
        subscribeWithLifecycle(terminating, result -> {
            startDemographicSurvey((SurveyApi.Survey) result);
            return Unit.INSTANCE;
        });
    }

    private static final void finishOnTerminate(DemographicsIntroActivity demographicsIntroActivity) {
        Intrinsics.checkNotNullParameter(demographicsIntroActivity, "this$0");
        demographicsIntroActivity.finish();
    }

    @Override
    public void onBackPressed() {
        // When the screen is not cancelable, the back press is dropped and the screen stays open.
        if (isCancelable()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DemographicsIntroBinding binding = DemographicsIntroBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());
        // Injection can follow the view setup because only loadSurvey needs helper and surveyApi;
        // the prompt comes from the intent, not from injection.
        App.from(this).getUserPanelProvider().inject(this);
        binding.image.setImageResource(getBehavior().iconRes);
        binding.title.setText(getBehavior().titleRes);
        // colorRes is a colour resource id that is resolved to a colour value here. titleRes,
        // descriptionRes and buttonRes are string resource ids.
        binding.title.setTextColor(ContextExtensionsKt.getColorCompat(this, getBehavior().colorRes));
        String description = getString(getBehavior().descriptionRes);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        // The description string is parsed as HTML.
        binding.description.setText(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.button.setText(getBehavior().buttonRes);
        // Every click calls loadSurvey anew, so each tap issues its own request and subscription.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DemographicsIntroActivity.onStartClicked(DemographicsIntroActivity.this, view);
            }
        });
    }

    /**
     * Static target of the click listener; the clicked view is not used.
     */
    private static final void onStartClicked(DemographicsIntroActivity demographicsIntroActivity, View view) {
        Intrinsics.checkNotNullParameter(demographicsIntroActivity, "this$0");
        demographicsIntroActivity.loadSurvey();
    }

    private final DemographicsPrompt getBehavior() {
        // ExtraProperty returns an Object that is cast here, so an extra of another Serializable
        // type throws ClassCastException.
        return (DemographicsPrompt) this.behavior.getValue(this, $$delegatedProperties[0]);
    }

    private final boolean isCancelable() {
        return ((Boolean) this.cancelable.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    private final void startDemographicSurvey(SurveyApi.Survey survey) {
        // Passes this screen's cancelable flag on, so the survey's back handling follows the same
        // setting.
        DemographicSurveyActivity.Companion.start(this, survey, isCancelable());
    }

    public final DemographicsHelper getHelper() {
        DemographicsHelper demographicsHelper = this.helper;
        if (demographicsHelper != null) {
            return demographicsHelper;
        }
        // Throws UninitializedPropertyAccessException while helper is null, so the return after it
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("helper");
        return null;
    }

    public final SurveyApi getSurveyApi() {
        SurveyApi surveyApi = this.surveyApi;
        if (surveyApi != null) {
            return surveyApi;
        }
        // Same throwing pattern as getHelper, here for surveyApi.
        Intrinsics.throwUninitializedPropertyAccessException("surveyApi");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Context context, DemographicsPrompt demographicsBehavior, boolean cancelable) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(demographicsBehavior, "behavior");
            Intent intent = new Intent(context, DemographicsIntroActivity.class);
            // The keys are "behavior" and "cancelable", with one l, unlike the "cancellable" key
            // used by the other demographics activities.
            intent.putExtra("behavior", demographicsBehavior);
            intent.putExtra("cancelable", cancelable);
            return intent;
        }

        public final void start(Context context, DemographicsPrompt demographicsBehavior, boolean cancelable) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(demographicsBehavior, "behavior");
            // Builds the same intent as createIntent and launches it from the given context.
            context.startActivity(createIntent(context, demographicsBehavior, cancelable));
        }
    }

    public static final class SerializableExtraGetter extends Lambda<Serializable> implements Function2<Intent, String, Serializable> {
        public static final SerializableExtraGetter INSTANCE = new SerializableExtraGetter();

        public SerializableExtraGetter() {
            super(2);
        }

        @Override
        public final Serializable invoke(Intent intent, String name) {
            Intrinsics.checkNotNullParameter(intent, "$this$$receiver");
            Intrinsics.checkNotNullParameter(name, "it");
            // Returns null when no extra exists under name.
            return intent.getSerializableExtra(name);
        }
    }

    public static final class SerializableExtraPutter extends Lambda<Unit> implements Function3<Intent, String, Serializable, Unit> {
        public static final SerializableExtraPutter INSTANCE = new SerializableExtraPutter();

        public SerializableExtraPutter() {
            super(3);
        }

        @Override
        public final Unit invoke(Intent intent, String name, Serializable serializable) {
            Intrinsics.checkNotNullParameter(intent, "$this$$receiver");
            Intrinsics.checkNotNullParameter(name, "name");
            intent.putExtra(name, serializable);
            return Unit.INSTANCE;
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
            // Falls back to the defaultValue given at construction, which is true for cancelable.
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
