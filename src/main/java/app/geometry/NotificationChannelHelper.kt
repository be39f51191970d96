/*
 * Registers two notification channels on Android O and later: a low-importance general channel and
 * a default-importance receipts channel. On older versions nothing is created.
 */
package app.geometry

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.core.R

internal object NotificationChannelHelper {

    @JvmStatic
    fun createNotificationChannel(context: Context) {
        // NotificationChannel exists only from API 26, so below that level the method returns
        // before it touches that class.
        if (!supportsChannels()) {
            return
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = "general_channel_id"
        val channelName = context.getString(R.string.messaging)
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)

        notificationManager.createNotificationChannel(channel)
        // ReceiptNotifier posts the upload results on this one.
        notificationManager.createNotificationChannel(NotificationChannel("receipts_channel_id",
                context.getString(R.string.receipt_upload_notification_title), NotificationManager.IMPORTANCE_DEFAULT))
    }

    private fun supportsChannels(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
