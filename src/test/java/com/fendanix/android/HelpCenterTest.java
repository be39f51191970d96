/*
 * Drives the help screens with content seeded into HelpCenterContent after LoggedIn.demo logs in.
 * The first test checks that the root screen lists the seeded category, and that a topic row and
 * the tickets button start the article and request lists. The second opens search from the help
 * center toolbar and tries one query that matches and one that finds nothing.
 */
package com.fendanix.android;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.ui.help.search.HelpSearchActivity;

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
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.requests.RequestListActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Help center: the categories come from the help-center stand-in; tapping one opens its articles; my tickets; the search screen finds cached articles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class HelpCenterTest {

    @Test
    public void aCategoryOpensItsArticles() {
        HelpCenterContent.clear();
        // The ids link the seed: section 9011 names 901 as its category, and article 90111 names
        // 9011 as its section, so the article sits under the category that the first row shows.
        HelpCenterContent.addCategory(901, "Getting paid", "Cashouts and rewards");
        HelpCenterContent.addSection(9011, 901, "Cashouts");
        HelpCenterContent.addArticle(90111, 9011, "How long does a cashout take?", "Up to three days.");
        // The returned login activity is used only as the Context for the help screen's Intent.
        LoginEmailActivity login = LoggedIn.demo();
        HelpRootActivity help = Robolectric.buildActivity(HelpRootActivity.class, new Intent(login, HelpRootActivity.class)).setup().get();
        ViewGroup topics = help.findViewById(R.id.topics);
        // The topic rows are added asynchronously, so the test waits for a first child before it
        // reads that child's text.
        AppRun.idleUntil(() -> topics.getChildCount() > 0);
        assertEquals("Getting paid", ((TextView) topics.getChildAt(0)).getText().toString());
        topics.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the tickets click
        // below is checked against its own intent and not this one.
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), next.getComponent().getClassName());
        help.findViewById(R.id.tickets).performClick();
        assertEquals(RequestListActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFromTheHelpCenterFindsAnArticle() {
        HelpCenterContent.clear();
        HelpCenterContent.addCategory(901, "Getting paid", "Cashouts and rewards");
        HelpCenterContent.addSection(9011, 901, "Cashouts");
        HelpCenterContent.addArticle(90111, 9011, "How long does a cashout take?", "Up to three days.");
        LoginEmailActivity login = LoggedIn.demo();
        HelpCenterActivity center = Robolectric.buildActivity(HelpCenterActivity.class, new Intent(login, HelpCenterActivity.class)).setup().get();
        Toolbar toolbar = center.findViewById(R.id.support_toolbar);
        // The custom search item may not be in the toolbar menu right after setup, so the test
        // waits for it before triggering it by id.
        AppRun.idleUntil(() -> toolbar.getMenu().findItem(R.id.fragment_help_menu_search_custom) != null);
        toolbar.getMenu().performIdentifierAction(R.id.fragment_help_menu_search_custom, 0);
        Intent search = shadowOf(center).getNextStartedActivity();
        assertEquals(HelpSearchActivity.class.getName(), search.getComponent().getClassName());

        // Replaying the started intent builds the search screen with whatever extras the help
        // center put on it.
        HelpSearchActivity activity = Robolectric.buildActivity(HelpSearchActivity.class, search).setup().get();
        ((EditText) activity.findViewById(R.id.search_input)).setText("cashout");
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        // 'cashout' occurs in the seeded article's title, and results arrive asynchronously, so
        // the test waits for a row.
        AppRun.idleUntil(() -> results.getChildCount() > 0);
        assertEquals("How long does a cashout take?", ((TextView) results.getChildAt(0).findViewById(R.id.title)).getText().toString());
        results.getChildAt(0).performClick();
        assertEquals(ViewArticleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.search_input)).setText("lottery");
        // 'lottery' matches no seeded article, so the empty text is expected; isShown is true only
        // when the view and all its ancestors are visible.
        AppRun.idleUntil(() -> activity.findViewById(R.id.empty_text).isShown());
        assertEquals("No articles match your search", ((TextView) activity.findViewById(R.id.empty_text)).getText().toString());
    }
}
