/*
 * A bottom-sheet dialog that shows a stream's fan rankings in three period tabs, with a horizontal
 * gift list and the viewer's balance. onCreate builds the gift adapter. onCreateView wires the
 * pager and tabs. onViewCreated hooks up the close button, the gift list and the pager padding.
 * onStart subscribes to the view model and navigation flows and, through scrollSetting, installs
 * the sheet behavior and the app bar listeners. onStop removes those listeners, so each start is
 * paired with a stop. The isAppBarLayoutWithPurpleCorners flag is shared by the offset listener
 * across scroll events.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import com.google.android.material.tabs.TabLayout

import drug.vokrug.ICommonNavigator
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.handleThrowable
import drug.vokrug.px
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.scale
import drug.vokrug.video.R
import drug.vokrug.video.presentation.StreamFanGiftDelegate
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.rating.FansFragmentPageAdapter
import drug.vokrug.video.presentation.rating.IViewerFansViewModel
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.StreamAvailableGift

import io.reactivex.disposables.Disposables

import javax.inject.Inject

/**
 * Reads the stream id, gift list, balance state and gift-list scroll offsets from
 * IViewerFansViewModel, and reports gift clicks, gift-list touches and wallet requests back to it.
 */
class StreamViewerFansListBottomSheet : DaggerBottomSheetDialogFragment<IViewerFansViewModel>() {

    @Inject
    lateinit var videoStreamNavigator: IVideoStreamNavigator

    @Inject
    lateinit var commonNavigator: ICommonNavigator

    /**
     * Starts the gift-sending flow when a send_gift navigation command arrives.
     */
    @Inject
    lateinit var billingNavigator: IBillingNavigator

    /**
     * Emits navigation commands; only NavigationCommand.To with the send_gift action is handled
     * here.
     */
    @Inject
    lateinit var commandProvider: INavigationCommandProvider
    /**
     * Root view, kept so that scrollSetting can reach its parent, the sheet container.
     */
    private lateinit var viewBs: View
    /**
     * Assigned in scrollSetting during onStart; the close button and onStop both use it.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var pager: ViewPager
    /**
     * Created in onCreate, before any view exists, so that onViewCreated can attach it to the
     * list.
     */
    private lateinit var giftAdapter: CompositeListAdapter<IComparableItem>

    /**
     * A single instance, so that onStop removes the same callback that onStart added.
     */
    private val bottomSheetCallback = FanListBottomSheetCallback()
    /**
     * Registered on the pager as a page-change listener in onStart and removed in onStop.
     */
    private val viewPagerListener = ViewPagerBottomSheetBehavior<View>()
    /**
     * Records that the header currently shows the collapsed background, so that the label
     * background is swapped once when scrolling begins rather than on every offset event.
     */
    private var isAppBarLayoutWithPurpleCorners = true
    /**
     * Kept so that onStop can remove the exact listener that scrollSetting added.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Starts as an already disposed handle, so onDestroy can dispose it even if no gift was ever
     * sent.
     */
    private var sendGiftDisposable = Disposables.disposed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBs = inflater.inflate(drug.vokrug.video.R.layout.viewer_fan_list_bs_layout, container, false)
        // Passed to the page adapter, so every fans page is built without charts.
        val showCharts = false
        val tabs = listOf(
            FansPeriodType.NOW,
            FansPeriodType.DAY,
            FansPeriodType.MONTH
        )
        pager = viewBs.findViewById(R.id.fans_view_pager)
        pager.adapter =
            FansFragmentPageAdapter(childFragmentManager, tabs, viewModel.streamId, showCharts)
        // With three tabs, a limit of 3 keeps every page alive, so switching tabs never rebuilds a
        // page fragment.
        pager.offscreenPageLimit = 3
        val tabLayout = viewBs.findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.setupWithViewPager(pager)
        return viewBs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the modal sheet look to
        // apply.
        setStyle(STYLE_NO_TITLE, drug.vokrug.uikit.R.style.ModalSheetBottom)
        // The loader bitmap is decoded once and shared by all gift items through the delegate.
        val loader = BitmapFactory.decodeResource(resources, R.drawable.loader_new)
        giftAdapter = CompositeListAdapter(DefaultDiffUtilCallback())
        // The delegate is added only when toComparableItemDelegate returns non-null; otherwise the
        // adapter has no gift delegate.
        StreamFanGiftDelegate(R.layout.stream_gift_horizontal_list_item_layout,
            loader,
            viewModel.canShowGiftAnimation(),
            viewModel::onItemClick
        ).toComparableItemDelegate()?.let(giftAdapter::add)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.close_button)
            .setOnClickListener { behavior.state = BottomSheetBehavior.STATE_HIDDEN }
        requireView().findViewById<RecyclerView>(R.id.gift_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = giftAdapter
            // Returns false, so the listener only tells the view model about touches and never
            // takes the scroll gesture away from the list.
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    viewModel.onGiftListTouched()
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            })
        }
        // Pad the pager bottom so its content fits the space left below the header
        pager.viewTreeObserver.addOnGlobalLayoutListener {
            val mainLayoutHeight = requireView().findViewById<ConstraintLayout>(R.id.main_layout).height
            val topFansLayoutHeight = requireView().findViewById<ConstraintLayout>(R.id.top_fans_bar).height +
                    requireView().findViewById<TabLayout>(R.id.tab_layout).height
            val viewHeight = mainLayoutHeight - (topFansLayoutHeight + requireView().findViewById<View>(R.id.divider).height)
            // The global layout listener fires on every layout pass, so padding is applied only
            // while it is still zero. Example: main 1000, top bar 150, tabs 50, divider 2 gives
            // viewHeight 798; with a pager height of 900 the bottom padding becomes 102.
            if (pager.paddingBottom == 0) {
                pager.setPadding(0, 0, 0, pager.height - viewHeight)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and is undone in onStop, so listeners never pile up.
        scrollSetting()
        // Each emitted list is diffed by the adapter through DefaultDiffUtilCallback.
        viewModel.giftListFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { giftAdapter.submitList(it) },
                { handleThrowable(it) }
            ).storeToComposite(onStartSubscription)

        commandProvider.getCommandFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe { command ->
                if (command is NavigationCommand.To) {
                    if (command.directions.actionId == R.id.send_gift) {
                        val arguments = command.directions.arguments
                        val streamId = arguments.getLong("stream_id")
                        val userId = arguments.getLong("user_id")
                        // The !! makes a command without a gift or statSource throw inside this
                        // subscriber.
                        val gift = arguments.getParcelable<StreamAvailableGift>("gift")!!
                        val statSource = arguments.getString("statSource")!!
                        // The billing flow emits booleans; a true value closes the sheet.
                        sendGiftDisposable = billingNavigator.sendStreamGifts(requireActivity(), TAG, streamId, userId, gift, statSource)
                            .observeOn(UIScheduler.uiThread())
                            .subscribe {
                                if (it) dismiss()

                            }
                    }
                }
            }.storeToComposite(onStartSubscription)
        // Each field of the balance state maps directly onto one view's visibility or text.
        viewModel.balanceInfoFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                requireView().findViewById<LinearLayout>(R.id.diamond_balance).visibility = state.diamondsVisibility
                requireView().findViewById<TextView>(R.id.diamond_balance_text).text = state.diamondsCount
                requireView().findViewById<LinearLayout>(R.id.coins_balance).visibility = state.coinsVisibility
                requireView().findViewById<TextView>(R.id.coins_balance_text).text = state.coinsCount
                requireView().findViewById<AppCompatImageView>(R.id.dot_image).visibility = state.dotVisibility
                requireView().findViewById<LocalizedTextView>(R.id.balance).text = state.balanceLabelText
                requireView().findViewById<LinearLayout>(R.id.replenish_balance).visibility = state.replenishBalanceVisibility
            }, { handleThrowable(it) })
            .storeToComposite(onStartSubscription)

        // If the fragment has no activity at click time, the click does nothing.
        requireView().findViewById<LinearLayout>(R.id.replenish_balance).setOnClickListener {
            activity?.let {
                viewModel.showWallet(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each offset scrolls the gift list horizontally by that many pixels, and only while the
        // fragment is resumed.
        viewModel.giftListOffset
            .observeOn(UIScheduler.uiThread())
            .subscribe {
                requireView().findViewById<RecyclerView>(R.id.gift_list).smoothScrollBy(it, 0)
            }.storeToComposite(onResumeSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed only here, not in onStop, so a gift flow that is under way survives a stop and
        // start.
        sendGiftDisposable.dispose()
    }

    private fun scrollSetting() {
        val closeButton = requireView().findViewById<AppCompatImageView>(R.id.close_button)

        // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed). For an offset of
        // -60 with a range of 120, alpha is 0.5: the close button is scaled to half, and the label
        // shifts by half of px(TOP_FANS_LABEL_MARGIN_RIGHT).
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset != 0) {
                val alpha = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
                closeButton.scale(alpha)
                requireView().findViewById<LocalizedTextView>(R.id.top_fan_label)?.translationX = alpha * requireContext().px(TOP_FANS_LABEL_MARGIN_RIGHT)
                // On the first non-zero offset after a reset, the header switches to the label
                // background once.
                if (isAppBarLayoutWithPurpleCorners) {
                    isAppBarLayoutWithPurpleCorners = false
                    requireView().findViewById<AppCompatImageView>(R.id.top_fans_bar_bg)?.setImageResource(R.drawable.bg_top_fans_label)
                }
            }
            // At full collapse, the non-zero branch has already run, so the rounded light
            // background replaces it here, and the flag is set so the next movement restores the
            // label background.
            if (-verticalOffset == appBarLayout.totalScrollRange) {
                isAppBarLayoutWithPurpleCorners = true
                requireView().findViewById<AppCompatImageView>(R.id.top_fans_bar_bg)?.setImageResource(R.drawable.bottomsheet_round_top_corners_light_bg)
            }
            // Back at full expansion, the close button is hidden and the label background returns.
            if (verticalOffset == 0) {
                closeButton.scale(0f)
                isAppBarLayoutWithPurpleCorners = true
                requireView().findViewById<AppCompatImageView>(R.id.top_fans_bar_bg)?.setImageResource(R.drawable.bg_top_fans_label)
            }
        }.also { offsetChangedListener = it })
        // Depends on viewBs already sitting in a CoordinatorLayout child; otherwise the casts
        // fail.
        val bottomSheet = viewBs.parent as View
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        // Replaces the container's behavior with one using the peek height from the dimen
        // resource; BottomSheetBehavior.from then returns this instance, so the callback attaches
        // to it.
        layoutParams.behavior = ViewPagerBottomSheetBehavior<View>(resources.getDimension(drug.vokrug.uikit.R.dimen.viewer_fans_bottom_sheet_peek_height).toInt())
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.addBottomSheetCallback(bottomSheetCallback)
        pager.addOnPageChangeListener(viewPagerListener)
    }

    override fun onStop() {
        super.onStop()
        // Undoes each registration made in scrollSetting, which then reinstalls them on the next
        // onStart.
        behavior.removeBottomSheetCallback(bottomSheetCallback)
        pager.removeOnPageChangeListener(viewPagerListener)
        offsetChangedListener?.let {
            requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)?.removeOnOffsetChangedListener(it)
        }
        offsetChangedListener = null
    }

    /**
     * An inner class, so that it can reach requireView and dismiss on the fragment.
     */
    inner class FanListBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                // When the sheet is fully expanded, the app bar collapses with animation, which
                // sends the header through the offset listener's collapsed states.
                requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false,true)
            }
            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }


    companion object {
        /**
         * Passed to the billing navigator when sending gifts.
         */
        private const val TAG = "FanGifts"
        /**
         * The label's full horizontal shift at alpha 1, converted through px before use.
         */
        private const val TOP_FANS_LABEL_MARGIN_RIGHT = 56
    }
}
