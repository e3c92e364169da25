/*
 * Forwards analytics calls to the repository and adds recurring-event logic built on the
 * repository's per-event counter.
 */
package com.lannetia.stat.domain

import android.app.Application
import android.util.Log
import javax.inject.Inject

class StatUseCasesImpl @Inject constructor(
    private val repository: IStatRepository
) : IStatUseCases {

    override fun trackingSessions(application: Application) {
        repository.trackingSessions(application)
    }

    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        repository.reportEvent(eventName, attributes)
    }

    override fun reportEvent(eventName: String, value: String) {
        repository.reportEvent(eventName, value)
    }

    override fun reportRecurringEvent(eventName: String, value: String, numberOfRecurringEvent: Int) {
        // Fires only when the stored count is 0 or numberOfRecurringEvent - 1, and the count
        // advances only when it fires; with the default 5, a count of 0 reports 1 and a count of 4
        // reports 5.
        if (repository.getEventCount(eventName) == 0 || repository.getEventCount(eventName) == numberOfRecurringEvent - 1) {
            Log.i("report_event", "$eventName $value")
            // The attribute key is the value string and its value is the 1-based occurrence, read
            // before the increment below.
            reportEvent(eventName, mapOf<String, Any>(value to repository.getEventCount(eventName) + 1))
            repository.incrementEventCount(eventName)
        }
    }
}
