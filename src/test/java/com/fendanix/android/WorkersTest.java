/*
 * Plays the job scheduler's part for the app's queued WorkManager work. After each enqueue,
 * runQueued looks up the unique work by its name and takes the ENQUEUED entry. It builds the
 * worker through the default factory from the class name in the entry's first tag and runs
 * startWork on one background thread. Meanwhile it idles the main looper until the future is done.
 * Each job must return success, and the test then checks its effect: the receipt reaches SUCCESS
 * and the stored agreement date is cleared.
 */
package com.fendanix.android;

import android.app.Application;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.service.workmanager.AgreementUpdateWorker;
import com.fendanix.android.service.workmanager.CoreDataRefreshWorker;
import com.fendanix.android.service.workmanager.ReceiptUploadWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.receipts.ReceiptRepository;
import app.receipts.ReceiptStatus;
import app.scan.ExpenseTag;
import dates.DateTime;
import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The background workers the app queues: prefetch and config refresh, receipt upload, agreement update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class WorkersTest {

    @Test
    public void queuedWorkersDoTheirJobs() throws Exception {
        ScanTest.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        // Logging in queued the data prefetch; the start queues the config refresh.
        assertEquals(ListenableWorker.Result.success(), runQueued("data_prefetch_one_time"));
        CoreDataRefreshWorker.Companion.enqueueOneTime(app);
        assertEquals(ListenableWorker.Result.success(), runQueued("core_data_one_time"));

        // The service is taken after create only for its receipt database, the same one the upload
        // worker changes.
        ReceiptRepository db = Robolectric.buildService(ReceiptHelpService.class).create().get().getDb();
        long id = UploadTest.receipt(db, "partner", ExpenseTag.OTHER.getTag().getSlug(), true);
        ReceiptUploadWorker.enqueue(app);
        assertEquals(ListenableWorker.Result.success(), runQueued("upload_receipt_one_time"));
        // The status is read back from that database, so it reflects what the worker wrote.
        assertEquals(ReceiptStatus.SUCCESS, UploadTest.status(db, id));

        UserPrefs prefs = Esperandro.getPreferences(UserPrefs.class, app);
        // A date is stored first, so the null check after the worker proves the worker removed it
        // and does not pass on an empty preference.
        prefs.termsAndConditionsLocalAgreement(DateTime.now());
        AgreementUpdateWorker.Companion.enqueue(app);
        assertEquals(ListenableWorker.Result.success(), runQueued("agreement_update_one_time"));
        assertNull(prefs.termsAndConditionsLocalAgreement());
    }

    /**
     * What the device's job scheduler does for the app's queued unique work (WorkManager's own
     * constraint tracking never sees a network here): WorkManager's worker factory builds the
     * worker, which runs off the main thread.
     */
    private static ListenableWorker.Result runQueued(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
        // Appended work waits (BLOCKED) behind the chain's head, the one that runs next.
        WorkInfo work = infos.stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).findFirst().orElseThrow();
        // WorkRequest builders tag each request with its worker class name. Reading it as the
        // first tag holds only while that tag is the first the set yields.
        String type = work.getTags().iterator().next();
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            // Input is Data.EMPTY, so the worker runs without any input the queued request
            // carried. Both executors are the single background thread.
            WorkerParameters params = new WorkerParameters(work.getId(), Data.EMPTY, work.getTags(), new WorkerParameters.RuntimeExtras(),
                    0, 0, background, new WorkManagerTaskExecutor(background), WorkerFactory.getDefaultWorkerFactory(), null, null);
            Future<ListenableWorker.Result> result = WorkerFactory.getDefaultWorkerFactory()
                    .createWorkerWithDefaultFallback(app, type, params).startWork();
            // The work may finish through posts to the main thread, so the looper is idled until
            // the future completes instead of blocking on get. get then returns at once.
            AppRun.idleUntil(result::isDone);
            return result.get();
        } finally {
            // Shutting down in finally ends this call's thread even when the worker throws.
            background.shutdown();
        }
    }
}
