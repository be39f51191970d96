package com.fendanix.android;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.poll.ui.FormFragment;
import app.poll.ui.ReorderFragment;
import survey.binding.AutoCompleteSurveyBinding;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.common.surveys.ui.SurveyIntents;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.survey.demographics.DemographicSurveyActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;
import com.fendanix.android.ui.survey.demographics.DemographicsIntroActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Demographics: with no stage done, the essential stage's intro opens its survey; answering it completes the stage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DemographicsTest {

    @Test
    public void theEssentialStageIsOfferedFirstAndOpensItsSurvey() {
        LoginEmailActivity login = LoggedIn.demo();
        UserPrefs userPrefs = Esperandro.getPreferences(UserPrefs.class, RuntimeEnvironment.getApplication());
        DemographicsHelper helper = new DemographicsHelper(userPrefs);
        assertFalse(helper.isBasicCompleted());
        helper.launchDemographics(login);
        Intent intro = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DemographicsIntroActivity.class.getName(), intro.getComponent().getClassName());

        DemographicsIntroActivity activity = Robolectric.buildActivity(DemographicsIntroActivity.class, intro).setup().get();
        activity.findViewById(R.id.button).performClick();
        AppRun.idleUntil(activity::isFinishing);
        Intent survey = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DemographicSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(helper.getDemographicsStatus().essential.id, ((SurveyIntents.SurveyArg) survey.getSerializableExtra("survey_arg")).getSurveyId());
    }

    @Test
    public void answeringTheEssentialStageMarksItCompleted() {
        LoginEmailActivity login = LoggedIn.demo();
        UserPrefs userPrefs = Esperandro.getPreferences(UserPrefs.class, RuntimeEnvironment.getApplication());
        DemographicsHelper helper = new DemographicsHelper(userPrefs);
        helper.launchDemographics(login);
        DemographicsIntroActivity intro = Robolectric.buildActivity(DemographicsIntroActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        intro.findViewById(R.id.button).performClick();
        AppRun.idleUntil(intro::isFinishing);
        DemographicSurveyActivity survey = Robolectric.buildActivity(DemographicSurveyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") instanceof FormFragment);
        Fragment location = survey.getSupportFragmentManager().findFragmentByTag("current");
        AutoCompleteSurveyBinding form = DataBindingUtil.getBinding(location.requireView());
        AppRun.idleUntil(() -> form.secondaryInput.getAdapter().getCount() > 0);
        form.secondaryInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppRun.idleUntil(() -> form.primaryInput.getAdapter().getCount() > 0);
        form.primaryInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        location.requireView().findViewById(R.id.confirm_button).performClick();
        location.requireView().findViewById(R.id.confirm_button).performClick();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != location);
        RadioGroup gender = survey.getSupportFragmentManager().findFragmentByTag("current").requireView().findViewById(R.id.content);
        gender.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        survey.getSupportFragmentManager().findFragmentByTag("current").requireView().findViewById(R.id.confirm_button).performClick();

        AppRun.idleUntil(() -> userPrefs.demographicsStatus().essential.completed);
        assertFalse(new DemographicsHelper(userPrefs).getDemographicsStatus().basic.completed);
    }

    @Test
    public void confirmingTheSupplementaryReorderStepMovesOn() {
        LoginEmailActivity login = LoggedIn.demo();
        DemographicsProxyActivity.start(login, 46, true);
        DemographicsProxyActivity proxy = Robolectric.buildActivity(DemographicsProxyActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(proxy::isFinishing);
        DemographicSurveyActivity survey = Robolectric.buildActivity(DemographicSurveyActivity.class,
                shadowOf(proxy).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") instanceof ReorderFragment);
        Fragment reorder = survey.getSupportFragmentManager().findFragmentByTag("current");
        shadowOf(Looper.getMainLooper()).idle();
        reorder.requireView().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reorder.requireView().findViewById(R.id.confirm_button).performClick();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != reorder);
    }
}
