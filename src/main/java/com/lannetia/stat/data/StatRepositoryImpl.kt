/*
 * Passes tracking and reporting straight to the data source and keeps per-event counts in that
 * source's eventCount map.
 */
package com.lannetia.stat.data

import android.app.Application
import com.lannetia.stat.domain.IStatRepository
import javax.inject.Inject

class StatRepositoryImpl @Inject constructor(
    private val dataSource: IStatDataSource
) : IStatRepository {

    override fun trackingSessions(application: Application) {
        dataSource.trackingSessions(application)
    }

    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        dataSource.reportEvent(eventName, attributes)
    }

    override fun reportEvent(eventName: String, value: String) {
        dataSource.reportEvent(eventName, value)
    }

    override fun incrementEventCount(eventName: String) {
        // A missing entry counts as zero, so the first call for an event stores 1 and the next
        // stores 2.
        dataSource.eventCount[eventName] = ((dataSource.eventCount[eventName]) ?: 0) + 1
    }

    override fun getEventCount(eventName: String): Int {
        // Returns 0 for events that were never incremented.
        return (dataSource.eventCount[eventName]) ?: 0
    }


}
