/*
 * Shows the personal data confirmation bottom sheet and binds its continue button to the view
 * model. The state flow is subscribed in onStart and stored in onStartSubscription, so the
 * button's enabled flag and text follow the agreement while the sheet is started. A tap on an
 * enabled button asks the view model to navigate to sign-up and then dismisses the sheet.
 */
package com.lannetia.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.auth.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton

class AuthAgreementBottomSheet: DaggerBottomSheetDialogFragment<IAuthAgreementBSViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bs_personal_data_confirm, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the sheet no title and the modal bottom sheet style, and it runs in onCreate so
        // the style is set before the dialog is built.
        setStyle(STYLE_NO_TITLE, drug.vokrug.uikit.R.style.ModalSheetBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<HorizontalIconTextButton>(R.id.continue_button).setOnClickListener {
            // Ignores clicks that arrive while the button is disabled, so navigation only happens
            // after the agreement flow has allowed it.
            if (it.isEnabled) {
                viewModel.clickToContinue()
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Moves emissions onto the UI thread before the button is touched, because view changes
        // must run there whichever thread the flow emits on.
        viewModel.getViewStateFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ state ->
                    requireView().findViewById<HorizontalIconTextButton>(R.id.continue_button).isEnabled = state.canProceed
                    requireView().findViewById<HorizontalIconTextButton>(R.id.continue_button).text = state.proceedActionText
                }, { t ->
                    handleThrowable(t)
                })
                .storeToComposite(onStartSubscription)
    }

}
