/*
 * Checks push messaging end to end for the demo user. The token registration worker is run
 * directly, and the token it stores must match the one the backend holds. A data message sent to
 * the FCM service must post one notification whose content intent leads through the dispatch
 * activity to the dashboard with the type and extras attached. A Pushwoosh message is then checked
 * for the app's colour.
 */
package com.fendanix.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.fendanix.android.fcm.CloudMessageRegistrationWorker;
import com.fendanix.android.fcm.FendanixFcmListenerService;
import com.fendanix.android.fcm.PushDispatchActivity;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.firebase.PushwooshFcmHelper;

import cashback.NotificationsApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: the token is registered with the backend; a data message becomes a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PushTest {

    @Test
    public void theTokenIsRegisteredAndAMessageOpensTheApp() {
        LoginEmailActivity login = LoggedIn.demo();
        UserPrefs userPrefs = Esperandro.getPreferences(UserPrefs.class, RuntimeEnvironment.getApplication());
        // WorkManager here runs no work (Robolectric's process is no default process to it), so the
        // registration the login enqueued is run as WorkManager would run it: on a worker thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, WorkerFactory.getDefaultWorkerFactory(), null, null);
        // supplyAsync runs doWork on another thread while idleUntil keeps the main looper turning,
        // so main-thread work the worker waits on can still run.
        CompletableFuture<ListenableWorker.Result> result = CompletableFuture.supplyAsync(
                () -> new CloudMessageRegistrationWorker(login, params).doWork());
        AppRun.idleUntil(result::isDone);
        assertEquals(ListenableWorker.Result.success(), result.join());
        // The token stored in preferences must be the very one the backend recorded for the demo
        // user.
        assertNotNull(userPrefs.fcmRegistrationId());
        assertEquals(userPrefs.fcmRegistrationId(), AppRun.backend().state().pushToken("demo@example.com"));

        FendanixFcmListenerService service = Robolectric.buildService(FendanixFcmListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("fendanix@fcm").addData("type", "receipt")
                .addData("message", "Your receipt was accepted").addData("extras", "{\"receiptId\":5}").build());

        NotificationManager manager = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The receipt message must produce exactly one notification, on "general_channel_id".
        assertEquals(1, shown.size());
        assertEquals("general_channel_id", shown.get(0).getChannelId());
        assertEquals("Your receipt was accepted", shadowOf(shown.get(0)).getContentText().toString());
        // The content intent is replayed into the dispatch activity, which must forward the
        // RECEIPT type and the raw extras JSON string to the dashboard.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        PushDispatchActivity dispatch = Robolectric.buildActivity(PushDispatchActivity.class, open).setup().get();
        Intent next = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NotificationsApi.NotificationType.RECEIPT, next.getSerializableExtra("NOTIFICATION_TYPE"));
        assertEquals("{\"receiptId\":5}", next.getStringExtra("PAYLOAD_EXTRA"));

        // A Pushwoosh message is built by the factory the manifest registers: it carries the app's colour.
        assertTrue(PushwooshFcmHelper.onMessageReceived(login, new RemoteMessage.Builder("fendanix@fcm")
                .addData("pw_msg", "1").addData("header", "Fendanix").addData("title", "New coupons").build()));
        // The manager now holds two notifications, so the Pushwoosh one is found by its content
        // text. String.valueOf turns a missing text into "null", so that case fails to match
        // instead of throwing.
        Notification pushed = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "New coupons".equals(String.valueOf(shadowOf(n).getContentText()))).findFirst().get();
        assertEquals(ContextCompat.getColor(login, R.color.primary), pushed.color);
    }
}
