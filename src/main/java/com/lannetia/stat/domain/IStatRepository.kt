/*
 * Domain contract for reporting events and for reading and bumping a counter kept per event name.
 */
package com.lannetia.stat.domain

import android.app.Application

interface IStatRepository {
    fun trackingSessions(application: Application)
    fun reportEvent(eventName: String, attributes: Map<String, Any>)
    fun reportEvent(eventName: String, value: String)
    fun incrementEventCount(eventName: String)
    fun getEventCount(eventName: String): Int
}
