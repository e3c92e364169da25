/*
 * Sends analytics events to Yandex AppMetrica, activating the library at construction only when
 * the JSON config allows it, and otherwise ignoring every call. The flag set in init gates each
 * later method, and getConfig is called only from init, so config changes after construction do
 * not affect an existing instance. The eventCount map lives here but is read and written by
 * StatRepositoryImpl.
 */
package com.lannetia.stat.data

import android.app.Application
import android.os.Build
import android.util.Log
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.uikit.IResourcesProvider
import javax.inject.Inject

class AppMetricaDataSourceImpl @Inject constructor(
        resourcesProvider: IResourcesProvider,
        private val configUseCases: IConfigUseCases
) : IAppMetricaDataSource {
    private var yandexMetricaEnabled = true
    /**
     * Kept only in memory and starts empty on each construction.
     */
    override val eventCount: MutableMap<String, Int> = mutableMapOf()

    init {
        // Metrica stays off when disabled in config or on filtered SDK versions
        yandexMetricaEnabled = getConfig().enabled && !((getConfig().sdkFilter.contains(Build.VERSION.SDK_INT)))
        // When disabled, activate is never called, so all reporting methods below stay no-ops.
        if (yandexMetricaEnabled) {
            val config = YandexMetricaConfig.newConfigBuilder(getConfig().apiKey).build()
            YandexMetrica.activate(resourcesProvider.context, config)
            Log.i("APPMETRICA", "init")
        }
    }

    override fun trackingSessions(application: Application) {
        if (yandexMetricaEnabled) {
            Log.i("APPMETRICA", "enable auto tracking")
            YandexMetrica.enableActivityAutoTracking(application)
        }
    }

    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {
        if (yandexMetricaEnabled) {
            YandexMetrica.reportEvent(eventName, attributes)
        }
    }

    override fun reportEvent(eventName: String, value: String) {
        if (yandexMetricaEnabled) {
            YandexMetrica.reportEvent(eventName, value)
        }
    }

    /**
     * Falls back to default settings when getJson returns null for the YANDEX_METRICA key.
     */
    private fun getConfig(): YandexAppMetricaConfig {
        return configUseCases.getJson(Config.YANDEX_METRICA, YandexAppMetricaConfig::class.java) ?: YandexAppMetricaConfig()
    }
}
