/*
 * Shows a VIP subscription screen with an auto-scrolling pager of benefits, a two-column grid of
 * subscription options and a purchase button, all driven by streams from the view model. Adapters
 * and the purchase stream are created once in onCreate, and views are bound to the adapters in
 * onViewCreated. View state, benefits, subscription lists, navigation commands and the auto-scroll
 * timer are subscribed in onStart and cleared in onStop. A purchase event from the view model is
 * paired with the latest payment type and handed to the VIP navigator; a false result is reported
 * back as a rejection.
 */
package drug.vokrug.activity.vip.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import drug.vokrug.vip.IVipNavigator
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_vip_subscription.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class VipSubscriptionFragment : DaggerBaseFragment<IVipSubscriptionFragmentViewModel>() {

    companion object {
        const val SUBSCRIPTION_ARGS_EXTRA_KEY = "subscription_args"
    }

    /**
     * Injected flag that picks the scrolling layout variant in onCreateView.
     */
    @JvmField
    @Inject
    @field:Named("create_scroll")
    var createScroll: Boolean = false

    @Inject
    lateinit var vipNavigator: IVipNavigator

    /**
     * Holds only the auto-scroll timer, so dragging the pager can stop auto-scrolling without
     * touching the other onStart subscriptions.
     */
    private val onStartSubscriptionScroll = CompositeDisposable()
    /**
     * Kept so onStop can unregister the same callback; otherwise each restart would register one
     * more.
     */
    private var benefitsScrollListener: ViewPager2.OnPageChangeCallback? = null

    private lateinit var viewPagerAdapter: CompositeListAdapter<IComparableItem>
    private lateinit var subscriptionAdapter: CompositeListAdapter<IComparableItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate rather than per view, so submitted lists survive view recreation; if
        // the delegate conversion yields null, nothing is added.
        viewPagerAdapter = CompositeListAdapter(DefaultDiffUtilCallback()).apply {
            VipViewPagerDelegate().toComparableItemDelegate()?.let {
                add(it)
            }
        }
        subscriptionAdapter = CompositeListAdapter(DefaultDiffUtilCallback()).apply {
            VipSubscriptionDelegate {
                viewModel.onItemClick(it)
                sendStat("list")
            }.toComparableItemDelegate()?.let {
                add(it)
            }
        }

        // withLatestFrom emits only once getPaymentType has produced a value, so purchase events
        // that arrive earlier are dropped rather than queued.
        val handle = viewModel.getPurchaseFlow().withLatestFrom(viewModel.getPaymentType(), { subscriptionArgs, paymentType ->
            subscriptionArgs to paymentType
        }).flatMapMaybe { (subscriptionArgs, paymentType) ->
            vipNavigator.subscribeForVip(requireActivity(), subscriptionArgs.subscriptionCode,
                    subscriptionArgs.statSource, paymentType = paymentType)
        }.subscribe({
            // Only an explicit false counts as a rejection; an empty Maybe from the navigator
            // emits nothing here.
            if(!it) viewModel.onSubscriptionReject()
        }, ::handleThrowable)

        onCreateSubscription.add(handle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // createScroll true selects fragment_vip_subscription_scroll, otherwise the plain layout.
        val res = when(createScroll) {
            true -> R.layout.fragment_vip_subscription_scroll
            else -> R.layout.fragment_vip_subscription
        }
        return inflater.inflate(res, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vip_benefits_pager.adapter = viewPagerAdapter
        page_indicator_view.setViewPager2(vip_benefits_pager)

        // Two spans lay subscription items out two per row.
        val layoutManager = GridLayoutManager(view.context, 2)
        subscriptions_recycler_view.layoutManager = layoutManager
        subscriptions_recycler_view.adapter = subscriptionAdapter

        subscribe.setOnClickListener {
            viewModel.onPurchaseClicked()
            sendStat("button")
        }
    }

    override fun onStart() {
        super.onStart()

        val viewStateHandle = viewModel.getViewState()
            .observeOn(UIScheduler.uiThread())
            .subscribe(::updateViewState, ::handleThrowable)
        onStartSubscription.add(viewStateHandle)

        val vipBenefitsHandle = viewModel.getVipBenefits()
            .observeOn(UIScheduler.uiThread())
            .doOnNext(viewPagerAdapter::submitList)
            .subscribe ({
                // Runs after each new benefits list is submitted, so every update resets the pager
                // to the view model's default benefit.
                vip_benefits_pager.setCurrentItem(viewModel.getDefaultAdvantageIndex())
            }, ::handleThrowable)

        onStartSubscription.add(vipBenefitsHandle)

        // Auto-scrolling begins as soon as the screen starts, before any user interaction.
        subscribeBenefitsScroll()
        // Auto-scroll pauses while the pager is dragged or settling and resumes once it is idle
        val scrollListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when(state){
                    // Returning to idle restarts the timer, so the next automatic page change
                    // waits a full delay after the user's own swipe.
                    ViewPager2.SCROLL_STATE_IDLE -> subscribeBenefitsScroll()
                    ViewPager2.SCROLL_STATE_DRAGGING,
                    ViewPager2.SCROLL_STATE_SETTLING -> onStartSubscriptionScroll.clear()
                }
            }
        }
        vip_benefits_pager.registerOnPageChangeCallback(scrollListener)
        benefitsScrollListener = scrollListener

        val vipSubscriptionsHandle = viewModel.getVipSubscriptions()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                subscriptionAdapter.submitList(it)
            }, ::handleThrowable)
        onStartSubscription.add(vipSubscriptionsHandle)

        val navigationHandle = viewModel.getNavigationCommandFlow()
            .observeOn(UIScheduler.uiThread())
            .flatMapMaybe {
            // Only ShowExitDialogCommand opens a dialog; any other command maps to false and so
            // never triggers a dismissal.
            return@flatMapMaybe when (it) {
                is ShowExitDialogCommand -> vipNavigator.openPreventCloseDialog(requireFragmentManager())
                else -> Maybe.just(false)
            }
        }.subscribe({
            // The view model is told to dismiss only when the prevent-close dialog returns true.
            if(it) viewModel.invokeDismissCommand()
        }, ::handleThrowable)
        onStartSubscription.add(navigationHandle)
    }

    private fun updateViewState(vipPaymentViewState: VipPaymentViewState) {
        with(vipPaymentViewState) {
            vip_internal_view.visibility = if(vipInternalViewVisible) View.VISIBLE else View.GONE
            subscriptions_recycler_view.visibility = if(subscriptionRecyclerViewVisible) View.VISIBLE else View.GONE
            subscribe.visibility = if(subscribeButtonVisible) View.VISIBLE else View.GONE
            // Negated condition, but the outcome matches the other lines: visible when
            // infoTextVisible is true.
            info_text.visibility = if(!infoTextVisible) View.GONE else View.VISIBLE
            info_text.text = infoText
        }
    }

    override fun onStop() {
        super.onStop()
        benefitsScrollListener?.let { vip_benefits_pager.unregisterOnPageChangeCallback(it) }
        benefitsScrollListener = null
        // clear rather than dispose, because onStart adds new subscriptions to these same
        // containers on the next start.
        onStartSubscriptionScroll.clear()
        onStartSubscription.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose is final; after onDestroy these containers discard anything added to them.
        onStartSubscriptionScroll.dispose()
        onStartSubscription.dispose()
    }

    private fun sendStat(source: String) {
        // Reports the click source ("list" or "button") together with the view model's default
        // subscription and stat key.
        UnifyStatistics.clientPurchaseVip(source, viewModel.defaultSelectionSubscription, viewModel.unifyStatKey, "store")
    }

    private fun subscribeBenefitsScroll() {
        // interval emits first after one full delay and then once per delay, so the first
        // automatic page turn comes one vipAutoScrollDelay after subscription.
        Flowable.interval(viewModel.vipAutoScrollDelay, TimeUnit.MILLISECONDS)
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                showNextBenefit()
            },
                ::handleThrowable
            ).apply { onStartSubscriptionScroll.add(this) }
    }

    private fun showNextBenefit() {
        var nextItem = vip_benefits_pager.currentItem
        // Advances one page and wraps around, e.g. currentItem 2 with 3 items gives 3 % 3 = 0,
        // back to the first benefit.
        vip_benefits_pager.setCurrentItem(++nextItem % viewPagerAdapter.itemCount)
    }
}
