/*
 * One Robolectric test uploads receipts through ImmediateUploadService and changes their server
 * state with ServerReceipts.settle and the server's reviewSeconds. It then rebuilds
 * ReceiptHistoryDetailActivity from one saved intent to see which fragment each state gets.
 * Receipts live in the repository of a created ReceiptHelpService; UploadTest creates them and
 * reads their status, and ScanTest.runStartedServices runs the services the app has started.
 * History rows are found through row by their visible "ID: " text, and row only sees children the
 * RecyclerView has laid out; the h1200dp qualifier gives the list a tall screen.
 */
package com.fendanix.android;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.ui.history.detail.CompleteReceiptFragment;
import com.fendanix.android.ui.history.detail.PendingReceiptHistoryDetailActivity;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;
import com.fendanix.android.ui.history.detail.ReceiptRejectedFragment;
import com.fendanix.android.ui.history.detail.ReceiptTypeFragment;
import com.fendanix.android.ui.history.detail.ReceiptValidFragment;
import com.fendanix.android.ui.history.list.ReceiptHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.receipt.history.PendingReceiptFragment;
import app.receipts.ReceiptRepository;
import app.receipts.ReceiptStatus;
import app.scan.ExpenseTag;
import backend.BackendServer;
import backend.ServerReceipts;
import zendesk.support.guide.HelpCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sent receipt's details from the server (in review, valid, completed, rejected), and a pending receipt's local details with delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "h1200dp")
public class DetailTest {

    @Test
    public void historyRowsOpenTheReceiptDetails() throws IOException {
        // Logs in and returns the server whose state the test changes below.
        BackendServer server = ScanTest.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        ReceiptRepository db = Robolectric.buildService(ReceiptHelpService.class).create().get().getDb();
        // The first configured scan key serves as the receipt's maker. The supermarket tag is used
        // because its label is later looked for on screen.
        String maker = app.getResources().getStringArray(R.array.scan_submit_keys)[0];
        String tag = ExpenseTag.SUPERMARKET.getTag().getSlug();
        long sent = UploadTest.receipt(db, maker, tag, true);
        // Enqueuing alone does not upload: the started service has to be run, then the status
        // polled until SUCCESS, before a server id exists.
        ImmediateUploadService.enqueueReceipt(app, sent);
        ScanTest.runStartedServices();
        AppRun.idleUntil(() -> UploadTest.status(db, sent) == ReceiptStatus.SUCCESS);
        long serverId = UploadTest.receipt(db, sent).getServerId();
        long refused = UploadTest.receipt(db, maker, tag, true);
        ImmediateUploadService.enqueueReceipt(app, refused);
        ScanTest.runStartedServices();
        AppRun.idleUntil(() -> UploadTest.status(db, refused) == ReceiptStatus.SUCCESS);
        long refusedId = UploadTest.receipt(db, refused).getServerId();
        // The second receipt is settled as rejected, with a reason the rejected screen must show.
        ServerReceipts.settle(server, refusedId, "REJECTED", "The total can't be read");
        // This receipt is created but not enqueued here, so it stays pending with only a local id.
        long pending = UploadTest.receipt(db, maker, tag, true);

        ReceiptHistoryActivity history = Robolectric.buildActivity(ReceiptHistoryActivity.class,
                ReceiptHistoryActivity.createIntent(app)).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // Rows load asynchronously; row returns null until the matching child is laid out.
        AppRun.idleUntil(() -> row(rows, "ID: " + serverId) != null);
        row(rows, "ID: " + serverId).performClick();
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        ReceiptHistoryDetailActivity detail = Robolectric.buildActivity(ReceiptHistoryDetailActivity.class, detailIntent).setup().get();
        AppRun.idleUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        // While the receipt is still under review at the server, the screen shows a
        // ReceiptTypeFragment.
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReceiptTypeFragment);

        // Once the server has accepted it, the details show the store, the tag and the rewards.
        server.state().reviewSeconds = 0;
        // A new activity built from the same intent fetches the receipt again, which is now
        // accepted because the review time is zero.
        ReceiptHistoryDetailActivity valid = Robolectric.buildActivity(ReceiptHistoryDetailActivity.class, detailIntent).setup().get();
        AppRun.idleUntil(() -> valid.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReceiptValidFragment);
        AppRun.idleUntil(() -> AppRun.screenText(valid.findViewById(R.id.fragment_container)).contains(app.getString(R.string.expense_tag_supermarket_minimarket_pharmacies)));
        RecyclerView rewards = valid.findViewById(R.id.rewards);
        // At least one reward row must be laid out.
        AppRun.idleUntil(() -> rewards.getChildCount() > 0);


        // A completed receipt shows the same details in its own layout.
        ServerReceipts.settle(server, serverId, "COMPLETED", null);
        // The activity is rebuilt once more after the server marks the receipt completed.
        ReceiptHistoryDetailActivity complete = Robolectric.buildActivity(ReceiptHistoryDetailActivity.class, detailIntent).setup().get();
        AppRun.idleUntil(() -> complete.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CompleteReceiptFragment);
        assertTrue(AppRun.screenText(complete.findViewById(R.id.fragment_container)).contains(app.getString(R.string.expense_tag_supermarket_minimarket_pharmacies)));

        // A rejected one shows the reason, and its help button opens the receipts' help category, which the help center holds from the start.
        ReceiptHistoryDetailActivity.Companion.startWithId(history, null, refusedId);
        // startWithId, called with a null second argument, records its start on the history
        // activity's shadow.
        ReceiptHistoryDetailActivity rejected = Robolectric.buildActivity(ReceiptHistoryDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(() -> rejected.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReceiptRejectedFragment);
        assertTrue(AppRun.screenText(rejected.findViewById(R.id.fragment_container)).contains("The total can't be read"));
        // The help button appears asynchronously, so the test waits before clicking it.
        AppRun.idleUntil(() -> rejected.findViewById(R.id.help_button).getVisibility() == View.VISIBLE);
        rejected.findViewById(R.id.help_button).performClick();
        Intent helpIntent = shadowOf(rejected).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), helpIntent.getComponent().getClassName());
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class, helpIntent).setup().get();
        // The help center's text must already contain the rejected-receipt question when it is
        // first shown.
        assertTrue(AppRun.screenText(help.getWindow().getDecorView()).contains("Why was my receipt rejected?"));

        // The pending row is matched by its local id, since it was never uploaded.
        row(rows, "ID: " + pending).performClick();
        Intent pendingIntent = shadowOf(history).getNextStartedActivity();
        PendingReceiptHistoryDetailActivity local = Robolectric.buildActivity(PendingReceiptHistoryDetailActivity.class, pendingIntent).setup().get();
        AppRun.idleUntil(() -> local.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PendingReceiptFragment);
        // A pending receipt has no help button.
        assertEquals(View.GONE, local.findViewById(R.id.help_button).getVisibility());
        Fragment fragment = local.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Removing asks for confirmation, and the positive button of the latest dialog confirms
        // it.
        fragment.requireView().findViewById(R.id.remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete finishes the pending detail screen.
        AppRun.idleUntil(local::isFinishing);
        // Services started by the delete are run before the repository is polled for the receipt's
        // removal.
        ScanTest.runStartedServices();
        AppRun.idleUntil(() -> db.getAllReceipts().stream().noneMatch(r -> r.getId() == pending));
        // The uploaded receipt keeps its SUCCESS status, so the delete touched only the pending
        // one.
        assertEquals(ReceiptStatus.SUCCESS, UploadTest.status(db, sent));
    }

    /**
     * Returns the first laid-out child whose screen text contains the text, or null so
     * AppRun.idleUntil can keep polling. Rows scrolled out of view are never seen.
     */
    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.screenText(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        return null;
    }
}
