/*
 * Reads the notification extras on the host activity's current Intent and opens the screen they
 * point to. That may be a receipt, a cashout, a pending receipt or a Zendesk request picked by id,
 * or the receipt history list. The activity is fixed at construction, and handleIntent works on
 * whatever Intent the activity holds when it is called.
 */
package app.dashboard;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import app.log.Log2;
import app.support.zendesk.ZendeskHelper;

import cashback.NotificationsApi;

import com.fendanix.android.common.cashout.ui.history.CashoutHistoryDetailActivity;
import com.fendanix.android.ui.history.detail.PendingReceiptHistoryDetailActivity;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;
import com.fendanix.android.ui.history.list.ReceiptHistoryActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles an intent that was opened from a notification.
 */
public final class ReceiptNotificationHandler {
    private final ZendeskHelper zendesk;
    private final AppCompatActivity activity;

    public ReceiptNotificationHandler(
            AppCompatActivity activity,
            ZendeskHelper zendesk
    ) {
        this.activity = activity;
        this.zendesk = zendesk;
    }

    public final void handleIntent() {
        AppCompatActivity activity = this.activity;
        // A finishing activity gets no navigation, and its notification is left in the status bar.
        if (activity.isFinishing()) {
            return;
        }

        Intent intent = activity.getIntent();
        String extraPayload = intent.getStringExtra("PAYLOAD_EXTRA");
        NotificationsApi.NotificationType notificationType = 
                (NotificationsApi.NotificationType) intent.getSerializableExtra(
                "NOTIFICATION_TYPE");
        // Defaults to -1 when the id extra is absent; the cancel below runs with that value
        // anyway.
        int notificationId = intent.getIntExtra("NOTIFICATION_ID", -1);

        // Dismiss the notification in the status bar
        NotificationManagerCompat.from(activity)
                .cancel(notificationId);

        // Comes after the cancel, so a missing or empty payload still dismisses the notification.
        if (extraPayload == null || extraPayload.length() == 0) {
            return; // Nothing to handle here..
        }

        if (notificationType != null) {
            try {
                // A payload that is not a JSON object throws JSONException; this is logged and
                // handling ends without navigating.
                JSONObject payload = new JSONObject(extraPayload);
                switch (notificationType) {
                    case RECEIPT:
                        // optLong returns 0 when id is absent or not numeric; for example, the
                        // payload {"id":42} with type RECEIPT opens receipt 42.
                        ReceiptHistoryDetailActivity.Companion.startWithId(
                                activity, null, payload.optLong("id")
                        );
                        break;
                    case CASHOUT:
                        CashoutHistoryDetailActivity.Companion.start(
                                activity, payload.optLong("id")
                        );
                        break;
                    case RECEIPT_LOCAL:
                        PendingReceiptHistoryDetailActivity.start(
                                activity, payload.optLong("id")
                        );
                        break;
                    case ZENDESK:
                        // Zendesk request ids are read as strings rather than longs.
                        zendesk.showRequest(activity, payload.optString("id"));
                        break;
                    default:
                        // Other notification types are ignored.
                        return;
                }
            } catch (JSONException e) {
                Log2.warnThrowable(e);
            }
        } else {
            // Without a type the payload is a plain marker string rather than JSON, and only
            // RECEIPT_HISTORY is acted on.
            if ("RECEIPT_HISTORY".equals(extraPayload)) {
                ReceiptHistoryActivity.start(activity);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
    public static final Companion Companion = new Companion();
}
