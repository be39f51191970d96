/*
 * Implements the logger with Firebase Analytics: string params are copied into a Bundle, and
 * readiness means a default Firebase app is registered for the given context.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.core.ApplicationHolder
import com.google.firebase.FirebaseApp

class FirebaseAnalyticsLogger(private val context: Context) : AnalyticsLogger {

    override fun logEvent(name: String, params: Map<String, String>?) {

        // Null params give a null bundle, so the event is logged with no parameters.
        val bundle = params?.let {
            Bundle().apply {
                it.forEach { (key, value) ->
                    putString(key, value)
                }
            }
        }

        FirebaseAnalytics.getInstance(ApplicationHolder.context)
            .logEvent(name, bundle)
    }

    override fun isFirebaseReady(): Boolean {
        return FirebaseApp.getApps(context).any { it.isDefaultApp }
    }
}
