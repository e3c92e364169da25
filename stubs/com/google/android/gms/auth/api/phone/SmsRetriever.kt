// Stand-in for Play services' SMS Retriever (play-services-auth-api-phone, not served), a Play
// services host. Only the members the app calls: starting the retriever marks that the app waits
// for one verification SMS.
package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task

object SmsRetriever {
    @JvmStatic
    fun getClient(context: Context) = SmsRetrieverClient(context.packageName)
}

class SmsRetrieverClient(val packageName: String) {
    fun startSmsRetriever(): Task<Void?> {
        waiting.add(packageName)
        return Task(null, null)
    }

    companion object {
        /** Packages that wait for a verification SMS. */
        @JvmField
        val waiting: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    }
}
