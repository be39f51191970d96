/*
 * Runs the dashboard onboarding one second after start, on the main thread: first a
 * complete-profile tooltip, then a coin tooltip. Tapping the profile step marks it, starts the
 * essential demographics flow and finishes the activity. Tapping the coin step marks the game,
 * turns show off, finishes the activity, navigates and tracks completion. showcaseShowing blocks
 * restarts while a tooltip is visible, and cancel removes the pending handler step.
 */
package app.showcase;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import app.flags.FlagChecker;
import navigation.Navigator;
import app.util.ViewExtensionsKt;

import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.prefs.PreferencesManager;
import co.mobiwise.materialintro.view.MaterialIntroView;

/**
 * Drives the dashboard onboarding: first the complete-profile step, then the nortetro coin step.
 * Prefs record each step so it runs only once.
 */
public final class DashboardShowcaseController {
    private final AppCompatActivity activity;
    private final DemographicsHelper demographicsHelper;
    private final DashboardShowcasePrefs prefs;
    private final FlagChecker devUtil;
    private final Handler handler;
    private final Navigator navigator;
    private final PreferencesManager showcaseHelper;
    private boolean showcaseShowing;

    public DashboardShowcaseController(AppCompatActivity activity, DemographicsHelper demographicsHelper, DashboardShowcasePrefs prefs, FlagChecker devUtil, Navigator navigator) {
        this.activity = activity;
        this.demographicsHelper = demographicsHelper;
        this.prefs = prefs;
        this.devUtil = devUtil;
        this.navigator = navigator;
        this.handler = new Handler(Looper.getMainLooper());
        this.showcaseHelper = new PreferencesManager(this.activity);
    }

    /**
     * Passing true sets the lock view to GONE and passing false sets it to VISIBLE; a missing view
     * is ignored.
     */
    private final void setLockVisible(boolean visible) {
        View lockView = this.activity.findViewById(R.id.showcase_lock);
        if (lockView != null) {
            lockView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Lets start schedule again and resets the intro library's stored state.
     */
    private final void dismissShowcase() {
        this.showcaseShowing = false;
        this.showcaseHelper.resetAll();
    }

    /**
     * Shows the profile step when its pref is unset and basics are incomplete; otherwise shows the
     * coin step when the game pref is unset. Example: profile pref false with basics complete goes
     * straight to the coin step. When both prefs are set, nothing happens.
     */
    private final void showNextStep() {
        if (!this.prefs.nortetroCompleteDemographics() && !this.demographicsHelper.isBasicCompleted()) {
            this.showCompleteProfileStep();
        } else if (!this.prefs.nortetroGame()) {
            this.showNortetroStep();
        }
    }

    /**
     * The lock view is hidden first. If the container is missing, the lock stays hidden and
     * showcaseShowing stays false, so a later start can try again.
     */
    private final void showCompleteProfileStep() {
        this.setLockVisible(true);
        View view = this.activity.findViewById(R.id.complete_profile_container);
        if (view != null) {
            ViewParent parent = view.getParent();

            parent.requestChildFocus(view, view);
            // Set before the tooltip is shown, so start ignores calls while it is up.
            this.showcaseShowing = true;
            this.setLockVisible(false);
            DashboardShowcaseController self = this;
            new MaterialIntroView.Builder(this.activity).enableDotAnimation(false).enableIcon(false).setTarget(view).setListener(it -> onCompleteProfileTapped(self, it))
                    .setTargetPadding(ViewExtensionsKt.dpToPx(16)).setShape(ShapeType.RECTANGLE).setConfiguration(ShowcaseExtensions.defaultStyle(null)).show();

        }
    }

    /**
     * Guarded by the pref, so a tap after the step is recorded does nothing. The pref is written
     * before demographics start, so the next scheduled step goes to the coin tooltip.
     */
    private static final void onCompleteProfileTapped(DashboardShowcaseController controller, String it) {
        if (!controller.prefs.nortetroCompleteDemographics()) {
            controller.dismissShowcase();
            controller.prefs.nortetroCompleteDemographics(true);
            controller.demographicsHelper.startEssentialDemographics(controller.activity);
            controller.activity.finish();

        }
    }

    /**
     * Same sequence as the profile step, but with a circular highlight padded 30 dp around the
     * coin container and an info text.
     */
    private final void showNortetroStep() {
        this.setLockVisible(true);
        View view = this.activity.findViewById(R.id.coin_image_container);
        if (view != null) {
            ViewParent parent = view.getParent();

            parent.requestChildFocus(view, view);
            this.showcaseShowing = true;
            this.setLockVisible(false);
            DashboardShowcaseController self = this;
            MaterialIntroView tooltip = new MaterialIntroView.Builder(this.activity).enableDotAnimation(false).enableIcon(false).setTarget(view).setInfoText(this.activity.getString(R.string.showcase_nortetro_text))
                    .setListener(it -> onNortetroTapped(self, it)).setTargetPadding(ViewExtensionsKt.dpToPx(30)).setShape(ShapeType.CIRCLE)
                    .setConfiguration(ShowcaseExtensions.defaultStyle(null)).show();

            // The title and refresh run only after the tooltip reports that it is shown.
            ShowcaseExtensions.doOnShown(tooltip, () -> onNortetroShown(tooltip, self));

        }
    }

    /**
     * Only the first tap acts, because it checks the game pref. It writes that pref and turns show
     * off, which makes shouldSkip true for every later start. It then finishes the activity,
     * navigates from it and logs completion.
     */
    private static final void onNortetroTapped(DashboardShowcaseController controller, String it) {
        if (!controller.prefs.nortetroGame()) {
            controller.dismissShowcase();
            controller.prefs.nortetroGame(true);
            controller.prefs.show(false);
            controller.activity.finish();
            controller.navigator.navigate(controller.activity);
            AnalyticsTracker.trackOnboardComplete();

        }
    }

    private static final void onNortetroShown(MaterialIntroView tooltip, DashboardShowcaseController controller) {
        ShowcaseExtensions.setTitle(tooltip, controller.activity.getString(R.string.showcase_nortetro_title));
        ShowcaseExtensions.refresh(tooltip);

    }

    /**
     * Does nothing while a tooltip is showing or when shouldSkip holds. Otherwise it resets intro
     * state, shows the lock view and keeps a single pending step, run after 1000 ms.
     */
    public final void start() {
        if (!this.showcaseShowing) {
            if (this.shouldSkip()) {
                return;
            }
            this.dismissShowcase();
            this.setLockVisible(false);
            this.handler.removeCallbacksAndMessages(null);
            DashboardShowcaseController self = this;
            this.handler.postDelayed(() -> runPendingStep(self), 1000L);

        }
    }

    /**
     * True when prefs say not to show or when the flag checker is enabled.
     */
    private final boolean shouldSkip() {
        return !this.prefs.show() || this.devUtil.isEnabled();
    }

    private static final void runPendingStep(DashboardShowcaseController controller) {
        controller.showNextStep();
    }

    /**
     * Removes only the queued step; a visible tooltip stays.
     */
    public final void cancel() {
        this.handler.removeCallbacksAndMessages(null);
    }
}
