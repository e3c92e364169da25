/*
 * Answers whether screenshots must be blocked on a given screen placement.
 */
package drug.vokrug.screenshotlock

interface IScreenshotLockUseCases {
    fun isLocked(placement: ScreenshotLockPlacement): Boolean
}
