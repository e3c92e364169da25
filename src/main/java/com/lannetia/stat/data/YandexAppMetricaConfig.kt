/*
 * Settings parsed from JSON config for AppMetrica: the key, a master switch, and SDK levels to
 * skip.
 */
package com.lannetia.stat.data

import drug.vokrug.config.IJsonConfig

data class YandexAppMetricaConfig(
    val apiKey: String = "YOUR_APPMETRICA_API_KEY",
    val enabled: Boolean = true,
    val sdkFilter: Array<Int> = arrayOf(21, 22)
) : IJsonConfig {
    /**
     * Accepts any parsed values.
     */
    override fun validate(): Boolean {
        return true
    }
}
