// Stand-in for AppMetrica (com.yandex.android:mobmetricalib, not served): an analytics service
// that is not rebuilt. Only the members the app calls. Nothing leaves the machine: reported events
// are kept in memory.
package com.yandex.metrica

import android.app.Application
import android.content.Context

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object YandexMetrica {
    @JvmStatic
    val events = mutableListOf<Pair<String, Any?>>()

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {}

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {}

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any>?) { events += eventName to attributes }

    @JvmStatic
    fun reportEvent(eventName: String, value: String?) { events += eventName to value }
}
