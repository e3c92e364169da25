/*
 * Shows a set of broadcasts as pages of a ViewPager tied to a TabLayout, together with a sales
 * banner, a create-notice button, a new-reply button, a loader and an options menu. onCreateView
 * finds and wires the views once. After that the presenter drives the screen through the view
 * interface, mainly setupBroadcasts, which installs or refreshes the pager adapter, redraws tab
 * titles and subscribes to each broadcast's reply count. Tab selection, clicks and menu picks go
 * back to the presenter, which may be null, so every call to it is optional. Reply-count
 * subscriptions are stored both in replyCountDisposables and in onCreateSubscription, so a later
 * setupBroadcasts can take out just the previous set.
 */
package drug.vokrug.broadcast.presentation

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.R
import drug.vokrug.broadcast.presentation.adapter.BroadcastMainAdapter
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.config.Config
import drug.vokrug.config.PaidRatingConfig
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.moderation.IModerationUseCases
import drug.vokrug.runAfterDelay
import drug.vokrug.screenshotlock.IScreenshotLocker
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.setVisibleWithSlide
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.sales.ISalesViewProvider
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.user.IUserUseCases

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic

/**
 * Also implements IScrollable, so a parent can ask it to bring the current broadcast page back to
 * its top through scrollToBegin.
 */
class BroadcastMainFragment : DaggerBaseCleanFragment<IBroadcastMainView, BroadcastMainPresenter>(), IBroadcastMainView, IScrollable {

    @Inject
    lateinit var broadcastUseCases: IBroadcastUseCases
    @Inject
    lateinit var moderationUseCases: IModerationUseCases
    /**
     * Used here only to get the current user's home region for the paid-rating menu item.
     */
    @Inject
    lateinit var userUseCases: IUserUseCases
    /**
     * Supplies the banner fragment that is placed into area_sales under the tag "wall".
     */
    @Inject
    lateinit var salesViewProvider: ISalesViewProvider
    @Inject
    lateinit var screenshotLocker: IScreenshotLocker

    private var folderSettingsButton: AppCompatImageView? = null

    private var loader: ConstraintLayout? = null
    private var pager: ViewPager? = null
    private var tabs: TabLayout? = null
    private var tooltipAnchor: View? = null

    private var menuModeration: MenuItem? = null

    private var areaSales: View? = null
    private var areaBtnCreateNotice: ConstraintLayout? = null
    private var areaNoticeReplyFab: ConstraintLayout? = null
    private var btnCreateNotice: FloatingActionButton? = null

    private var currentTabRoot: ConstraintLayout? = null

    /**
     * Holds only the reply-count subscriptions made by the latest setupBroadcasts call. They are
     * taken out of onCreateSubscription before new ones are made, so repeated calls do not pile up
     * counters.
     */
    private val replyCountDisposables = mutableListOf<Disposable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are
        // not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_broadcast_main, container, false)

        val areaSales = view.findViewById<View?>(R.id.area_sales)
        // The tag check stops a recreated view from adding a second banner when the child fragment
        // manager already holds one. If the layout has no area_sales, no banner is added.
        if (areaSales != null && childFragmentManager.findFragmentByTag("wall") == null) {
            childFragmentManager.beginTransaction()
                .add(areaSales.id, salesViewProvider.getBanner(), "wall")
                .commit()
        }
        this.areaSales = areaSales

        this.pager = view.findViewById<ViewPager>(R.id.pager)?.apply {
            // Keeps up to three pages on each side of the current one alive, so moving between
            // nearby broadcasts does not rebuild their pages.
            offscreenPageLimit = 3
        }
        view.findViewById<FrameLayout>(R.id.broadcast_tabs)
            .findViewById<TabLayout>(R.id.tabs)
            .apply {
                // setupWithViewPager builds the tabs from the pager's adapter pages, so a tab
                // position equals a pager position. setupTabTitle and setupTabCounter rely on
                // this.
                setupWithViewPager(pager)
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            val position = tab.position
                            presenter?.onBroadcastUnselected(position)
                        }
                    }
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val viewPager = pager
                        if (viewPager != null && tab != null) {
                            val position = tab.position
                            val openFolderSource = broadcastUseCases.getBroadcastOpenSource().getValue() ?: "unknown"
                            // Without a known source, tell a swipe from a tab tap by the pager position
                            val source =
                                if (openFolderSource == "unknown") {
                                    // Example: if page 2 is already current when tab 2 reports
                                    // selection, the result is "swipe.broadcast". If page 1 is
                                    // still current, it is "tab.broadcast".
                                    if (position == viewPager.currentItem) "swipe.broadcast"
                                    else "tab.broadcast"
                                } else {
                                    openFolderSource
                                }
                            presenter?.onBroadcastSelected(position, source)
                        }
                    }
                })
            }
            .also { tabLayout ->
                tabs = tabLayout
            }
        areaBtnCreateNotice = view.findViewById<ConstraintLayout>(R.id.area_btn_create_notice)

        // The reply-button area is optional in the layout. Its click records a statistic before
        // the presenter scrolls to the new reply.
        areaNoticeReplyFab = view.findViewById<ConstraintLayout>(R.id.area_notice_reply_fab)?.apply {
            findViewById<FloatingActionButton?>(R.id.floating_button_notice_reply)?.let {
                it.setOnDebouncedClickListener {
                    UnifyStatistics.clientTapNewNoticeReply()
                    presenter?.scrollToNewNoticeReply()
                }
            }
        }

        btnCreateNotice = view.findViewById<FloatingActionButton?>(R.id.btn_create_notice)?.apply {
            setOnDebouncedClickListener { presenter?.onClickCreateNotice() }
        }
        tooltipAnchor = view.findViewById(R.id.tooltip_anchor)

        folderSettingsButton = view.findViewById<AppCompatImageView?>(R.id.broadcast_settings)?.apply {
            setOnDebouncedClickListener { presenter?.navigateToBroadcastSettings() }
        }

        loader = view.findViewById(R.id.loader)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Registers the lock on every start. What the lock does and when it ends are decided by
        // trackFragmentLock.
        screenshotLocker.trackFragmentLock(ScreenshotLockPlacement.BROADCAST, this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_material_wall_pager, menu)
        L10n.localize(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_moderation)?.apply {
            // Visibility is read again each time the menu is prepared, which showModeration forces
            // by invalidating the menu.
            isVisible = broadcastUseCases.moderationEnabled()
        }
        menu.findItem(R.id.menu_paid_rating)?.apply {
            // When the config gives null, the item keeps the visibility it already had. Otherwise
            // it is shown only if the user's home region is enabled.
            Config.PAID_RATING.objectFromJson(PaidRatingConfig::class.java)
                ?.let { config ->
                    isVisible = config.regions.isEnabled(userUseCases.getCurrentUserHomeRegion())
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_paid_rating -> {
                presenter?.navigateToRating()
                true
            }
            R.id.menu_moderation -> {
                presenter?.navigateToModeration()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing while the pager is missing or the fragment is not added. The first call creates
     * the adapter. Later calls swap in the new id list and notify, so the existing adapter is
     * reused.
     */
    @Suppress("DEPRECATION")
    override fun setupBroadcasts(broadcasts: List<String>, currentPosition: Int) {
        val viewPager = this.pager
        if (viewPager != null) {
            if (isAdded) {
                if (viewPager.adapter == null) {
                    viewPager.adapter = BroadcastMainAdapter(childFragmentManager, broadcasts)
                } else {
                    (viewPager.adapter as? BroadcastMainAdapter)?.broadcastList = broadcasts
                    viewPager.adapter?.notifyDataSetChanged()
                }
                // A position of 0 is never set explicitly. The pager starts at 0 anyway, and on a
                // refresh it leaves the current page where it was.
                if (currentPosition > 0) {
                    viewPager.currentItem = currentPosition
                }

                // Takes the previous call's reply-count subscriptions out of onCreateSubscription
                // before subscriptions are made for the current list.
                replyCountDisposables.forEach { onCreateSubscription.remove(it) }
                replyCountDisposables.clear()

                broadcasts.forEach { broadcastId ->
                    broadcastUseCases.getBroadcast(broadcastId)?.let { broadcast ->
                        val broadcastPosition = broadcasts.indexOf(broadcastId)
                        val title = broadcastUseCases.getBroadcastName(broadcastId)
                        val count = broadcastUseCases.getNewNoticeReplyCount(broadcastId)
                        // The title is drawn as selected only for the pager's current page. That
                        // same page also sets the create-notice button state through the
                        // presenter.
                        setupTabTitle(broadcastPosition, title, count, viewPager.currentItem == broadcastPosition)
                        if (broadcastPosition == viewPager.currentItem) {
                            presenter?.setupCreateNoticeBtnState(broadcast)
                        }

                        // Counters are live only when replies are enabled. Mapping to the list
                        // size plus distinctUntilChanged means a new list of the same length, for
                        // example 3 then 3, does not touch the tab.
                        if (presenter?.isReplyEnabled() == true) {
                            broadcastUseCases.getNewNoticeReplyFlow(broadcastId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(UIScheduler.uiThread())
                                .map { it.size }
                                .distinctUntilChanged()
                                .subscribe(
                                    { setupTabCounter(broadcastPosition, it) },
                                    { handleThrowable(it) }
                                )
                                .also { replyCountDisposables.add(it) }
                                .storeToComposite(onCreateSubscription)
                        }
                    }
                }
            }
        }
    }

    override fun showModeration(enabled: Boolean) {
        menuModeration?.isVisible = enabled
        // Invalidating runs onPrepareOptionsMenu again, and there the moderation item's visibility
        // comes from broadcastUseCases.moderationEnabled().
        lifecycleActivity?.invalidateOptionsMenu()
    }

    override fun setupTabTitle(position: Int, title: String, noticeReplyCount: Int?, isSelected: Boolean) {
        tabs?.apply {
            getTabAt(position)?.apply {
                // With replies enabled, the tab gets the custom view with a counter. When replies
                // are off, the plain text is set only if it differs. A null answer from a missing
                // presenter leaves the tab unchanged.
                when (presenter?.isReplyEnabled()) {
                    true -> setCustomView(title, noticeReplyCount, isSelected)
                    false -> if (getText() != title) {
                        setText(title)
                    }
                    else -> return@apply
                }
            }
        }
    }

    /**
     * Reuses the tab's custom view, or inflates tab_broadcast into the tab, then colors the name,
     * the counter and its background by selection. A null count leaves the counter's text and
     * visibility as they were and changes only the colors.
     */
    private fun TabLayout.Tab.setCustomView(title: String, noticeReplyCount: Int?, isSelected: Boolean) {
        val tabViewRoot =
            customView
                ?: LayoutInflater.from(requireContext())
                    .inflate(R.layout.tab_broadcast, this.view as ViewGroup, false)
        tabViewRoot.apply {
            findViewById<TextView>(R.id.name).apply {
                text = title
                setTextColor(
                    getAttrColor(
                        requireContext(),
                        if (isSelected) R.attr.themeBasePrimaryWhite else R.attr.themeBaseMediumWhite
                    )
                )
            }
            val bgCounterView = findViewById<AppCompatImageView>(R.id.bg_counter)
            val counterView = findViewById<TextView>(R.id.counter)
            noticeReplyCount?.let {
                counterView.text = it.toString()
                // A count of 0 hides both the number and its background, for example 0 gives text
                // "0" but nothing is shown.
                counterView.setVisibility(it > 0)
                bgCounterView.setVisibility(it > 0)
            }
            counterView.setTextColor(
                getAttrColor(
                    requireContext(),
                    if (isSelected) R.attr.themeAppbar else R.attr.themeBasePrimaryWhite
                )
            )
            bgCounterView.setColorFilter(
                getAttrColor(
                    requireContext(),
                    if (isSelected) R.attr.themeBasePrimaryWhite else R.attr.themeBaseLightWhite
                ), PorterDuff.Mode.SRC_IN
            )
            // Keeps the root of the view that belongs to the selected tab.
            if (isSelected) {
                currentTabRoot = findViewById(R.id.tab_root)
            }
        }

        // The view is attached only when the ids differ. A reused customView has the same id and
        // is not set again. A freshly inflated view on a tab with no custom view gets attached,
        // since null differs from its id.
        if (customView?.id != tabViewRoot.id) {
            setCustomView(tabViewRoot)
        }
    }

    override fun getPagerCurrentPosition(): Int? = pager?.currentItem

    override fun setPagerCurrentPosition(position: Int) {
        pager?.currentItem = position
    }

    /**
     * Slides the area up only when its layout params are CoordinatorLayout params carrying a
     * HideBottomViewOnScrollBehavior. In any other setup the call does nothing.
     */
    override fun showBtnCreateNotice() {
        areaBtnCreateNotice?.let { fab ->
            (fab.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                val behavior = behavior
                if (behavior != null && behavior is HideBottomViewOnScrollBehavior<*>) {
                    (behavior as HideBottomViewOnScrollBehavior<View>).slideUp(fab)
                }
            }
        }
    }

    /**
     * Same conditions as showBtnCreateNotice, but slides the area down.
     */
    override fun hideBtnCreateNotice() {
        areaBtnCreateNotice?.let { fab ->
            (fab.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                val behavior = behavior
                if (behavior != null && behavior is HideBottomViewOnScrollBehavior<*>) {
                    (behavior as HideBottomViewOnScrollBehavior<View>).slideDown(fab)
                }
            }
        }
    }

    override fun showNewNoticeReplyBtn(noticeReplyCount: Int) {
        // Slides in the inner reply button, then writes the count into the area's counter view,
        // for example 5 becomes "5".
        areaNoticeReplyFab?.apply {
            setVisibleWithSlide(R.id.btn_new_reply_notice, true)
        }?.findViewById<TextView?>(R.id.counter)
            ?.text = noticeReplyCount.toString()
    }

    override fun hideNewNoticeReplyBtn() {
        areaNoticeReplyFab?.let {
            // When the whole area is not visible, the slide-out is skipped.
            if (it.visibility == View.VISIBLE) {
                it.setVisibleWithSlide(R.id.btn_new_reply_notice, false)
            }
        }
    }

    override fun scrollToBegin() {
        pager?.let { viewPager ->
            (viewPager.adapter as? BroadcastMainAdapter)?.apply {
                // instantiateItem is used to get the page object for the current position. Only a
                // page that implements IScrollable is scrolled, and the create-notice button is
                // then slid back up.
                val item = instantiateItem(viewPager, viewPager.currentItem)
                if (item is IScrollable) {
                    (item as IScrollable).scrollToBegin()
                    showBtnCreateNotice()
                }
            }
        }
    }

    fun showLoader(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        loader?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showTooltip() {
        // Waits 200 ms on the UI thread, then posts to the pager, so the anchor is shown after
        // work already queued there. The delay is kept in onResumeSubscription.
        runAfterDelay(200, TimeUnit.MILLISECONDS, UIScheduler.uiThread()) {
            pager?.post {
                tooltipAnchor?.let {
                    ToolTip.show(it, L10n.localize("notice_try_for_free"), ToolTip.ArrowPosition.RIGHT, true, true)
                }
            }
        }
            .storeToComposite(onResumeSubscription)
    }

    private fun setupTabCounter(position: Int, noticeReplyCount: Int) {
        val visibility = if (noticeReplyCount > 0) View.VISIBLE else View.GONE
        with(tabs) {
            // Returns when the tab has no custom view. Only the replies-enabled path of
            // setupTabTitle creates one.
            val tabView = this?.getTabAt(position)?.customView ?: return
            with(tabView.findViewById<TextView>(R.id.counter)) {
                // Empty or non-numeric counter text counts as 0. Example: the counter shows 4 and
                // 2 arrives for a tab that is not current, so the update is ignored. On the
                // current tab it becomes 2, and a rise to 6 is shown on any tab.
                val prevValue = runCatching { text.toString().toInt() }.getOrNull() ?: 0
                // A lower counter is shown only on the current tab
                if (prevValue > noticeReplyCount && pager?.currentItem != position) {
                    return
                }
                // Both changes are posted, so they run after work already queued on the view's
                // thread: first the background, then the counter text and visibility.
                tabView.findViewById<AppCompatImageView>(R.id.bg_counter)?.post {
                    tabView.findViewById<AppCompatImageView>(R.id.bg_counter).visibility =
                        visibility
                }
                post {
                    this.visibility = visibility
                    text = noticeReplyCount.toString()
                }
            }
        }
    }

    companion object {
        var TAG: String = "BroadcastMainFragment"

        /**
         * Takes no arguments. Dependencies are injected, and the broadcast list is pushed later by
         * the presenter through setupBroadcasts.
         */
        @JvmStatic
        fun create(): BroadcastMainFragment = BroadcastMainFragment()
    }
}
