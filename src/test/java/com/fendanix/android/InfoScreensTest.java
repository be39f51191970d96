/*
 * Forces each condition that stops a scan and checks the screen shown in its place: no camera
 * feature, removed external storage, a purchase outside the household, and the day's limit of
 * waiting receipts. Device state is set through Robolectric's package manager and environment
 * shadows and restored right after each check, so later steps see a camera and mounted storage
 * again. StandInCameraDriver is installed with ScanTest.jpeg() for the scan and uninstalled in the
 * @After method, which runs even when an assertion fails.
 */
package com.fendanix.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.ui.location.SnapForceLocationActivity;
import com.fendanix.android.ui.scan.MaximumReceiptActivity;
import com.fendanix.android.ui.scan.NoCameraActivity;
import com.fendanix.android.ui.scan.NoSDCardActivity;
import com.fendanix.android.ui.scan.NotInHouseholdActivity;
import com.fendanix.android.ui.scan.ScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import app.receipts.ReceiptRepository;
import app.receipts.ReceiptType;
import camera.standin.StandInCameraDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens shown instead of a scan: no camera, no storage, daily maximum, purchase outside the household. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "h1200dp")
public class InfoScreensTest {

    @After
    public void removeCamera() {
        StandInCameraDriver.uninstall();
    }

    @Test
    public void theScanGivesWayToItsInfoScreens() {
        ScanTest.loggedIn();
        StandInCameraDriver.install(ScanTest.jpeg());
        Application app = RuntimeEnvironment.getApplication();

        // With FEATURE_CAMERA off the scan goes to NoCameraActivity; the feature is switched back
        // on before the storage check, so only one condition fails at a time.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        assertEquals(NoCameraActivity.class.getName(), startedByScan());
        // trim drops the whitespace around screenText's output, so the whole visible text can be
        // compared exactly.
        assertEquals("No camera", AppRun.screenText(Robolectric.buildActivity(NoCameraActivity.class).setup().get().getWindow().getDecorView()).trim());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // MEDIA_REMOVED sends the scan to NoSDCardActivity, and MEDIA_MOUNTED is restored
        // afterwards for the rest of the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(NoSDCardActivity.class.getName(), startedByScan());
        assertEquals("No SD card", AppRun.screenText(Robolectric.buildActivity(NoSDCardActivity.class).setup().get().getWindow().getDecorView()).trim());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // Bought by someone else: the receipt is cancelled; the FAQ opens the help center's article.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, ScanActivity.createIntent(app)).setup().get();
        // The Button at index 2 under captureRoot is clicked, and that leads on to the
        // purchase-info choice made next.
        AppRun.find((ViewGroup) scan.findViewById(R.id.captureRoot), Button.class, 2).performClick();
        // Choice 3 is the answer that sends the scan to NotInHouseholdActivity, as the checks
        // below confirm.
        ScanTest.choosePurchaseInfo(scan, 3);
        AppRun.idleUntil(scan::isFinishing);
        // The scan starts ReceiptHelpService as a service, and that start is checked before the
        // info screen it also starts.
        assertEquals(ReceiptHelpService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(NotInHouseholdActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        NotInHouseholdActivity household = Robolectric.buildActivity(NotInHouseholdActivity.class).setup().get();
        // The expected text is the message followed by the OK and FAQ labels, each on its own line
        // as screenText joins them.
        assertEquals("Only purchases made by you or your household count. This receipt has been cancelled.\nOK\nFAQ",
                AppRun.screenText(household.getWindow().getDecorView()).trim());
        household.findViewById(R.id.buttonFAQ).performClick();
        // Only the fact that the FAQ click starts an activity is checked, not which activity, and
        // the screen must finish afterwards.
        assertNotNull(shadowOf(household).getNextStartedActivity());
        assertTrue(household.isFinishing());

        // As many receipts waiting as the day allows: the limit screen instead of the scan.
        ReceiptRepository db = Robolectric.buildService(ReceiptHelpService.class).create().get().getDb();
        // addReceipt returns the id that updatePurchaseInfo fills in; ten such receipts are enough
        // to reach the limit this part expects.
        for (int i = 0; i < 10; i++) {
            db.updatePurchaseInfo(db.addReceipt(ReceiptType.SNAP), "me", "others");
        }
        SnapForceLocationActivity start = Robolectric.buildActivity(SnapForceLocationActivity.class).setup().get();
        // As on a phone, the start screen only goes on after its for-result activity answers
        // RESULT_OK.
        shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Intent limit = shadowOf(start).getNextStartedActivity();
        assertEquals(MaximumReceiptActivity.class.getName(), limit.getComponent().getClassName());
        MaximumReceiptActivity maximum = Robolectric.buildActivity(MaximumReceiptActivity.class, limit).setup().get();
        assertEquals("You have reached the receipt limit for today. Come back tomorrow to scan more.\nNext",
                AppRun.screenText(maximum.getWindow().getDecorView()).trim());
        maximum.findViewById(R.id.button_next).performClick();
        assertTrue(maximum.isFinishing());
    }

    /**
     * Returns the class name of the screen the scan started in place of itself, so each caller can
     * compare it with the info screen it expects.
     */
    private static String startedByScan() {
        // The scan finishes in onStart, so (as on a phone) it is never shown.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                ScanActivity.createIntent(RuntimeEnvironment.getApplication())).create().start().get();
        assertTrue(scan.isFinishing());
        return shadowOf(scan).getNextStartedActivity().getComponent().getClassName();
    }
}
