/*
 * Shows a bottom sheet that asks for an email address and sends each Continue tap to its view
 * model as a save intent. Taps go into saveEmailClickProcessor, which startStream connects to the
 * view model, and render redraws the sheet from each state. A successful save shows a toast, runs
 * the callback given to show, and closes the sheet. After an invalid result, the first edit
 * restores the normal border before any new state arrives.
 */
package drug.vokrug.uikit.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseBottomSheetFragment
import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.BottomsheetEmailBinding
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class EmailBottomSheet : MviBaseBottomSheetFragment<BottomsheetEmailBinding, EmailIntent, EmailBottomSheetViewState>(R.layout.bottomsheet_email) {

    companion object {
        /**
         * Kept in the companion, so the callback outlives any single sheet instance; only show
         * assigns it, and each later show replaces it.
         */
        private lateinit var callback: () -> Unit
        private const val TAG = "EmailBottomSheet"

        private fun runCallback() {
            if (::callback.isInitialized) callback()
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, callback: () -> Unit) {
            // If a sheet with this tag is already attached, the call does nothing and the first
            // callback is kept.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                EmailBottomSheet.callback = callback
                EmailBottomSheet().show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Mirrors the validity from the last render, so the text watcher clears the error look only
     * once after an invalid result.
     */
    private var viewAsValid: Boolean = true
    override val binding by lazy { BottomsheetEmailBinding.bind(requireView()) }
    private val saveEmailClickProcessor = PublishProcessor.create<EmailIntent>()

    override fun initViews() {
        binding.title.text = L10n.localize("electronic_check")
        binding.description.text = L10n.localize("electronic_check_description")
        binding.validateErrorTextView.text = L10n.localize("invalid_email_address")
        binding.continueButton.text = L10n.localize("action_continue")

        binding.continueButton.setOnClickListener {
            var email: String = binding.emailInput.text.toString()
            saveEmailClickProcessor.onNext(EmailIntent.SaveIntent(email = email))
        }

        binding.emailInput.hint = "Email"
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!viewAsValid) {
                    viewAsValid = true
                    binding.emailInput.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_primary_dgvg_stroke_radius_dip8_focusable)
                    setVisibility(binding.validateErrorTextView, false)
                }

                // Only an empty input disables the button; a null text keeps it enabled
                binding.continueButton.isEnabled = (s?.let { it.isNotEmpty() } != false)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
    }

    /**
     * Without this call no one subscribes to the processor, and a PublishProcessor drops items
     * sent while it has no subscriber.
     */
    override fun startStream() { viewModel.processIntents(intents()) }

    override fun intents(): Flowable<EmailIntent> = saveEmailClickProcessor

    override fun render(state: EmailBottomSheetViewState) {

        // The callback runs before the sheet is dismissed.
        if (state.isSuccessfullySaved == true) {
            toast(L10n.localize("email_successfully_saved"))
            runCallback()
            dismiss()
        }

        viewAsValid = state.isValidEmail

        binding.emailInput.background = AppCompatResources.getDrawable(
                requireContext(),
                if (state.isValidEmail == true) {
                    R.drawable.bg_primary_dgvg_stroke_radius_dip8_focusable
                } else {
                    R.drawable.bg_red_dgvg_stroke_radius_dip8
                }
        )

        setVisibility(binding.validateErrorTextView, state.isValidEmail == false)
        // The button and the loader swap places, so only the loader shows while saving.
        setVisibility(binding.continueButton, state.showLoader == false)
        setVisibility(binding.loader, state.showLoader == true)
        // Replaces whatever the text watcher set with the state's value.
        binding.continueButton.isEnabled = state.isSaveButtonEnabled

        // Only Failure sets an error, and it stays until the next result clears it, so any render
        // of that state shows the toast.
        state.error?.let { toast(message = it) }
    }
}
