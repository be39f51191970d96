/*
 * Turns on in-app purchase logging and picks which logger runs. enable sets a flag and calls
 * initialize, which uses IapLogger when the app's manifest metadata declares a billing client
 * major version of at least 2 and the IapLoggingLib2 feature is on, and otherwise starts
 * BillingLogger. Each entry point first returns if CrashShield reports a crash and sends any
 * throwable to CrashShield.
 */
package app.iap

import android.content.pm.PackageManager
import com.facebook.internal.FeatureManager
import sdk.ResponseBodyUtil
import shield.CrashShield
import java.util.concurrent.atomic.AtomicBoolean

object IapLoggingInitializer {
    /**
     * Set only by enable; until then initialize returns at once, so calling initialize on its own
     * starts nothing.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun enable() {
        if (CrashShield.isCrashing(IapLoggingInitializer::class.java)) {
            return
        }
        try {
            // Must come before initialize, which checks this flag.
            initialized.set(true)
            initialize()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, IapLoggingInitializer::class.java)
        }
    }

    @JvmStatic
    fun initialize() {
        if (CrashShield.isCrashing(IapLoggingInitializer::class.java)) {
            return
        }
        try {
            if (!initialized.get()) {
                return
            }

            if (isBillingVersionAtLeast2() &&
                FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)
            ) {
                IapLogger.log(ResponseBodyUtil.applicationContext)
                // Returning here keeps BillingLogger from also starting.
                return
            }
            BillingLogger.start()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, IapLoggingInitializer::class.java)
        }
    }

    private fun isBillingVersionAtLeast2(): Boolean {
        if (CrashShield.isCrashing(this)) {
            return false
        }
        try {
            val context = ResponseBodyUtil.applicationContext
            val packageManager = context.packageManager
            val ai =
                packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing version key yields false, so BillingLogger is used.
            val version = ai.metaData.getString("com.google.android.play.billingclient.version")
                ?: return false
            // For example "5.2.1" splits into "5", "2", "1" and 5 >= 2 gives true; "1.0" gives
            // false.
            val major = version.split(".", limit = 3)[0]
            return major.toInt() >= 2
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
        // Also reached after any caught exception, such as a missing package or a major part that
        // is not a number.
        return false
    }
}
