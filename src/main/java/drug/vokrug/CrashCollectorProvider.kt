/*
 * Supplies the exception collector as a new FirebaseCrashlyticsCollector on every call.
 */
package drug.vokrug

import android.content.Context
import drug.vokrug.crash.IExceptionCollector

object CrashCollectorProvider {
    fun getCollector(context: Context): IExceptionCollector {
        return FirebaseCrashlyticsCollector(context)
    }
}
