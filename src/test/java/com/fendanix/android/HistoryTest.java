/*
 * Walks the receipt history from start to finish. It first stores receipts in the local
 * ReceiptRepository and runs the upload service until one is SUCCESS and one is REJECTED, then
 * adds a third that stays pending. From the scan start screen it follows the dialog into
 * ReceiptHistoryActivity and waits for the latest, pending and failed sections. It then presses
 * 'Upload all' until the pending receipt succeeds, and opens the sent list from its count. The
 * h1200dp qualifier makes the screen tall, so more RecyclerView rows get laid out as child views
 * for screenText to read.
 */
package com.fendanix.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.ui.history.list.ReceiptHistoryActivity;
import com.fendanix.android.ui.history.list.ReceiptHistoryListActivity;
import com.fendanix.android.ui.location.SnapForceLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.databinding.ScanPaddingLayoutBinding;
import app.receipts.ReceiptRepository;
import app.receipts.ReceiptStatus;
import app.scan.ExpenseTag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipt history: local sections, the server's receipts and statistics, "upload all", the list by status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "h1200dp")
public class HistoryTest {

    @Test
    public void historyShowsLocalAndServerReceiptsAndUploadsThePending() throws IOException {
        ScanTest.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        ReceiptRepository db = Robolectric.buildService(ReceiptHelpService.class).create().get().getDb();
        // The first scan_submit_keys entry and the electronics tag's slug are the two
        // purchase-info values every receipt here is given.
        String maker = app.getResources().getStringArray(R.array.scan_submit_keys)[0];
        String tag = ExpenseTag.ELECTRONICS.getTag().getSlug();
        // The last argument decides the outcome here: the receipt made with true ends SUCCESS and
        // the one made with false ends REJECTED, as the wait below checks.
        long sent = UploadTest.receipt(db, maker, tag, true);
        long rejected = UploadTest.receipt(db, maker, tag, false);
        ImmediateUploadService.enqueueReceipt(app, sent);
        ImmediateUploadService.enqueueReceipt(app, rejected);
        // Enqueueing only starts the service; runStartedServices then runs what was started, so
        // the uploads actually happen.
        ScanTest.runStartedServices();
        // Both uploads finish asynchronously, so the test waits until both stored statuses have
        // changed.
        AppRun.idleUntil(() -> UploadTest.status(db, rejected) == ReceiptStatus.REJECTED
                && UploadTest.status(db, sent) == ReceiptStatus.SUCCESS);
        // Added after the uploads and never enqueued, so this is the receipt left for the pending
        // section.
        long pending = UploadTest.receipt(db, maker, tag, true);

        // With receipts on the device, asking for a scan offers the history first.
        SnapForceLocationActivity start = Robolectric.buildActivity(SnapForceLocationActivity.class).setup().get();
        // The start screen first launches an activity for result; answering that same intent with
        // RESULT_OK moves it on to the dialog checked below.
        shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Take a picture", ((TextView) dialog.findViewById(R.id.takePicture)).getText().toString());
        assertEquals("Go to history", ((TextView) dialog.findViewById(R.id.gotoHistory)).getText().toString());
        dialog.findViewById(R.id.gotoHistory).performClick();
        Intent historyIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(ReceiptHistoryActivity.class.getName(), historyIntent.getComponent().getClassName());
        // The intent the start screen sent is replayed so that the history screen gets its extras.
        ReceiptHistoryActivity history = Robolectric.buildActivity(ReceiptHistoryActivity.class, historyIntent).setup().get();

        View root = history.findViewById(android.R.id.content);
        // The sections fill from the database and the server asynchronously, so the test waits
        // until all three labels appear in the screen text.
        AppRun.idleUntil(() -> AppRun.screenText(root).contains(app.getString(R.string.receipt_history_label_latest))
                && AppRun.screenText(root).contains(app.getString(R.string.receipt_history_pending))
                && AppRun.screenText(root).contains(app.getString(R.string.receipt_history_failed_to_upload)));

        // "Upload all" on the pending section's header sends the pending receipt.
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The list's first child is the pending section's header, and the first Button found under
        // it is the one expected to read 'Upload all'.
        android.widget.Button uploadAll = AppRun.find(list.getChildAt(0), android.widget.Button.class);
        assertEquals("Upload all", uploadAll.getText().toString());
        uploadAll.performClick();
        // The click again only starts the upload service, so runStartedServices is needed before
        // the status can change.
        ScanTest.runStartedServices();
        AppRun.idleUntil(() -> UploadTest.status(db, pending) == ReceiptStatus.SUCCESS);

        // The "sent" count opens the list of sent receipts.
        ScanPaddingLayoutBinding counts = DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(0));
        // The binding is taken from the first child of the content root, and its leftDivider view
        // is the count that gets clicked.
        View sentCount = counts.leftDivider;
        AppRun.idleUntil(sentCount::isEnabled);
        sentCount.performClick();
        Intent listIntent = shadowOf(history).getNextStartedActivity();
        assertEquals(ReceiptHistoryListActivity.class.getName(), listIntent.getComponent().getClassName());
        ReceiptHistoryListActivity sentList = Robolectric.buildActivity(ReceiptHistoryListActivity.class, listIntent).setup().get();
        RecyclerView sentRows = sentList.findViewById(R.id.recyclerView);
        // Waiting on the adapter's item count, not on child views, keeps this check independent of
        // how many rows are laid out.
        AppRun.idleUntil(() -> sentRows.getAdapter().getItemCount() > 1);
        // screenText reads only the rows that are laid out, and these must include the 'sent'
        // status label.
        assertTrue(AppRun.screenText(sentRows).contains(app.getString(R.string.receipt_history_sent)));
    }
}
