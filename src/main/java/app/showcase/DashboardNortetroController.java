/*
 * Schedules the dashboard nortetro step on the main thread two seconds after start. It then
 * chooses between a complete-profile tooltip, the showcase game screen, and only hiding the lock
 * view. showcaseShowing blocks restarts while a tooltip is up, and the handler holds the one
 * pending step that cancel removes. The choice reads two dashboard prefs and the demographics
 * helper.
 */
package app.showcase;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.R;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.ui.showcase.ShowcaseNortetroActivity;
import com.fendanix.android.ui.nortetro.NortetroActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import app.flags.FlagChecker;
import app.util.ViewExtensionsKt;

import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.prefs.PreferencesManager;
import co.mobiwise.materialintro.view.MaterialIntroView;

/**
 * Dashboard nortetro onboarding. It prompts for the profile step, then opens the showcase game
 * screen once demographics are complete.
 */
public final class DashboardNortetroController {

    private final AppCompatActivity activity;
    private final DashboardShowcasePrefs prefs;
    private final FlagChecker devUtil;
    private final DemographicsHelper demographicsHelper;
    private final PreferencesManager showcaseHelper;

    private boolean showcaseShowing;
    private final Handler handler;

    public DashboardNortetroController(
            AppCompatActivity activity,
            DashboardShowcasePrefs prefs,
            FlagChecker devUtil,
            DemographicsHelper demographicsHelper
    ) {
        this.activity = activity;
        this.prefs = prefs;
        this.devUtil = devUtil;
        this.demographicsHelper = demographicsHelper;

        showcaseHelper = new PreferencesManager(activity);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Passing true sets the lock view to GONE and passing false sets it to VISIBLE; when the
     * layout has no such view, nothing happens.
     */
    private void setLockVisible(boolean visible) {
        View lockView = activity.findViewById(R.id.showcase_lock);
        if (lockView != null) {
            lockView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    private void openNortetroScreen() {
        setLockVisible(true);
        activity.startActivityForResult(new Intent(activity, NortetroActivity.class), -1);
    }

    /**
     * Hides the lock view before launching. Request code -1 means no result comes back, the same
     * as in openNortetroScreen.
     */
    private void openNortetroShowcase() {
        setLockVisible(true);
        activity.startActivityForResult(new Intent(activity, ShowcaseNortetroActivity.class), -1);
    }

    /**
     * Clears the showing flag so that start can schedule again, and resets the intro library's
     * stored state.
     */
    private void dismissShowcase() {
        showcaseShowing = false;
        showcaseHelper.resetAll();
    }

    /**
     * Three cases. Profile pref unset with basics incomplete gives the profile tooltip. Game pref
     * unset with basics complete opens the showcase screen. Anything else only hides the lock
     * view. Example: both prefs false and basics complete selects the second branch.
     */
    private void showNextStep() {
        if (!prefs.nortetroCompleteDemographics() && !demographicsHelper.isBasicCompleted()) {
            showCompleteProfileStep();
        } else if (!prefs.nortetroGame() && demographicsHelper.isBasicCompleted()) {
            openNortetroShowcase();
        } else {
            setLockVisible(true);
        }
    }

    /**
     * The lock view is hidden first, so the early returns for a missing or not-shown view leave it
     * hidden. It becomes visible again only when the tooltip is built.
     */
    private void showCompleteProfileStep() {
        setLockVisible(true);

        View view = activity.findViewById(R.id.nortetro_more_info);
        if (view == null)
            return;
        if (!view.isShown())
            return;

        ViewParent parent = view.getParent();


        // Asks the parent to focus the target so that a scrolling parent can bring it into view
        // before the tooltip is drawn.
        parent.requestChildFocus(view, view);
        // Set before the tooltip is shown, so repeated start calls return early while it is up.
        showcaseShowing = true;
        setLockVisible(false);
        DashboardNortetroController self = this;
        new MaterialIntroView.Builder(activity).enableDotAnimation(false).enableIcon(false).setTarget(view).setListener(it -> onCompleteProfileTapped(self, it))
                .setTargetPadding(ViewExtensionsKt.dpToPx(20)).setShape(ShapeType.RECTANGLE).setConfiguration(ShowcaseExtensions.defaultStyle(null)).show();
    }

    /**
     * Tapping dismisses the tooltip and opens NortetroActivity.
     */
    private static void onCompleteProfileTapped(DashboardNortetroController controller, String it) {
        controller.dismissShowcase();
        controller.openNortetroScreen();
    }

    /**
     * Returns without scheduling when a tooltip is up, when shouldSkip holds, or when the profile
     * pref is set but basics are incomplete. Otherwise it resets state, shows the lock view and
     * queues a single step for 2000 ms later.
     */
    public final void start() {
        if (showcaseShowing)
            return;
        if (shouldSkip())
            return;
        if (isDemographicsPending())
            return;

        dismissShowcase();
        setLockVisible(false);
        // Every queued callback is removed first, so repeated start calls leave only one pending
        // step.
        handler.removeCallbacksAndMessages(null);
        DashboardNortetroController self = this;
        handler.postDelayed(() -> runPendingStep(self), 2000L);
    }

    private static void runPendingStep(DashboardNortetroController controller) {
        controller.showNextStep();
    }

    /**
     * True only when the complete-profile pref is set and the basic demographics are still
     * incomplete.
     */
    private boolean isDemographicsPending() {
        return prefs.nortetroCompleteDemographics() && !demographicsHelper.isBasicCompleted();
    }

    /**
     * Drops any pending step; a tooltip already on screen stays where it is.
     */
    public final void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public final boolean shouldSkip() {
        return !prefs.show() || devUtil.isEnabled();
    }
}
