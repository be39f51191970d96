package com.fendanix.android;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.help.root.HelpRootActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zendesk.support.HelpCenterContent;
import zendesk.support.guide.HelpCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Help center: the categories come from the help-center stand-in; tapping one opens its articles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class HelpCenterTest {

    @Test
    public void aCategoryOpensItsArticles() {
        HelpCenterContent.clear();
        HelpCenterContent.addCategory(901, "Getting paid", "Cashouts and rewards");
        HelpCenterContent.addSection(9011, 901, "Cashouts");
        HelpCenterContent.addArticle(90111, 9011, "How long does a cashout take?", "Up to three days.");
        LoginEmailActivity login = LoggedIn.demo();
        HelpRootActivity help = Robolectric.buildActivity(HelpRootActivity.class, new Intent(login, HelpRootActivity.class)).setup().get();
        ViewGroup topics = help.findViewById(R.id.topics);
        AppRun.idleUntil(() -> topics.getChildCount() > 0);
        assertEquals("Getting paid", ((TextView) topics.getChildAt(0)).getText().toString());
        topics.getChildAt(0).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), next.getComponent().getClassName());
    }
}
