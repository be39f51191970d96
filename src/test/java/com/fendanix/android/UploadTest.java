/*
 * Inserts receipts into the ReceiptRepository of a ReceiptHelpService, enqueues them on
 * ImmediateUploadService, runs the started services and waits for each stored status. The cases
 * covered are a normal send, a receipt whose image file was deleted, one given the server id of an
 * already sent receipt, and a batch of nine that checks the daily limit and the notification
 * channel. The helpers share the repository: receipt creates a row with an image, its overload
 * reads one through observeReceipt, and status reads that row's status.
 */
package com.fendanix.android;

import android.app.Application;
import android.app.NotificationManager;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.service.ReceiptHelpService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.receipts.Receipt;
import app.receipts.ReceiptRepository;
import app.receipts.ReceiptStatus;
import app.receipts.ReceiptType;
import app.scan.ExpenseTag;
import backend.BackendServer;
import backend.ServerReceipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Receipt upload through ImmediateUploadService and ReceiptUploader against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class UploadTest {

    @Test
    public void uploadSetsTheStatusByTheServersAnswer() throws IOException {
        BackendServer server = ScanTest.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        ReceiptRepository db = Robolectric.buildService(ReceiptHelpService.class).create().get().getDb();
        // The first entry of scan_submit_keys serves as the maker for every receipt.
        String maker = app.getResources().getStringArray(R.array.scan_submit_keys)[0];
        String tag = ExpenseTag.RESTAURANTS.getTag().getSlug();

        long sent = receipt(db, maker, tag, true);
        ImmediateUploadService.enqueueReceipt(app, sent);
        // Runs the services started by the enqueue calls; without this the statuses never change.
        ScanTest.runStartedServices();
        AppRun.idleUntil(() -> status(db, sent) == ReceiptStatus.SUCCESS);
        // The server's last record must hold the count 1, the maker and the tag.
        assertEquals("SENT 1 " + maker + " " + tag, ServerReceipts.last(server));

        // Its picture gone from the device: rejected. Already sent on the server: counts as sent.
        long noPicture = receipt(db, maker, tag, false);
        long again = receipt(db, maker, tag, true);
        // again is given the server id of sent, so the server sees it as already sent.
        db.updateServerId(receipt(db, again), receipt(db, sent).getServerId());
        ImmediateUploadService.enqueueReceipt(app, noPicture);
        ImmediateUploadService.enqueueReceipt(app, again);
        ScanTest.runStartedServices();
        AppRun.idleUntil(() -> status(db, noPicture) == ReceiptStatus.REJECTED && status(db, again) == ReceiptStatus.SUCCESS);

        // The server takes 10 receipts a day; two were made above: the ninth of these goes over.
        long[] more = new long[9];
        for (int i = 0; i < more.length; i++) {
            more[i] = receipt(db, maker, tag, true);
            ImmediateUploadService.enqueueReceipt(app, more[i]);
        }
        ScanTest.runStartedServices();
        // more[8] is the ninth of the batch, the one over the daily limit, while more[7] just
        // before it still succeeds.
        AppRun.idleUntil(() -> status(db, more[8]) == ReceiptStatus.EXCEED_DAILY_LIMIT);
        assertEquals(ReceiptStatus.SUCCESS, status(db, more[7]));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A notification is posted, and its channel must exist in the manager.
        assertNotNull(manager.getNotificationChannel(shadowOf(manager).getAllNotifications().get(0).getChannelId()));
    }

    static long receipt(ReceiptRepository db, String maker, String tag, boolean withPicture) throws IOException {
        long id = db.addReceipt(ReceiptType.SNAP);
        // The image is written to a real file before addImage, so the row points at an existing
        // picture.
        File file = File.createTempFile("receipt", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ScanTest.jpeg());
        }
        db.addImage(id, file);
        if (!withPicture) {
            // The file is deleted only after addImage, so the row keeps a path whose file is gone.
            file.delete();
        }
        db.updatePurchaseInfo(id, maker, tag);
        return id;
    }

    static Receipt receipt(ReceiptRepository db, long id) {
        Receipt[] found = new Receipt[1];
        // The array holds the first emitted receipt, since the lambda cannot assign a local
        // variable; the wait ends once one has arrived.
        db.observeReceipt(id).take(1).subscribe(r -> found[0] = r);
        AppRun.idleUntil(() -> found[0] != null);
        return found[0];
    }

    static ReceiptStatus status(ReceiptRepository db, long id) {
        // Reads the status from a fresh observation of the row each call, so repeated polls see
        // updates.
        return receipt(db, id).getStatus();
    }
}
