/*
 * Drives the coupons screen end to end under Robolectric, with a freshly logged-in user. The
 * single test opens CouponsActivity, waits for the tab pages to fill from the backend, then
 * changes the sort order, dismisses the tutorial sheet, opens a coupon's detail, books it, and
 * checks that it reaches the booked tab. The page text comes from the tab helper, which finds each
 * page fragment by tag. findText searches the view tree for an exact text match, and clickText
 * uses it to click a list row. Each wait goes through AppRun.idleUntil, because loading is
 * asynchronous.
 */
package com.fendanix.android;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.coupon.root.CouponsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The coupon tabs, sorting, tutorial, a coupon's detail and booking it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CouponsTest {

    @Test
    public void eachTabListsItsCouponsAndABookedCouponMovesToBooked() {
        // The null argument is passed through as FreshUser.logIn takes it.
        FreshUser.logIn(null);
        CouponsActivity activity = Robolectric.buildActivity(CouponsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class)).setup().get();
        // The fragment in R.id.container hosts the tab labels and the child pages that the tab
        // helper looks up.
        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Both lists load asynchronously, so the test waits until the first page shows milk and
        // the second shows coffee before asserting anything.
        AppRun.idleUntil(() -> tab(tabs, 0).contains("Cashback on milk") && tab(tabs, 1).contains("Bonus coins for coffee"));
        // The first page lists every coupon, so it holds coffee as well as milk.
        assertTrue(tab(tabs, 0), tab(tabs, 0).contains("Bonus coins for coffee"));
        // Each of the three tab labels must be visible and carry some text.
        for (int id : new int[]{R.id.available, R.id.expiring, R.id.booked}) {
            TextView label = tabs.requireView().findViewById(id);
            assertTrue(label.isShown() && label.getText().length() > 0);
        }
        // A coupon that is not yet booked and not expiring must not show up on the expiring or
        // booked pages.
        assertFalse(tab(tabs, 1), tab(tabs, 1).contains("Cashback on milk"));
        assertFalse(tab(tabs, 2), tab(tabs, 2).contains("Cashback on milk"));

        // The sort header opens the sorting sheet, the current sort in the checked colour; picking name ascending reloads the list in that order.
        View all = tabs.getChildFragmentManager().findFragmentByTag("f0").requireView();
        // Under the starting sort, milk comes before coffee in the first page's text.
        assertTrue(tab(tabs, 0), tab(tabs, 0).indexOf("Cashback on milk") < tab(tabs, 0).indexOf("Bonus coins for coffee"));
        // The header shows the short label of the current sort, and clicking that label opens the
        // sheet.
        findText(all, activity.getString(R.string.coupons_sort_coupon_start_date_desc_short)).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // In the sheet, only the current option's full label is drawn in the checked colour.
        assertEquals(activity.getColor(R.color.coupons_sort_option_checked), ((TextView) findText(sheet.findViewById(R.id.list),
                activity.getString(R.string.coupons_sort_coupon_start_date_desc))).getCurrentTextColor());
        // Picking an option closes the sheet straight away, before the list has reloaded.
        findText(sheet.findViewById(R.id.list), activity.getString(R.string.coupons_sort_coupon_name_asc)).performClick();
        assertFalse(sheet.isShowing());
        // The reload is done once the header shows the new short label and coffee now precedes
        // milk.
        AppRun.idleUntil(() -> tab(tabs, 0).contains(activity.getString(R.string.coupons_sort_coupon_name_asc_short))
                && tab(tabs, 0).indexOf("Bonus coins for coffee") < tab(tabs, 0).indexOf("Cashback on milk"));

        // The tutorial banner opens the tutorial sheet; its footer slides it away.
        tabs.requireView().findViewById(R.id.tutorial_banner).performClick();
        // The cast is needed because getBehavior, used below to watch the slide, belongs to
        // BottomSheetDialog.
        BottomSheetDialog tutorial = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        String steps = AppRun.screenText(tutorial.getWindow().getDecorView());
        // The title is followed directly by step "1. " in the screen text, and the footer reads
        // "Got it".
        assertTrue(steps, steps.contains("How coupons work\n1. ") && steps.contains("Got it"));
        tutorial.findViewById(R.id.footer_banner).performClick();
        // The test waits for the behaviour to reach STATE_HIDDEN, which marks the end of the
        // slide.
        AppRun.idleUntil(() -> tutorial.getBehavior().getState() == BottomSheetBehavior.STATE_HIDDEN);

        // The first page is looked up again here instead of reusing the earlier view reference.
        clickText(tabs.getChildFragmentManager().findFragmentByTag("f0").requireView(), "Cashback on milk");
        // Opening a coupon pushes its detail, so the test waits for two back-stack entries.
        AppRun.idleUntil(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 2);
        // The detail is taken as the second fragment in the activity's fragment manager.
        View detail = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        AppRun.idleUntil(() -> AppRun.screenText(detail).contains("Cashback on milk"));
        // Clicking the status view books the coupon.
        detail.findViewById(R.id.status).performClick();
        // The expected confirmation is the booked message formatted with the coupon's name.
        String booked = activity.getString(R.string.coupons_list_booked_message, "Cashback on milk");
        AppRun.idleUntil(() -> findText(detail, booked) != null);
        activity.onBackPressed();
        // After going back, the booked page has to reload before it lists the coupon.
        AppRun.idleUntil(() -> tab(tabs, 2).contains("Cashback on milk"));
    }

    /**
     * Returns the page's screen text, or "" when the page fragment or its view does not exist yet.
     * Returning "" keeps the idleUntil conditions polling instead of throwing. The tag is "f"
     * followed by the index, so index 2 looks up "f2".
     */
    private static String tab(Fragment tabs, int index) {
        Fragment page = tabs.getChildFragmentManager().findFragmentByTag("f" + index);
        return page == null || page.getView() == null ? "" : AppRun.screenText(page.getView());
    }

    /** Clicks the list row that shows the text. */
    private static void clickText(View view, String text) {
        View row = findText(view, text);
        // A missing text fails with the text itself as the assertion message.
        assertTrue(text, row != null);
        // The climb goes up to the direct child of the RecyclerView, which is the row item that
        // receives the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The view showing the text, shown or not. */
    private static View findText(View view, String text) {
        // Checks depth first, in child order, and returns the first match. contentEquals compares
        // the characters of any CharSequence, so styled text matches too. Whether the view is
        // visible is not checked. Returns null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
