/*
 * Decides per placement whether screenshots are blocked, reading the SCREENSHOT_LOCK config afresh
 * on every call.
 */
package drug.vokrug.screenshotlock

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import javax.inject.Inject

internal class ScreenshotLockUseCases @Inject constructor(
    private val configUseCases: IConfigUseCases
) : IScreenshotLockUseCases {

    override fun isLocked(placement: ScreenshotLockPlacement): Boolean {
        val screenshotLockConfig = configUseCases.getJson(Config.SCREENSHOT_LOCK, ScreenshotLockConfig::class.java)
        // No config means false; otherwise enabled must be true and the placement listed, so
        // enabled=false with CHAT listed still gives false for CHAT.
        return screenshotLockConfig?.let { config ->
            config.enabled && config.screens.contains(placement)
        } ?: false
    }
}
