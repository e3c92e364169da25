/*
 * Bottom sheet asking the user to grant storage access. Its button opens the allow-access dialog
 * through the injected navigator. While the sheet is resumed, it listens on the activity-scoped
 * ModalActionsViewModel for choice dialog results, and opens the app's system settings when the
 * go-to-settings primary action arrives. Injection happens in onAttach, so both navigators are set
 * before any view callback uses them.
 */
package drug.vokrug.widget.chooseimages

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BindFragment
import drug.vokrug.databinding.BottomSheetStorageAccessBinding
import drug.vokrug.handleThrowable
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.widget.chooseimages.ui.ChooseImagesGoToSettingsDialogFragment

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import javax.inject.Inject

class StorageAccessBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var allowAccessNavigator: AllowPermissionAccessNavigator
    @Inject
    lateinit var settingsNavigator: ISystemSettingsNavigator

    private val binding by BindFragment<BottomSheetStorageAccessBinding>(R.layout.bottom_sheet_storage_access)

    override fun getTheme(): Int {
        return R.style.BSDialogFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        with(binding) {
            allowButton.text = L10n.localize("allow_storage_access_button")
            description.text = L10n.localize("allow_storage_access_description")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allowButton.setOnClickListener(this::showProcessDialog)
    }

    override fun onStart() {
        super.onStart()
        // Makes the sheet container transparent so only the layout's own background shows; the
        // safe calls skip this when the dialog or view is absent.
        dialog
            ?.findViewById<View?>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent);
    }

    override fun onResume() {
        super.onResume()
        // The view model is scoped to the activity, so results from the settings dialog, a
        // separate fragment, reach this sheet. The unchecked cast only re-types the generic
        // arguments. The filter then keeps only go-to-settings primary, not-now secondary and
        // dismiss actions, dropping other payloads. The subscription lives only between resume and
        // pause and is rebuilt on each resume.
        ViewModelProvider(requireActivity()).get(ModalActionsViewModel::class.java)
            .getActionFlowable(ChoiceDialogAction::class.java)
            .map { action ->
                @Suppress("UNCHECKED_CAST")
                action as ChoiceDialogAction<ChooseImagesGoToSettingsDialogFragment.GoToSettings,
                        ChooseImagesGoToSettingsDialogFragment.NotNow>
            }
            .filter { action ->
                (action is ChoiceDialogAction.PrimaryAction && action.data is ChooseImagesGoToSettingsDialogFragment.GoToSettings) ||
                        (action is ChoiceDialogAction.SecondaryAction && action.data is ChooseImagesGoToSettingsDialogFragment.NotNow) ||
                        (action is ChoiceDialogAction.Dismiss)
            }
            .subscribe({ action ->
                processChoiceDialogAction(action)
            }, {
                handleThrowable(it)
            })
            .disposeBy(lifecycle.disposers.onPause)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applies the standard bottom sheet enter and exit animation to the dialog window.
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens fully expanded rather than in the collapsed peek state.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the @Inject fields, which the click handler and onResume subscription rely on.
        AndroidSupportInjection.inject(this)
    }

    private fun showProcessDialog(source: View) {
        // Shown through parentFragmentManager, so the dialog is hosted beside this sheet rather
        // than as its child.
        allowAccessNavigator.showAllowAccessDialog(parentFragmentManager, AllowPermissionAccessNavigator.AccessType.STORAGE_ACCESS)
    }

    private fun processChoiceDialogAction(action: ChoiceDialogAction<ChooseImagesGoToSettingsDialogFragment.GoToSettings,
            ChooseImagesGoToSettingsDialogFragment.NotNow>) {
        // Only the primary action leads anywhere; not-now and dismiss pass the filter but do
        // nothing here.
        when (action) {
            is ChoiceDialogAction.PrimaryAction -> {
                settingsNavigator.showApplicationSettings(requireActivity())
            }
            else -> Unit
        }
    }
}
