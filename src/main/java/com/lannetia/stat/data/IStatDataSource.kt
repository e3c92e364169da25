/*
 * Contract for an analytics backend: session tracking, event reporting and a mutable per-event
 * counter map.
 */
package com.lannetia.stat.data

import android.app.Application

interface IStatDataSource {
    val eventCount: MutableMap<String, Int>

    fun trackingSessions(application: Application)

    fun reportEvent(eventName: String, attributes: Map<String, Any>)
    fun reportEvent(eventName: String, value: String)
}
