/*
 * Sealed set of install progress states for a feature module; Downloading carries byte counts, and
 * RequiresConfirmation carries the session state needed to show the confirmation dialog.
 */
package drug.vokrug.dfm

import com.google.android.play.core.splitinstall.SplitInstallSessionState

sealed class DynamicDeliveryProgress {
    object Pending : DynamicDeliveryProgress()

    object Installing : DynamicDeliveryProgress()

    data class RequiresConfirmation(val state: SplitInstallSessionState) : DynamicDeliveryProgress()

    data class Downloading(val totalBytes: Long, val currentBytes: Long) : DynamicDeliveryProgress()

    object Installed : DynamicDeliveryProgress()

    object Canceled : DynamicDeliveryProgress()

    object Error : DynamicDeliveryProgress()
}
