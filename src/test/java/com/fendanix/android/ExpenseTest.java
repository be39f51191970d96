/*
 * Two tests cover expense tracking. The first uploads one petrol-tagged receipt with the server's
 * review time set to zero, so it is accepted at once. It then goes from the per-tag totals through
 * the tag's receipt list to the intent for that receipt's details; top, list and row find the
 * screen's current fragment, its list, and a row by its text. The second test parses a totals list
 * with the app's own Gson.
 */
package com.fendanix.android;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.ui.expensetracking.common.ExpenseTrackingActivity;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import app.di3.AppModule;
import app.receipt.MerchantCategory;
import app.receipt.TagTotal;

import app.receipts.ReceiptRepository;
import app.receipts.ReceiptStatus;
import app.scan.ExpenseTag;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Expense tracking: totals per purchase tag of the accepted receipts, a tag's receipts, one receipt's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "h1200dp")
public class ExpenseTest {

    @Test
    public void expensesAreTotalledPerTagDownToTheReceipt() throws IOException {
        BackendServer server = ScanTest.loggedIn();
        // The review time is zeroed for this test and restored in finally, even when an assertion
        // fails.
        int review = server.state().reviewSeconds;
        server.state().reviewSeconds = 0;
        try {
            Application app = RuntimeEnvironment.getApplication();
            ReceiptRepository db = Robolectric.buildService(ReceiptHelpService.class).create().get().getDb();
            long id = UploadTest.receipt(db, "me", ExpenseTag.PETROL_TRANSPORTATION.getTag().getSlug(), true);
            ImmediateUploadService.enqueueReceipt(app, id);
            ScanTest.runStartedServices();
            // The receipt counts only once it is uploaded and its server id is known.
            AppRun.idleUntil(() -> UploadTest.status(db, id) == ReceiptStatus.SUCCESS);
            long serverId = UploadTest.receipt(db, id).getServerId();

            ExpenseTrackingActivity expenses = Robolectric.buildActivity(ExpenseTrackingActivity.class,
                    new Intent(app, ExpenseTrackingActivity.class)).setup().get();
            String petrol = app.getString(R.string.expense_tag_petrol_transportation);
            // Totals load asynchronously; row stays null until the petrol label is on screen.
            AppRun.idleUntil(() -> row(top(expenses), petrol) != null);
            row(top(expenses), petrol).performClick();

            // Tapping a tag pushes its receipt list. The test waits for a second back-stack entry
            // and at least one row in the top fragment's list.
            AppRun.idleUntil(() -> expenses.getSupportFragmentManager().getBackStackEntryCount() == 2
                    && list(top(expenses)).getChildCount() > 0);
            list(top(expenses)).getChildAt(0).performClick();
            Intent detail = shadowOf(expenses).getNextStartedActivity();
            assertEquals(ReceiptHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail intent carries the server id, not the local one, under "receiptId"; 0 is
            // only the default when the extra is absent.
            assertEquals(serverId, detail.getLongExtra("receiptId", 0));
        } finally {
            server.state().reviewSeconds = review;
        }
    }

    /** A total the server sends without its tag is read under the unknown tag instead of failing the whole list. */
    @Test
    public void aTotalWithoutItsTagIsReadAsUnknown() {
        // The Gson comes from AppModule, so the app's own type adapters apply. The first entry has
        // no "tag" yet must still read as UNKNOWN, with its total of 12.5 compared exactly.
        List<TagTotal> totals = new AppModule().provideGson().fromJson(
                "[{\"total_value\": 12.5}, {\"tag\": \"unknown\", \"total_value\": 3}]",
                new TypeToken<List<TagTotal>>() {}.getType());
        assertEquals(MerchantCategory.UNKNOWN, totals.get(0).getTag());
        assertEquals(12.5, totals.get(0).getTotal(), 0);
    }

    private static Fragment top(ExpenseTrackingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.recycler_view);
    }

    private static View row(Fragment fragment, String text) {
        // Returns null while the container is empty or its fragment has no view yet, so polling
        // can call it during transitions.
        if (fragment == null || fragment.getView() == null) return null;
        RecyclerView rows = list(fragment);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.screenText(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        return null;
    }
}
