/*
 * Holds the screenshot lock settings read as JSON config; by default the lock is on and lists
 * every ScreenshotLockPlacement value.
 */
package drug.vokrug.screenshotlock

import drug.vokrug.config.IJsonConfig

data class ScreenshotLockConfig(
    val enabled: Boolean = true,
    val screens: List<ScreenshotLockPlacement> = listOf(
        ScreenshotLockPlacement.CHAT,
        ScreenshotLockPlacement.STREAM,
        ScreenshotLockPlacement.BROADCAST,
        ScreenshotLockPlacement.PROFILE,
        ScreenshotLockPlacement.CHAT_PHOTO,
        ScreenshotLockPlacement.PROFILE_PHOTO,
        ScreenshotLockPlacement.COINS_STORE,
        ScreenshotLockPlacement.DIAMONDS_STORE
    )
) : IJsonConfig {

    /**
     * Accepts any values, so an empty screens list passes and locks nothing.
     */
    override fun validate(): Boolean {
        return true
    }
}
