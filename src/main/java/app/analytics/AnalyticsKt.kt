/*
 * Exposes one lazily created, shared FirebaseAnalytics instance, built from the default Firebase
 * app's context, as a property on Firebase.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.FirebaseKt

@Volatile
private var cachedAnalytics: FirebaseAnalytics? = null
private val lock = Any()

val Firebase.analytics: FirebaseAnalytics
    get() {
        if (cachedAnalytics == null) {
            synchronized(lock) {
                // Rechecked under the lock so threads that waited reuse the first instance.
                if (cachedAnalytics == null) {
                    cachedAnalytics = FirebaseAnalytics.getInstance(FirebaseKt.getApp(Firebase.INSTANCE).applicationContext)
                }
            }
        }

        return cachedAnalytics!!
    }
