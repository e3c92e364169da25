/*
 * Shows a dialog that explains why camera or storage access is needed and offers to open the
 * settings. The access type only chooses the localized description. The title and both button
 * labels are the same for either type.
 */
package drug.vokrug.widget.chooseimages

import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogDescriptionData
import drug.vokrug.widget.chooseimages.ui.ChooseImagesGoToSettingsDialogFragment
import javax.inject.Inject

class AllowPermissionAccessNavigator @Inject constructor() {

    fun showAllowAccessDialog(fragmentManager: FragmentManager, accessType: AccessType) {
        // The when covers every AccessType without an else, so adding a constant will not compile
        // until it gets a message here.
        val message = when(accessType) {
            AccessType.CAMERA_ACCESS -> L10n.localize("allow_access_dialog_description_camera")
            AccessType.STORAGE_ACCESS -> L10n.localize("allow_access_dialog_description_storage")
        }
        // The dialog title, the "later" label and the "go to settings" label are passed to
        // ChoiceDialogArgs by position, in that order.
        ChooseImagesGoToSettingsDialogFragment().show(fragmentManager = fragmentManager,
                args = ChoiceDialogArgs(L10n.localize("access_request"), L10n.localize("later"), L10n.localize("go_to_settings")),
                data = ChoiceDialogDescriptionData(message))
    }

    enum class AccessType {
        CAMERA_ACCESS,
        STORAGE_ACCESS
    }
}
