/*
 * One test covers two screens. On FeedbackActivity, picking the confused reaction shows the FAQ
 * button while the rate button stays hidden. A RateActivity prompt from AppRater, dismissed with
 * "later" after checking do_not_show_again, then keeps a later show() from starting the prompt.
 */
package com.fendanix.android;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogBindingBase;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.RaterPrefs;
import com.fendanix.android.ui.feedback.FeedbackActivity;
import com.fendanix.android.ui.feedback.RateActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.devland.esperandro.Esperandro;
import rating.AppRater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback: a reaction shows its own action; the rating prompt remembers "don't show again". */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class FeedbackTest {

    @Test
    public void aReactionShowsItsActionAndTheRatingPromptCanBeSilenced() {
        LoginEmailActivity login = LoggedIn.demo();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent(login, FeedbackActivity.class)).setup().get();
        View faq = feedback.findViewById(R.id.faqBtn);
        assertEquals(View.GONE, faq.getVisibility());
        // The reaction views belong to the binding found from the FAQ button's view.
        DataBindingUtil.<DialogBindingBase>findBinding(faq).confusedText.performClick();
        assertEquals(View.VISIBLE, faq.getVisibility());
        assertEquals(View.GONE, feedback.findViewById(R.id.rateBtn).getVisibility());
        faq.performClick();
        // The FAQ button starts an activity; only the fact that something started is checked.
        assertNotNull(shadowOf(feedback).getNextStartedActivity());

        RaterPrefs prefs = Esperandro.getPreferences(RaterPrefs.class, RuntimeEnvironment.getApplication());
        AppRater rater = new AppRater(RuntimeEnvironment.getApplication(), prefs);
        // show() records the prompt's start on the application's shadow.
        rater.show();
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RateActivity.class.getName(), prompt.getComponent().getClassName());
        RateActivity rate = Robolectric.buildActivity(RateActivity.class, prompt).setup().get();
        ((CheckBox) rate.findViewById(R.id.do_not_show_again)).setChecked(true);
        rate.findViewById(R.id.later).performClick();
        assertTrue(rate.isFinishing());
        // The last shown time is reset to zero before showing again, so the missing prompt rests
        // on the checkbox rather than on a recent showing.
        prefs.lastTime(0L);
        rater.show();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
