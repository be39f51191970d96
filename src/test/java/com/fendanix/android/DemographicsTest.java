/*
 * Robolectric tests walk the demographic survey flow one screen at a time, starting from a demo
 * login made by LoggedIn.demo. No activity runs by itself: each test pops the next recorded start
 * Intent from a shadow, builds that activity with Robolectric, and waits on AppRun.idleUntil for
 * the app's asynchronous work. The survey's current step is looked up as the fragment tagged
 * "current". Stage progress is read through DemographicsHelper over the same UserPrefs the app
 * writes. The last test enters through DemographicsProxyActivity and checks step commits at the
 * backend with Seeds.stepCommitted, driving the website step's timers with the main looper's
 * clock.
 */
package com.fendanix.android;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.poll.ui.FormFragment;
import app.poll.ui.ReorderFragment;
import app.poll.ui.UrlFragment;
import app.poll.ui.WebFragment;
import backend.Seeds;
import survey.binding.SurveyWebBinding;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Demographics: with no stage done, the essential stage's intro opens its survey; answering it completes the stage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DemographicsTest {

    @Test
    public void theEssentialStageIsOfferedFirstAndOpensItsSurvey() {
        LoginEmailActivity login = LoggedIn.demo();
        // The preferences come from the application context, the same store the app's screens
        // write to.
        UserPrefs userPrefs = Esperandro.getPreferences(UserPrefs.class, RuntimeEnvironment.getApplication());
        DemographicsHelper helper = new DemographicsHelper(userPrefs);
        // This is a precondition: a fresh demo login has not completed the basic stage, which is
        // the starting state the rest of the test relies on.
        assertFalse(helper.isBasicCompleted());
        helper.launchDemographics(login);
        // getNextStartedActivity removes the Intent it returns, so each call yields the next start
        // in order. The application's shadow sees this start even though launchDemographics was
        // given the login activity.
        Intent intro = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DemographicsIntroActivity.class.getName(), intro.getComponent().getClassName());

        // setup() takes the activity through create, start, resume and visible, so its button is
        // laid out and can take a click.
        DemographicsIntroActivity activity = Robolectric.buildActivity(DemographicsIntroActivity.class, intro).setup().get();
        activity.findViewById(R.id.button).performClick();
        // Waiting for the intro to finish makes sure the survey's start is recorded before it is
        // popped.
        AppRun.idleUntil(activity::isFinishing);
        Intent survey = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DemographicSurveyActivity.class.getName(), survey.getComponent().getClassName());
        // The survey must open for the essential stage: the id in the "survey_arg" extra is
        // compared with the id the helper reports for that stage.
        assertEquals(helper.getDemographicsStatus().essential.id, ((SurveyIntents.SurveyArg) survey.getSerializableExtra("survey_arg")).getSurveyId());
    }

    @Test
    public void answeringTheEssentialStageMarksItCompleted() {
        LoginEmailActivity login = LoggedIn.demo();
        // This is the same preference store the survey writes completion into; it is polled at the
        // end of the test.
        UserPrefs userPrefs = Esperandro.getPreferences(UserPrefs.class, RuntimeEnvironment.getApplication());
        DemographicsHelper helper = new DemographicsHelper(userPrefs);
        helper.launchDemographics(login);
        DemographicsIntroActivity intro = Robolectric.buildActivity(DemographicsIntroActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        intro.findViewById(R.id.button).performClick();
        AppRun.idleUntil(intro::isFinishing);
        DemographicSurveyActivity survey = Robolectric.buildActivity(DemographicSurveyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The survey's first step loads asynchronously, so the test waits until the current
        // fragment is a FormFragment.
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") instanceof FormFragment);
        Fragment location = survey.getSupportFragmentManager().findFragmentByTag("current");
        // The step's root view carries its data binding, which exposes the two autocomplete
        // inputs.
        AutoCompleteSurveyBinding form = DataBindingUtil.getBinding(location.requireView());
        // Each input's suggestions arrive asynchronously. The first suggestion is picked by
        // calling the item listener directly with position 0 and a null parent and view. The
        // primary input is only waited on after the secondary pick.
        AppRun.idleUntil(() -> form.secondaryInput.getAdapter().getCount() > 0);
        form.secondaryInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppRun.idleUntil(() -> form.primaryInput.getAdapter().getCount() > 0);
        form.primaryInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Runs posted main-thread work so both picks are applied before confirming.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm is pressed twice. The step only counts as left once the current fragment is no
        // longer this instance, which the next wait checks by identity.
        location.requireView().findViewById(R.id.confirm_button).performClick();
        location.requireView().findViewById(R.id.confirm_button).performClick();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") != location);
        // The next step's content view is a RadioGroup; clicking its first child selects the first
        // option.
        RadioGroup gender = survey.getSupportFragmentManager().findFragmentByTag("current").requireView().findViewById(R.id.content);
        gender.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        survey.getSupportFragmentManager().findFragmentByTag("current").requireView().findViewById(R.id.confirm_button).performClick();

        // Completion shows up in the stored status only after the survey commits, so the test
        // polls for it.
        AppRun.idleUntil(() -> userPrefs.demographicsStatus().essential.completed);
        // A helper built afresh over the same preferences still reports the basic stage as
        // incomplete, so answering the essential stage alone does not complete basic.
        assertFalse(new DemographicsHelper(userPrefs).getDemographicsStatus().basic.completed);
    }

    @Test
    public void theSupplementarySurveysReorderWebsiteAndLinkStepsEachCommit() {
        LoginEmailActivity login = LoggedIn.demo();
        // Opens the proxy for survey 46 with the flag set; its start is recorded on the login
        // activity's shadow.
        DemographicsProxyActivity.start(login, 46, true);
        DemographicsProxyActivity proxy = Robolectric.buildActivity(DemographicsProxyActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The proxy starts the survey activity and then finishes; that start is read from the
        // proxy's shadow.
        AppRun.idleUntil(proxy::isFinishing);
        DemographicSurveyActivity survey = Robolectric.buildActivity(DemographicSurveyActivity.class,
                shadowOf(proxy).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") instanceof ReorderFragment);
        // Registers a browser activity for ACTION_VIEW on the catalogue link in the shadow package
        // manager, so that intent resolves to an activity when the link step opens it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.View";
        shadowOf(survey.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://freshmart.example/catalogue")), browser);
        Fragment reorder = survey.getSupportFragmentManager().findFragmentByTag("current");
        // Lets the reorder list settle before its confirm button is used.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = reorder.requireView().findViewById(R.id.confirm_button);
        confirm.performClick();
        if (confirm.isEnabled()) {
            confirm.performClick(); // the first press may only scroll to the end
        }
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") instanceof WebFragment);

        // The website step keeps to the page's own host, reminds a minute before its time limit and commits at it.
        Fragment web = survey.getSupportFragmentManager().findFragmentByTag("current");
        // Binds to the web step's existing view to read its message, web view and timestamp.
        SurveyWebBinding page = SurveyWebBinding.bind(web.requireView());
        assertEquals("freshmart.example", page.messageText.getText().toString());
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // Returning false lets the WebView load a subdomain of the shown host itself; returning
        // true keeps the WebView from loading a URL on another host.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "https://shop.freshmart.example/milk"));
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://ads.example/"));
        // The reminder stays hidden while more than a minute is left.
        assertEquals(View.GONE, page.timestampText.getVisibility());
        // Moving the looper's clock 29 minutes reaches one minute before the 30-minute limit, so
        // the reminder appears. One more minute reaches 30, and the step commits and moves on to a
        // UrlFragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertEquals(View.VISIBLE, page.timestampText.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AppRun.idleUntil(() -> survey.getSupportFragmentManager().findFragmentByTag("current") instanceof UrlFragment);
        // Step 462 of survey 46 must be committed at the backend once the time runs out.
        assertTrue(Seeds.stepCommitted(AppRun.backend(), 46, 462));

        // The link step opens the link in a browser and commits a second later.
        assertEquals("https://freshmart.example/catalogue", shadowOf(survey).getNextStartedActivity().getDataString());
        // One more second of clock time triggers the link step's commit of step 463, which is
        // awaited because it does not land at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.idleUntil(() -> Seeds.stepCommitted(AppRun.backend(), 46, 463));
    }
}
