/*
 * Keeps only the notification flag; context and retention period are discarded.
 */
package app.logging

import android.content.Context

class RetentionSettings(context: Context, showNotification: Boolean, retentionPeriod: RetentionPeriod) {

    private var notificationsEnabled: Boolean = showNotification
}
