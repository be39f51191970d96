package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import ta.a_2
import ta.b_2

@Volatile
private var cachedAnalytics: FirebaseAnalytics? = null
private val lock = Any()

val a_2.analytics: FirebaseAnalytics
    get() {
        if (cachedAnalytics == null) {
            synchronized(lock) {
                if (cachedAnalytics == null) {
                    cachedAnalytics = FirebaseAnalytics.getInstance(b_2.a(a_2.a).j())
                }
            }
        }

        return cachedAnalytics!!
    }
