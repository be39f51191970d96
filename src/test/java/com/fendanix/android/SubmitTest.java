/*
 * Follows ScanSubmitActivity through a receipt's upload, using receipts stored in the repository
 * that ReceiptHelpService exposes. The receipt made with true shows the transmit view, then, once
 * queued and its started services run, the success view with an OK button. The receipt made with
 * false shows the failed view, whose error button starts a service carrying the receipt's id. With
 * no active network and the status set to ERROR again, the title switches to the connection
 * message and the button finishes the activity.
 */
package com.fendanix.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.ui.scan.ScanSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import app.receipts.ReceiptRepository;
import app.receipts.ReceiptStatus;
import app.scan.ExpenseTag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The submit screen follows its receipt's upload: sending, done, failed with retry, no connection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SubmitTest {

    @Test
    public void theSubmitScreenShowsTheUploadState() throws IOException {
        ScanTest.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        // The service is built and created only to reach its repository, and every receipt in this
        // test is stored there.
        ReceiptRepository db = Robolectric.buildService(ReceiptHelpService.class).create().get().getDb();
        // The first entry of scan_submit_keys serves as the receipt's maker.
        String maker = app.getResources().getStringArray(R.array.scan_submit_keys)[0];
        String tag = ExpenseTag.OTHER.getTag().getSlug();

        long good = UploadTest.receipt(db, maker, tag, true);
        ScanSubmitActivity sending = Robolectric.buildActivity(ScanSubmitActivity.class,
                ScanSubmitActivity.createIntent(app, good)).setup().get();
        // The screen must show sending before the upload is queued, so the state is seen before it
        // changes.
        AppRun.idleUntil(() -> sending.findViewById(R.id.view_transmit).isShown());
        ImmediateUploadService.enqueueReceipt(app, good);
        // Started services run only when the test runs them, so the upload happens here.
        ScanTest.runStartedServices();
        // Success must be shown and transmit hidden at the same time.
        AppRun.idleUntil(() -> sending.findViewById(R.id.view_success).isShown()
                && !sending.findViewById(R.id.view_transmit).isShown());
        assertEquals("OK", text(sending, R.id.button));

        long bad = UploadTest.receipt(db, maker, tag, false);
        ScanSubmitActivity failing = Robolectric.buildActivity(ScanSubmitActivity.class,
                ScanSubmitActivity.createIntent(app, bad)).setup().get();
        ImmediateUploadService.enqueueReceipt(app, bad);
        ScanTest.runStartedServices();
        AppRun.idleUntil(() -> failing.findViewById(R.id.view_failed).isShown());
        assertEquals(app.getString(R.string.scan_submit_sending_receipt_failed_title), text(failing, R.id.errorTitle));
        failing.findViewById(R.id.errorButton).performClick();
        // The retry is the next service the application started.
        Intent retry = shadowOf(app).getNextStartedService();
        // The default of 0 means a missing extra fails the comparison.
        assertEquals(bad, retry.getLongExtra("receiptId", 0));

        // Without a connection the same layout says so, and its button closes the screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Writing ERROR again makes the screen render the failure once more, now without a
        // network, so it picks the connection title.
        db.updateStatus(bad, ReceiptStatus.ERROR);
        AppRun.idleUntil(() -> text(failing, R.id.errorTitle).equals(app.getString(R.string.scan_submit_sending_receipt_failed_connection_title)));
        failing.findViewById(R.id.errorButton).performClick();
        assertTrue(failing.isFinishing());
    }

    private static String text(ScanSubmitActivity activity, int id) {
        // String.valueOf turns null text into "null" rather than throwing.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
