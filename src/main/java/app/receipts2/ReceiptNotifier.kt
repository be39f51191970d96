/*
 * Shows and cancels status notifications for one receipt upload on the "receipts_channel_id"
 * channel. A single builder holds the title and auto-cancel. Each show call sets the content
 * intent, text, color and icon on it, then posts it. The notification id comes from the receipt's
 * local id plus 1900, so later notifications for the same receipt replace earlier ones, and
 * cancelNotification removes whichever one is showing. The in-progress notification opens an empty
 * Intent. Success opens the receipt by serverId as RECEIPT, rejected and exceed-limits open it by
 * local id as RECEIPT_LOCAL, and failed opens a bundle with PAYLOAD_EXTRA set to RECEIPT_HISTORY.
 */
package app.receipts2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.helpers.DeviceCapabilities
import app.util.ContextExtensionsKt
import cashback.NotificationsApi.NotificationType
import com.fendanix.android.R
import com.fendanix.android.fcm.PushDispatchActivity
import app.receipts.Receipt
import java.util.Locale

internal class ReceiptNotifier(private val context: Context) {
    companion object {
        /**
         * Offset added to receipt ids to form notification ids.
         */
        private const val SHIFT = 1900
    }

    /**
     * Built once and reused by every show call, so the title and auto-cancel are shared.
     */
    private val builder: NotificationCompat.Builder = NotificationCompat
            .Builder(context, "receipts_channel_id")
            .setContentTitle(context.getString(R.string.receipt_upload_notification_title))
            .setAutoCancel(true)

    private val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun cancelNotification(receiptId: Long) {
        notificationManager.cancel(toNotificationId(receiptId))
    }

    /**
     * Receipt id 5 gives 1905; toInt keeps only the low 32 bits, so ids above the Int range wrap.
     */
    private fun toNotificationId(id: Long): Int = (id + SHIFT).toInt()

    private fun showNotification(receipt: Receipt, intent: Intent, contentText: String) {
        val notificationId = toNotificationId(receipt.id)
        // The request code equals the notification id, so each receipt has its own PendingIntent,
        // and FLAG_UPDATE_CURRENT replaces the extras of an existing one. FLAG_IMMUTABLE is added
        // only from API 23 on.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, if (DeviceCapabilities.isSdkAtLeast(Build.VERSION_CODES.M)) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        // All four fields are set on every call, so nothing from the previous receipt's
        // notification carries over on the shared builder.
        builder
                .setContentIntent(pendingIntent)
                .setContentText(contentText)
                .setColor(ContextExtensionsKt.getColorCompat(context, R.color.primary))
                .setSmallIcon(R.drawable.ic_fendanix_logo)
        notificationManager.notify(notificationId, builder.build())
    }

    fun showInProgressNotification(receipt: Receipt) {
        showNotification(receipt, Intent(),
                context.getString(R.string.receipt_upload_notification_in_progress))
    }

    fun showSuccessNotification(receipt: Receipt) {
        // Payload is a JSON string; serverId 42 gives {"id": 42}, and Locale.ENGLISH keeps the
        // digits ASCII.
        val intent = PushDispatchActivity.createTypedIntent(context, NotificationType.RECEIPT,
                String.format(Locale.ENGLISH, "{\"id\": %d}", receipt.serverId), notificationIdOf(receipt))
        showNotification(receipt, intent, context.getString(R.string.receipt_upload_notification_success))
    }

    fun showRejectedNotification(receipt: Receipt) {
        // Uses the local receipt id, not serverId, with the RECEIPT_LOCAL type.
        val intent = PushDispatchActivity.createTypedIntent(context, NotificationType.RECEIPT_LOCAL,
                String.format(Locale.ENGLISH, "{\"id\": %d}", receipt.id), notificationIdOf(receipt))
        showNotification(receipt, intent, context.getString(R.string.receipt_upload_notification_rejected))
    }

    fun showExceedLimitsNotification(receipt: Receipt) {
        val intent = PushDispatchActivity.createTypedIntent(context, NotificationType.RECEIPT_LOCAL,
                String.format(Locale.ENGLISH, "{\"id\": %d}", receipt.id), notificationIdOf(receipt))
        showNotification(receipt, intent, context.getString(R.string.receipt_upload_notification_exceed_limits))
    }

    private fun notificationIdOf(receipt: Receipt): Int = toNotificationId(receipt.id)

    fun showFailedNotification(receipt: Receipt) {
        // Uses a different factory that takes a Bundle instead of a typed JSON payload.
        val intent = PushDispatchActivity.createNotificationIntent(context,
                notificationIdOf(receipt), Bundle().apply { putString("PAYLOAD_EXTRA", "RECEIPT_HISTORY") })
        showNotification(receipt, intent, context.getString(R.string.receipt_upload_notification_failed))
    }
}
