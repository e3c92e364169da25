/*
 * Shows a frameless full-screen dialog while a rewarded action loads, and draws the states its
 * view model emits. The companion's show puts the paid service type and stat source into the
 * arguments before showing the dialog under TAG. Back presses and button clicks are passed to the
 * view model. In onStart, a subscription to the view-state stream, observed on the UI thread,
 * either updates the views or dismisses the dialog, and it is added to onStartSubscription.
 */
package com.lannetia.ads.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.lannetia.ads.R

import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.setColorOverlay

class RewardedActionLoadingFragment : DaggerDialogFragment<IRewardedActionLoadingViewModel>() {

    companion object {
        const val TAG = "RewardedActionLoadingFragment"
        const val PAID_SERVICE_TYPE = "paidServiceType"
        const val STAT_SOURCE = "statSource"

        /**
         * Arguments are attached before show is called, and the caller gets back the same instance
         * that was shown.
         */
        fun show(fragmentManager: FragmentManager, type: Int,
                 statSource: String): RewardedActionLoadingFragment {
            val fragment = RewardedActionLoadingFragment()
            val bundle = Bundle()
            bundle.putInt(PAID_SERVICE_TYPE, type)
            bundle.putString(STAT_SOURCE, statSource)
            fragment.arguments = bundle
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, because the
        // dialog's theme is read at that point.
        setStyle(STYLE_NO_FRAME, drug.vokrug.uikit.R.style.DialogFullScreen)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDialogBackPressed() {
        // The view model is asked to try cancelling before the base back handling runs.
        viewModel.tryCancelRewardedActionLoading()
        super.onDialogBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rewarded_action_loading, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Each onStart sets these listeners again, and a new listener replaces the old one, so
        // repeated starts do not add extra handlers; the close and cancel buttons both call the
        // same cancel method.
        requireView().findViewById<AppCompatButton>(R.id.close_button).setOnClickListener { viewModel.cancelRewardedActionLoading() }
        requireView().findViewById<MaterialButton>(R.id.cancel_button).setOnClickListener { viewModel.cancelRewardedActionLoading() }
        requireView().findViewById<MaterialButton>(R.id.repeat_button).setOnClickListener { viewModel.readyToDoActionForRewarded() }
        val disposable = viewModel.fragmentViewStateFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ state ->
                    if (state.needClose) {
                        // needClose takes priority over every other field: the dialog is dismissed
                        // and no view is changed for that state.
                        dismiss()
                        return@subscribe
                    }

                    // Loader and error layout visibility are applied for every state, before the
                    // error-state check below, so a loading state hides the error layout again.
                    requireView().findViewById<ConstraintLayout>(R.id.loader_wrapper).visibility = state.loaderVisibility
                    requireView().findViewById<ConstraintLayout>(R.id.error_wrapper).visibility = state.errorLayoutVisibility
                    // The rest of the layout is only updated while the error state is shown
                    if (state.errorLayoutVisibility != View.VISIBLE) return@subscribe
                    requireView().findViewById<TextView>(R.id.title).text = state.title
                    requireView().findViewById<TextView>(R.id.description).text = state.description
                    (requireView().findViewById<View?>(R.id.background_anim_view) as LottieAnimationView).setColorOverlay(state.colorBg)
                    requireView().findViewById<ImageView>(R.id.image).setImageResource(state.imageRes)

                    // When closeButtonVisibility is anything other than VISIBLE, the wrapper keeps
                    // whatever visibility an earlier state gave it; both the text and the
                    // visibility are applied only in the VISIBLE case.
                    if (state.closeButtonVisibility == View.VISIBLE) {
                        requireView().findViewById<AppCompatButton>(R.id.close_button).text = state.closeButtonText
                        requireView().findViewById<ConstraintLayout>(R.id.close_button_wrapper).visibility = state.closeButtonVisibility
                    }
                    // Unlike the close wrapper, this wrapper's visibility is written for every
                    // error state, while the button texts are set only when it is visible.
                    requireView().findViewById<ConstraintLayout>(R.id.repeat_or_cancel_button_wrapper).visibility = state.repeatOrCancelButtonsVisibility
                    if (state.repeatOrCancelButtonsVisibility != View.VISIBLE) return@subscribe
                    requireView().findViewById<MaterialButton>(R.id.repeat_button).text = state.repeatButtonText
                    requireView().findViewById<MaterialButton>(R.id.cancel_button).text = state.cancelButtonText

                }, { handleThrowable(it) })
        onStartSubscription.add(disposable)
    }
}
