/*
 * Ties screenshot blocking to a fragment's or activity's lifecycle, given the placement that
 * decides whether blocking applies.
 */
package drug.vokrug.screenshotlock

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

interface IScreenshotLocker {
    fun trackFragmentLock(placement: ScreenshotLockPlacement, fragment: Fragment)
    fun trackActivityLock(placement: ScreenshotLockPlacement, activity: AppCompatActivity)
}
