/*
 * Forwards exceptions, the user id and custom keys to Firebase Crashlytics. If getInstance throws
 * IllegalStateException, the instance stays null and every call does nothing.
 */
package drug.vokrug

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import drug.vokrug.crash.IExceptionCollector

open class FirebaseCrashlyticsCollector(context: Context) : IExceptionCollector {

    private val crashlyticsCore: FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (ignored: IllegalStateException) {
        null // No op
    }

    override fun logException(th: Throwable?) {
        crashlyticsCore?.recordException(th)
    }

    override fun setUserId(userId: Long) {
        crashlyticsCore?.setUserId(userId.toString())
    }

    final override fun setInt(key: String, value: Int?) {
        // The safe call skips evaluating value!!, so a null value only throws when Crashlytics is
        // present.
        crashlyticsCore?.setCustomKey(key, value!!)
    }

    override fun setBool(key: String, value: Boolean?) {
        crashlyticsCore?.setCustomKey(key, value!!)
    }

    final override fun setString(key: String, value: String) {
        crashlyticsCore?.setCustomKey(key, value)
    }

}
