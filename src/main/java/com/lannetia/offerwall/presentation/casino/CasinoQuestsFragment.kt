/*
 * Shows the casino quest list. Dependencies are injected on attach, a multi-type adapter is built
 * once in onCreate and attached to the list when the view exists, and while started the fragment
 * subscribes to the view model's state stream. Each emitted state replaces the list, hides the
 * loader, reveals the quest group and shows or hides the promo banner. The banner row's callback
 * opens the IronSource offerwall through the injected navigator. The subscription is disposed on
 * stop, so updates arrive only between onStart and onStop.
 */
package com.lannetia.offerwall.presentation.casino

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.lannetia.viewBinding
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.FragmentCasinoQuestsBinding
import com.lannetia.offerwall.presentation.casino.delegates.CasinoCompletedQuestDelegate
import com.lannetia.offerwall.presentation.casino.delegates.CasinoCurrentQuestDelegate
import com.lannetia.offerwall.presentation.casino.delegates.CasinoIronSourceBannerDelegate
import com.lannetia.offerwall.presentation.casino.delegates.CasinoQuestHeaderDelegate
import com.lannetia.offerwall.presentation.casino.delegates.CasinoQuestTimerDelegate
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.UIScheduler
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CasinoQuestsFragment : Fragment(R.layout.fragment_casino_quests) {

    @Inject
    lateinit var viewModel: CasinoQuestsViewModel

    @Inject
    lateinit var ironSourceNavigator: IronSourceOfferwallNavigator

    private val binding: FragmentCasinoQuestsBinding by viewBinding(FragmentCasinoQuestsBinding::bind)

    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel and ironSourceNavigator are set
        // before any later lifecycle method reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built in onCreate rather than with the view, so it survives view
        // recreation and keeps its current list; each delegate is added only when
        // toComparableItemDelegate returns non-null.
        adapter = CompositeListAdapter(DefaultDiffUtilCallback())
        CasinoCurrentQuestDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        CasinoCompletedQuestDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        CasinoQuestHeaderDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        CasinoQuestTimerDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        // The method reference makes a tap on the banner's button call openIronSourceFragment on
        // this fragment.
        CasinoIronSourceBannerDelegate(this::openIronSourceFragment).toComparableItemDelegate()?.let { adapter.add(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.questsList.adapter = adapter
        initPromoBanner()
    }

    override fun onStart() {
        super.onStart()
        // Work is subscribed on the io scheduler and results are delivered on the UI thread
        // because updateViewState touches views; errors go to handleThrowable instead of reaching
        // the default handler.
        viewModel
            .getCasinoQuestsViewStateFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe(this::updateViewState) {
                handleThrowable(it)
            }
            .disposeBy(onStop)
    }

    private fun updateViewState(viewState: CasinoQuestsViewState) {
        adapter.submitList(viewState.casinoQuests)
        // The loader is hidden and the quest group shown on the first emission, and they stay that
        // way for later ones.
        binding.loader.visibility = View.GONE
        binding.groupQuestsAvailable.visibility = View.VISIBLE
        binding.promoBanner.visibility = if (viewState.promoBannerVisible) View.VISIBLE else View.GONE
    }

    private fun openIronSourceFragment() {
        val screenTag = "wallet"
        // requireActivity throws if the fragment is no longer attached when the banner is tapped.
        ironSourceNavigator.showOfferwall(requireActivity(), screenTag)
    }

    // Passes the casino promo settings to the embedded promo banner fragment, if present
    private fun initPromoBanner() {
        // Nothing happens when no child fragment with the tag CasinoPromo exists at this point.
        childFragmentManager.findFragmentByTag("CasinoPromo")?.arguments = bundleOf(
            "CASINO_ENABLED" to true,
            "PromoType" to 1
        )
    }
}
