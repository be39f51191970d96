/*
 * Checks deep links and the location gate they pass through. Most tests point the base URL at the
 * backend under "id/" and reset the cashback provider, then log in. Some also store completed
 * demographics through completeDemographics, which the dialogs test reuses. The coupon link is
 * resolved from the manifest to DeepLinkActivity, then passes through DeepLinkProxyActivity to
 * CouponsActivity. The snap link goes through SnapForceLocationActivity and ForceLocationActivity
 * to ScanActivity. The ForceLocationActivity tests drive the permission request, the return from
 * the settings screen, and an interrupted request.
 */
package com.fendanix.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.user.data.UserApi;

import com.fendanix.android.app.App;
import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.coupon.root.CouponsActivity;
import com.fendanix.android.ui.deeplink.DeepLinkActivity;
import com.fendanix.android.ui.deeplink.DeepLinkProxyActivity;
import com.fendanix.android.ui.initial.InitialActivity;
import com.fendanix.android.ui.location.ForceLocationActivity;
import com.fendanix.android.ui.location.SnapForceLocationActivity;
import com.fendanix.android.ui.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links into the app: the manifest hands them to DeepLinkActivity, whose router opens the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DeepLinkTest {

    @Test
    public void aCouponLinkWaitsForTheDemographicsThenIsFetchedAndShown() {
        Application app = RuntimeEnvironment.getApplication();
        // The base URL is stored first; resetCashbackProvider must follow it so the provider is
        // built against that URL.
        Esperandro.getPreferences(AppPrefs.class, app).baseUrl(AppRun.backend().baseUrl() + "id/");
        App.from(app).resetCashbackProvider();
        LoginTest.logIn();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://receiptapp.example/links/coupon/31"));
        // Resolving through the package manager checks that the manifest routes this https link to
        // DeepLinkActivity.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
        // Setting the resolved class name makes the link explicit, so it can be built as that
        // activity.
        link.setClassName(app, handler.activityInfo.name);

        // Before the demographics are stored, the same link only sends the user to
        // InitialActivity, and the link activity finishes.
        DeepLinkActivity early = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        assertEquals(InitialActivity.class.getName(), shadowOf(early).getNextStartedActivity().getComponent().getClassName());
        assertTrue(early.isFinishing());

        completeDemographics(app);

        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent proxy = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkProxyActivity.class.getName(), proxy.getComponent().getClassName());
        // The coupon id 31 is taken from the last path segment and carried as a CouponParam extra.
        assertEquals(31L, ((DeepLinkProxyActivity.CouponParam) proxy.getSerializableExtra("coupon_param")).getCoupon());

        DeepLinkProxyActivity fetch = Robolectric.buildActivity(DeepLinkProxyActivity.class, proxy).setup().get();
        // The proxy fetches the coupon and finishes once that fetch is done, so the test waits for
        // isFinishing.
        AppRun.idleUntil(fetch::isFinishing);
        Intent shown = shadowOf(fetch).getNextStartedActivity();
        assertEquals(CouponsActivity.class.getName(), shown.getComponent().getClassName());
    }

    @Test
    public void theSnapLinkWithoutALocationAsksForItAndOnceGrantedGoesOnToTheScan() {
        Application app = RuntimeEnvironment.getApplication();
        Esperandro.getPreferences(AppPrefs.class, app).baseUrl(AppRun.backend().baseUrl() + "id/");
        App.from(app).resetCashbackProvider();
        LoginTest.logIn();
        completeDemographics(app);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("receiptapp://snap")).setClass(app, DeepLinkActivity.class);
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent snapIntent = null;
        // Drains every intent that was started and keeps the last one aimed at
        // SnapForceLocationActivity, ignoring the others.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (SnapForceLocationActivity.class.getName().equals(next.getComponent().getClassName())) {
                snapIntent = next;
            }
        }
        SnapForceLocationActivity snap = Robolectric.buildActivity(SnapForceLocationActivity.class, snapIntent).setup().get();
        // The snap screen asks ForceLocationActivity for a result instead of opening the scanner.
        ShadowActivity.IntentForResult asked = shadowOf(snap).getNextStartedActivityForResult();
        assertEquals(ForceLocationActivity.class.getName(), asked.intent.getComponent().getClassName());

        ForceLocationActivity force = Robolectric.buildActivity(ForceLocationActivity.class, asked.intent).setup().get();
        // The activity stays open while the permission request is pending.
        assertFalse(force.isFinishing());
        ShadowActivity.PermissionsRequest request = shadowOf(force).getLastRequestedPermission();
        // The request code is asserted as the activity issues it; the results delivered below use
        // the same code.
        assertEquals(30, request.requestCode);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Each 0 equals PackageManager.PERMISSION_GRANTED. The array has two entries, one for each
        // requested permission.
        force.onRequestPermissionsResult(30, request.requestedPermissions, new int[]{0, 0});
        assertTrue(force.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(force).getResultCode());

        // Feeding RESULT_OK back to the snap screen lets it go on and start ScanActivity.
        shadowOf(snap).receiveResult(asked.intent, Activity.RESULT_OK, null);
        AppRun.idleUntil(() -> shadowOf(snap).peekNextStartedActivity() != null);
        assertEquals(ScanActivity.class.getName(), shadowOf(snap).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocationDeniedForGoodIsGrantedInTheSettingsAndOnTheReturnTheResultIsOk() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        // With this flag set, the activity shows a dialog that points to the settings instead of
        // asking again.
        prefs.locationPermissionDeniedAtLeastOnce(true);
        App.from(app).resetCashbackProvider();
        LoginTest.logIn();

        ActivityController<ForceLocationActivity> controller = Robolectric.buildActivity(ForceLocationActivity.class).setup();
        ForceLocationActivity force = controller.get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(() -> shadowOf(force).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(force).getNextStartedActivity().getAction());
        // Pausing and stopping stands in for the user leaving for the settings screen, and the
        // activity must not finish because of it.
        controller.pause().stop();
        assertFalse(force.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // On restart and resume the activity checks again, finds both permissions granted, and
        // finishes with RESULT_OK.
        controller.restart().resume();
        assertTrue(force.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(force).getResultCode());
    }

    @Test
    public void aLocationRequestClosedWithoutAnAnswerIsNoGrant() {
        Application app = RuntimeEnvironment.getApplication();
        Esperandro.getPreferences(AppPrefs.class, app).baseUrl(AppRun.backend().baseUrl() + "id/");
        App.from(app).resetCashbackProvider();
        LoginTest.logIn();

        ForceLocationActivity force = Robolectric.buildActivity(ForceLocationActivity.class).setup().get();
        // Android hands back empty results when the request is interrupted.
        force.onRequestPermissionsResult(30, new String[0], new int[0]);
        AppRun.idleUntil(force::isFinishing);
        // Empty results count as no grant, so the activity finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(force).getResultCode());
    }

    /** What the demographic surveys store once all three stages are answered. */
    static void completeDemographics(Application app) {
        UserApi.DemographicSurveys done = new UserApi.DemographicSurveys();
        done.essential = completed();
        done.basic = completed();
        done.supplementary = completed();
        Esperandro.getPreferences(UserPrefs.class, app).demographicsStatus(done);
    }

    private static UserApi.SurveyItem completed() {
        // Only completed is set on the item; every other field keeps its default.
        UserApi.SurveyItem item = new UserApi.SurveyItem();
        item.completed = true;
        return item;
    }
}
