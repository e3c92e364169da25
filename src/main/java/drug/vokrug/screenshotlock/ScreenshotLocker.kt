/*
 * Toggles the window's FLAG_SECURE with a lifecycle, so a screen blocks screenshots only while
 * resumed and its placement is locked. Fragments use the host activity's window, so the flag
 * covers the whole activity.
 */
package drug.vokrug.screenshotlock

import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import drug.vokrug.handleThrowable
import drug.vokrug.stateAsFlowable
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

internal class ScreenshotLocker @Inject constructor(
    private val screenshotLockUseCases: IScreenshotLockUseCases
) : IScreenshotLocker {

    override fun trackFragmentLock(placement: ScreenshotLockPlacement, fragment: Fragment) {
        // requireActivity throws if the fragment is detached.
        lockScreen(placement, fragment.lifecycle, fragment.requireActivity().window)
    }

    override fun trackActivityLock(placement: ScreenshotLockPlacement, activity: AppCompatActivity) {
        lockScreen(placement, activity.lifecycle, activity.window)
    }

    private fun lockScreen(placement: ScreenshotLockPlacement, lifecycle: Lifecycle, window: Window) {
        // Config is rechecked on each resume; the subscription ends at onStop.
        lifecycle.stateAsFlowable().subscribe({ state ->
            when {
                state.isAtLeast(Lifecycle.State.RESUMED) -> {
                    if (screenshotLockUseCases.isLocked(placement)) {
                        setLock(window)
                    } else {
                        clearLock(window)
                    }
                }
                // STARTED but not RESUMED, as after a pause, clears the flag; lower states are
                // ignored.
                state.isAtLeast(Lifecycle.State.STARTED) -> clearLock(window)
            }
        }, { t -> handleThrowable(t) }).disposeBy(lifecycle.disposers.onStop)
    }

    private fun setLock(window: Window) {
        // Equal value and mask change only FLAG_SECURE, keeping other window flags.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun clearLock(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
