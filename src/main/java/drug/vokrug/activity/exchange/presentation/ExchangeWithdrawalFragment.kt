/*
 * Shows the withdrawal reward screen and redraws every view from the view-model's state stream.
 * onViewCreated wires the continue button to the view-model, and onStart subscribes to the state
 * flow on the UI thread. Each emitted WithdrawalRewardState sets visibility, text, icons and the
 * progress animation in one pass, so the view keeps no state of its own.
 */
package drug.vokrug.activity.exchange.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import com.google.android.material.button.MaterialButton

import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar

import kotlinx.android.synthetic.main.fragment_exchange_withdrawal.*

class ExchangeWithdrawalFragment: DaggerBaseFragment<IExchangeWithdrawalViewModel>() {

    companion object {
        fun create(): ExchangeWithdrawalFragment {
            return ExchangeWithdrawalFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_exchange_withdrawal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only forwards the click; whatever the request changes comes back later as a new state
        // emission.
        continue_button.setOnClickListener { viewModel.onRewardClicked() }
    }

    override fun onStart() {
        super.onStart()
        // The subscription is made in onStart and kept in onStartSubscription, the composite
        // inherited from DaggerBaseFragment. Under RxJava, an error ends the stream, so after
        // handleThrowable runs no further states arrive until the next onStart.
        viewModel.getViewStateFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    reward_stub_group.visibility = it.stubVisibility
                    reward_group.visibility = it.rewardVisibility
                    continue_button.visibility = it.rewardButtonVisibility
                    continue_button.isEnabled = it.rewardButtonEnabled
                    withdrawal_icon.setImageResource(it.withdrawalDrawableRes)
                    // The stub image and the header icon share one drawable, so both always show
                    // the same currency.
                    stub_currency_image.setImageResource(it.withdrawalDrawableRes)
                    balance.text = it.withdrawalBalanceText
                    continue_button.text = it.rewardButtonText
                    reward_info.setText(it.rewardInfoText)
                    progress.visibility = it.progressVisibility
                    // The animation is started or stopped to match the visibility just set, so a
                    // hidden bar is not left animating.
                    if (it.progressVisibility == View.VISIBLE){
                        progress.startAnimation()
                    } else {
                        progress.stopAnimation()
                    }
                }, {handleThrowable(it)})
                .storeToComposite(onStartSubscription)
    }
}
