/*
 * Checks the dialogs that DashboardActivity raises over itself. The test publishes new terms on
 * the backend before opening the dashboard, accepts them, and waits for the dialog to close. It
 * then sets the showcase and demographics preferences and switches the pager to its second tab.
 * That raises the targeted-coupons offer, which is accepted once (a location permission request)
 * and then put off with the do-not-show-again box ticked.
 */
package com.fendanix.android;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.dashboard.DashboardScreen;
import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs the dashboard shows over itself: new terms to accept, the targeted-coupons location offer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DashboardDialogsTest {

    @Test
    public void newTermsAreAcceptedOnTheServerAndTheCouponOfferAsksForLocationOrIsPutOff() {
        // The application context is needed for the Esperandro preferences read and written below.
        Application app = RuntimeEnvironment.getApplication();
        DashboardTest.logIn();
        // The terms have to be published before the dashboard opens, so that it finds them while
        // starting.
        AppRun.backend().state().publishNewTerms();
        DashboardActivity dashboard = DashboardTest.openDashboard(DashboardScreen.REWARD);
        // The terms dialog appears asynchronously, so the test waits until the latest dialog is an
        // AlertDialog.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read from the AppCompat alertTitle view inside the dialog.
        assertEquals(dashboard.getString(R.string.terms_dialog_title), ((TextView) terms.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog closes once the server has taken the acceptance.
        AppRun.idleUntil(() -> !terms.isShowing());

        // Showcase seen, demographics done, no location permission: the bonus tab offers targeted coupons.
        Esperandro.getPreferences(DashboardShowcasePrefs.class, app).show(false);
        // Completed demographics are one of the conditions the comment above lists for the offer.
        DeepLinkTest.completeDemographics(app);
        ViewPager pager = AppRun.find(dashboard.getWindow().getDecorView(), ViewPager.class);
        // Moving the pager to index 1 is what raises the offer dialog.
        pager.setCurrentItem(1);
        // The offer shows synchronously, so no wait is needed before reading the latest dialog.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Enable closes the offer and asks the dashboard for location permission.
        offer.findViewById(R.id.enable).performClick();
        assertFalse(offer.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        // The request code is asserted exactly as the dashboard issues it.
        assertEquals(13579, request.requestCode);
        // Fine location must be among the requested permissions; others may be requested as well.
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // Leaving and re-entering the tab raises the offer again, because it was never opted out
        // of.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        Dialog again = ShadowDialog.getLatestDialog();
        ((CheckBox) again.findViewById(R.id.doNotShowAgainCheckBox)).setChecked(true);
        // Later closes the offer, and because the box is ticked it also stores the opt-out.
        again.findViewById(R.id.later).performClick();
        assertFalse(again.isShowing());
        assertTrue(Esperandro.getPreferences(UserPrefs.class, app).targetedCouponDialogShouldNotShowAgain());
        // Once the opt-out is stored, re-entering the tab shows no new dialog, so the latest
        // dialog is still the same object.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
