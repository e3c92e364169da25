/*
 * Lists the screens whose screenshot blocking the config can switch on.
 */
package drug.vokrug.screenshotlock

enum class ScreenshotLockPlacement {
    CHAT, STREAM, BROADCAST, PROFILE, CHAT_PHOTO, PROFILE_PHOTO, COINS_STORE, DIAMONDS_STORE
}
