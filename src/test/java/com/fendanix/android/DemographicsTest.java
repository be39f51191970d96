package com.fendanix.android;

import android.content.Intent;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.common.surveys.ui.SurveyIntents;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.survey.demographics.DemographicSurveyActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;
import com.fendanix.android.ui.survey.demographics.DemographicsIntroActivity;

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

/** Demographics: with no stage done, the essential stage's intro opens its survey. */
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
}
