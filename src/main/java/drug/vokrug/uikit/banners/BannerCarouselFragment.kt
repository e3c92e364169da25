/*
 * Shows a horizontal banner carousel built from parcelled banner models passed as arguments, plus
 * a chips banner driven by the view model's flow. Dagger injects the view model in onAttach.
 * onCreate builds the adapter, and onViewCreated wires the list, spacing and indicator. onStart
 * maps the models to view states and starts an interval that advances one banner at a time. A
 * scroll listener stops the interval while the list is dragged or settling and restarts it once
 * idle. onStop removes the listener and clears the timers, and onDestroy disposes their container
 * for good.
 */
package drug.vokrug.uikit.banners

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannetia.viewBinding

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.UIScheduler
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.FragmentBannerCarouselBinding
import drug.vokrug.uikit.recycler.FirstLastMarginDecoration
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class BannerCarouselFragment : Fragment(R.layout.fragment_banner_carousel) {
    companion object {
        const val FRAGMENT_TAG = "BannerCarouselFragment"
        const val BUNDLE_CAROUSEL = "BundleCarousel"

        /**
         * Puts the banners into a new arguments bundle, which is kept across fragment recreation
         * and read back in onStart.
         */
        fun create(banners: ArrayList<BannerCarouselItemModel>) =
            BannerCarouselFragment()
                .apply {
                    val bundle = arguments
                    bundle?.putParcelableArrayList(
                        BUNDLE_CAROUSEL,
                        banners
                    )
                    arguments = Bundle().apply {
                        putParcelableArrayList(BUNDLE_CAROUSEL, banners)
                    }
                }
    }

    @Inject
    lateinit var viewModel: IBannerCarouselViewModel

    private val binding by viewBinding(FragmentBannerCarouselBinding::bind)

    /**
     * Created in onCreate rather than per view, so the same adapter is attached to each new list
     * in onViewCreated.
     */
    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CompositeListAdapter<IComparableItem>(DefaultDiffUtilCallback())
        // The delegate is registered only if the conversion returns one.
        BannerCarouselPagerDelegate().toComparableItemDelegate()?.let { delegate ->
            adapter.add(delegate)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the view model is set before any later callback
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bannerCarouselList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The dip4 dimension, truncated to whole pixels, is used as the margin before the first
        // item and after the last.
        val spacing = resources.getDimension(R.dimen.dip4).toInt()
        binding.bannerCarouselList.addItemDecoration(FirstLastMarginDecoration(spacing, spacing))
        binding.bannerCarouselList.adapter = adapter
        binding.carouselIndicatorView.setRecycler(binding.bannerCarouselList)
    }

    override fun onStart() {
        super.onStart()
        val carousel =
            requireArguments().getParcelableArrayList<BannerCarouselItemModel>(BUNDLE_CAROUSEL)
                .orEmpty()
        // Missing arguments give an empty list and no items; a lone banner is flagged to the view
        // model through carousel.size == 1.
        val items = carousel.map {
            viewModel.mapToViewState(it, requireActivity(), carousel.size == 1)
        }
        adapter.submitList(items)
        // The indicator is hidden for zero or one banner.
        if (carousel.size <= 1) {
            binding.carouselIndicatorView.visibility = View.GONE
        } else {
            binding.carouselIndicatorView.visibility = View.VISIBLE
        }

        // Disposed in onStop, so each start subscribes again.
        viewModel.playBannerViewStateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                binding.chipsBanner.isVisible = state.visible
                binding.chipsBannerTitle.text = state.titleText
                binding.chipsBannerInfo.text = state.infoText
                binding.balanceChip.text = state.chipsBalance
            }, { handleThrowable(it) })
            .disposeBy(onStop)

        bannerAutoScroll()
        bannerScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // showNextBanner's smooth scroll also passes through settling, which clears
                    // the timer, and then idle, which starts a new one, so every automatic step
                    // restarts the full delay.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        bannerAutoScroll()
                    }
                    RecyclerView.SCROLL_STATE_SETTLING,
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // clear disposes the running interval but leaves the container usable for
                        // the next add.
                        onStartBannerScroll.clear()
                    }
                }
            }
        }.also { binding.bannerCarouselList.addOnScrollListener(it) }
    }

    override fun onStop() {
        super.onStop()
        // Without removal, an idle state after stopping would start a timer that nothing clears.
        bannerScrollListener?.let { binding.bannerCarouselList.removeOnScrollListener(it) }
        bannerScrollListener = null
        onStartBannerScroll.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, any disposable added to the container is disposed at once.
        onStartBannerScroll.dispose()
    }

    private val onStartBannerScroll = CompositeDisposable()

    private var bannerScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * interval waits one full period before its first tick, so with 5000 ms the first advance
     * comes 5 s after start.
     */
    private fun bannerAutoScroll() {
        viewModel.bannerAutoScrollDelay
            .let {
                Flowable.interval(it, TimeUnit.MILLISECONDS)
                    .observeOn(UIScheduler.uiThread())
                    .subscribe({
                        showNextBanner()
                    }, { handleThrowable(it) })
            }.also {
                onStartBannerScroll.add(it)
            }
    }

    private fun showNextBanner() = with(binding) {
        // No children means no laid-out items, so there is nothing to scroll.
        if (bannerCarouselList.childCount != 0) {
            val layoutManager = bannerCarouselList.layoutManager as LinearLayoutManager
            // Falls back to the first partly visible item when none is fully visible, as between
            // two banners.
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                .takeIf { it != RecyclerView.NO_POSITION }
                ?: layoutManager.findFirstVisibleItemPosition()

            // With 3 items and item 2 visible, (2 + 1) % 3 = 0 wraps back to the first banner.
            bannerCarouselList.adapter?.itemCount?.let { itemCount ->
                bannerCarouselList.smoothScrollToPosition(
                    (firstVisibleItemPosition + 1) % itemCount
                )
            }
        }
    }
}
