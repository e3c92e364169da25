/*
 * Shows the IronSource offerwall entry screen: while started, it subscribes to the view model's
 * state stream, renders each state on the main thread, and sends button clicks to the navigator
 * with source "wallet". Dagger fills the view model and navigator in onAttach, so both are ready
 * before onStart reads them.
 */
package com.lannetia.offerwall.presentation.ironsource

import android.content.Context
import androidx.fragment.app.Fragment
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.FragmentOfferwallIronsourceBinding
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

@Suppress("SetTextI18n")
class IronSourceOfferwallFragment : Fragment(R.layout.fragment_offerwall_ironsource) {
    private val binding by viewBinding(FragmentOfferwallIronsourceBinding::bind)

    @Inject
    lateinit var viewModel: IronSourceOfferwallViewModel

    @Inject
    lateinit var navigator: IronSourceOfferwallNavigator

    override fun onStart() {
        super.onStart()
        // Subscribed in onStart and disposed on onStop, so the screen gets no updates while
        // stopped and subscribes again each time it restarts.
        viewModel
            .getViewState()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ bind(it) }, { handleThrowable(it) })
            .disposeBy(lifecycle.disposers.onStop)
    }

    override fun onResume() {
        super.onResume()
        UnifyStatistics.clientScreenOfferwallInfo()
    }

    /**
     * Every state reveals the content group and hides the loader; a false showButton only disables
     * the button, which stays visible.
     */
    private fun bind(offerwallViewState: OfferwallViewState) {
        binding.viewGroupOfferwallAvailable.setVisibility(true)
        binding.loader.setVisibility(false)
        binding.titleStub.text = offerwallViewState.titleText
        binding.descriptionStub.text = offerwallViewState.text
        binding.button.text = offerwallViewState.buttonText
        binding.button.isEnabled = offerwallViewState.showButton
        binding.button.setOnDebouncedClickListener {
            navigator.showOfferwall(requireActivity(), "wallet")
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before the later
        // lifecycle callbacks use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
