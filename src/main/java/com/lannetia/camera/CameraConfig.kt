/*
 * Camera settings read as a JSON config, where CameraX is enabled only when the device SDK level
 * is listed, and validation always passes.
 */
package com.lannetia.camera

import android.os.Build
import drug.vokrug.config.IJsonConfig

data class CameraConfig(
    val androidOsWithEnabledCameraX: List<Int> = emptyList(),
    val photoWidth: Int = 700,
    val photoHeight: Int = 700,
): IJsonConfig {

    fun isCameraXEnabled(): Boolean = androidOsWithEnabledCameraX.contains(Build.VERSION.SDK_INT)

    override fun validate(): Boolean {
        return true
    }
}
