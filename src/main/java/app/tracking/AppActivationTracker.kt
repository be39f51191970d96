/*
 * Loads event-mapping rules from settings and, once loaded, passes resumed activities on to
 * f_2.f.e. initializeAsync hands initializeInternal to FacebookSdk.t().execute. That step loads
 * rules into EventMappingRule only when the check com.facebook.internal.a_2.f.h returns false, and
 * then sets the shared initialized flag. onActivityResumed reads that flag and
 * EventMappingRule.rules, so it skips activities resumed before initialization ends or while no
 * rules exist.
 */
package app.tracking

import android.app.Activity

import com.facebook.FacebookSdk

import com.facebook.internal.l0_2
import com.facebook.internal.v_2

import app.tracking.f_2

import u6.a_2

object AppActivationTracker {
    private val tag = AppActivationTracker::class.java.canonicalName
    private var initialized = false

    @JvmStatic
    fun initializeAsync() {
        if (a_2.d(AppActivationTracker::class.java)) return
        try {
            try {
                FacebookSdk.t().execute { initializeInternal() }
            } catch (e: Exception) {
                l0_2.i0(tag, e)
            }
        } catch (e: Throwable) {
            a_2.b(e, AppActivationTracker::class.java)
        }
    }

    @JvmStatic
    private fun initializeInternal() {
        if (a_2.d(AppActivationTracker::class.java)) return
        try {
            if (!com.facebook.internal.a_2.f.h(FacebookSdk.l())) {
                loadRulesFromSettings()
                // The flag is set even when loadRulesFromSettings returned early for missing
                // settings or a missing rule string, so onActivityResumed still needs its rules
                // check.
                initialized = true
            }
        } catch (e: Throwable) {
            a_2.b(e, AppActivationTracker::class.java)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (a_2.d(AppActivationTracker::class.java)) return
        try {
            try {
                // The activity is only observed once AppActivationTracker is initialized and rules exist.
                if (initialized && EventMappingRule.rules.isNotEmpty()
                ) f_2.f.e(activity)
            } catch (ignored: Exception) {
            }
        } catch (e: Throwable) {
            a_2.b(e, AppActivationTracker::class.java)
        }
    }

    private fun loadRulesFromSettings() {
        if (a_2.d(this)) return
        try {
            val settings = v_2.q(FacebookSdk.m(), false) ?: return
            val rule = settings.h() ?: return
            EventMappingRule.loadRules(rule)
        } catch (e: Throwable) {
            a_2.b(e, this)
        }
    }
}
