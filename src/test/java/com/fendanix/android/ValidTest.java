/*
 * Builds each result screen with Robolectric from the intent its companion factory returns and
 * reads its views. ValidActivity's message is given as "<b>Sent</b>" and must show as plain
 * "Sent". Its close button must read OK and finish with RESULT_OK. ValidHelpActivity is built with
 * a help section, and its visible FAQ button must start another activity and finish the screen.
 */
package com.fendanix.android;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.ValidActivity;
import com.fendanix.android.ui.ValidHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.support.zendesk.HelpCenterSection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result screens: a valid outcome reports OK; an invalid one with help opens its article. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ValidTest {

    @Test
    public void resultScreensShowTheOutcomeAndItsHelp() {
        Application app = RuntimeEnvironment.getApplication();
        ValidActivity valid = Robolectric.buildActivity(ValidActivity.class, ValidActivity.Companion.createIntentDefaults(
                ValidActivity.Companion, app, "Done", "<b>Sent</b>", 0, false, false, 0x38, null)).setup().get();
        assertEquals("Done", ((TextView) valid.findViewById(R.id.title)).getText().toString());
        assertEquals("Sent", ((TextView) valid.findViewById(R.id.message)).getText().toString());
        assertEquals("OK", ((TextView) valid.findViewById(R.id.close)).getText().toString());
        // performClick calls the click listener straight away on the test thread, so isFinishing
        // and the result code can be read on the next lines without idling a looper.
        valid.findViewById(R.id.close).performClick();
        assertTrue(valid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(valid).getResultCode());

        ValidHelpActivity help = Robolectric.buildActivity(ValidHelpActivity.class, ValidHelpActivity.Companion.createIntent(
                app, "Blocked", "Ask us", true, HelpCenterSection.USER_WARNED_FAQ)).setup().get();
        // This is read before any click, so it is still Activity's default result,
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(help).getResultCode());
        assertEquals("FAQ", ((TextView) help.findViewById(R.id.buttonFAQ)).getText().toString());
        // isShown is true only if the button and every ancestor up to the window are visible, so a
        // button hidden by its container would fail here.
        assertTrue(help.findViewById(R.id.buttonFAQ).isShown());
        help.findViewById(R.id.buttonFAQ).performClick();
        assertNotNull(shadowOf(help).getNextStartedActivity());
        assertTrue(help.isFinishing());
    }
}
