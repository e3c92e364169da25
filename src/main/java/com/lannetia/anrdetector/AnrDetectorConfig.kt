/*
 * Detector settings: on/off switch, how long the main thread may take to answer, and the pause
 * between checks, both in milliseconds.
 */
package com.lannetia.anrdetector

import drug.vokrug.config.IJsonConfig

data class AnrDetectorConfig(
        val enabled: Boolean = true,
        val timeout: Long = 1000L,
        val detectingPeriod: Long = 5000L
) : IJsonConfig {

    override fun validate(): Boolean {
        return timeout > 0 && detectingPeriod > 0
    }
}
