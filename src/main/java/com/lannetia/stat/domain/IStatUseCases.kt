/*
 * Entry points callers use for analytics, including a report that fires only at chosen occurrence
 * counts.
 */
package com.lannetia.stat.domain

import android.app.Application

interface IStatUseCases {
    fun trackingSessions(application: Application)
    fun reportEvent(eventName: String, attributes: Map<String, Any>)
    fun reportEvent(eventName: String, value: String)
    fun reportRecurringEvent(eventName: String, value: String, numberOfRecurringEvent: Int = 5)
}
