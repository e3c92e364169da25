/*
 * Shows the wallet screen where coins are earned for free by watching a rewarded ad. In onStart,
 * two view-state streams from the view model (a stub overlay and a rewards panel) are bound to
 * views on the UI thread. The navigation commands from the injected provider are watched for the
 * show_rewarded_ad action, which opens the rewarded-ad loading dialog. The ads button only
 * forwards to viewModel.showAds(). All three subscriptions go into onStartSubscription.
 */
package com.lannetia.billing.free.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lannetia.ads.presentation.RewardedActionLoadingFragment
import com.lannetia.billing.R
import drug.vokrug.UIScheduler
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.setColorOverlay
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton
import javax.inject.Inject

class FreePaymentBillingFragment : DaggerBaseFragment<IFreePaymentViewModel>() {

    /**
     * Dagger fills this in before onStart reads it; touching it earlier throws because it is
     * lateinit.
     */
    @Inject lateinit var commandProvider: INavigationCommandProvider

    companion object {
        fun create() = FreePaymentBillingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // attachToRoot is false because the fragment manager attaches the returned view itself.
       return inflater.inflate(R.layout.fragment_free_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set again on each view creation, so a recreated view still reaches the
        // view model.
        requireView().findViewById<HorizontalIconTextButton>(R.id.ads_button).setOnClickListener {
            viewModel.showAds()
        }
    }

    override fun onStart() {
        super.onStart()
        // Each emission looks views up through requireView(), which throws if the view is gone.
        // Switching to the UI thread is needed before any view is touched.
        storeToComposite(viewModel.getStubViewStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                requireView().findViewById<View>(R.id.stub_view).visibility = it.visibility
                requireView().findViewById<TextView>(R.id.title_stub).text = it.title
                requireView().findViewById<TextView>(R.id.description_stub).text = it.description
                // A null colorBg leaves whatever overlay was set before in place.
                it.colorBg?.let { colorBg ->
                    setColorOverlay(requireView().findViewById<LottieAnimationView>(R.id.background_anim_view), colorBg)
                }
            }, { handleThrowable(it) }), onStartSubscription)

        storeToComposite(viewModel.getRewardsPanelViewStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // A single visibility value drives both the header and the get-rewarded panel, so
                // they always show or hide together.
                requireView().findViewById<View>(R.id.billing_header_view).visibility = it.visibility
                requireView().findViewById<View>(R.id.get_rewarded_view).visibility = it.visibility
                requireView().findViewById<TextView>(R.id.header_text).text = it.headerText
                requireView().findViewById<TextView>(R.id.header_sub_text).text = it.descriptionText
                requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = it.progressValue
                requireView().findViewById<TextView>(R.id.coins_count_text).text = it.coinsCountText
                requireView().findViewById<TextView>(R.id.sub_text).text = it.subText
                requireView().findViewById<HorizontalIconTextButton>(R.id.ads_button).text = it.buttonText
            }, { handleThrowable(it) }), onStartSubscription)

        storeToComposite(commandProvider.getCommandFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
            // Only NavigationCommand.To is handled; every other command type is ignored.
            when (it) {
                is NavigationCommand.To -> {
                    if (it.directions.actionId == R.id.show_rewarded_ad) {
                        // The service type is passed as its enum ordinal, so reordering
                        // PaidServiceTypes changes the value sent. "Wallet" is the source label.
                        RewardedActionLoadingFragment.show(requireActivity().supportFragmentManager,
                            PaidServiceTypes.BONUS_COINS.ordinal, "Wallet"
                        )
                    }
                }
                else -> Unit
            }
        }, { handleThrowable(it) }), onStartSubscription)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the show event again.
        UnifyStatistics.clientWalletPurchaseTypeShow("coins", "[]",  "free",  "wallet")
    }
}
