/*
 * Builds a sticker keyboard overlay for a chat message panel. It has a strip of tabs (a
 * recent-stickers tab first, then one per category) paired with a ViewPager whose pages are
 * sticker grids. Each grid is fed by an Rx subscription to the sticker use cases, and all
 * subscriptions are held in one CompositeDisposable that is disposed on dismissal. Tapping a
 * sticker emits its id through onStickerClickFlow and then dismisses the overlay, which also
 * completes that stream. In right-to-left layouts the page list is reversed while the tabs keep
 * their order, so every mapping between tab index and page position mirrors the index.
 */
package drug.vokrug.stickers.presentation.keyboard

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import drug.vokrug.UIScheduler
import drug.vokrug.isRtl
import drug.vokrug.storeToComposite
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.R
import drug.vokrug.stickers.presentation.StickerViewItem
import drug.vokrug.stickers.presentation.StickersAdapter
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.sticker.KeyboardTab

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

@SuppressLint("ViewConstructor")
class KeyboardOverlayChatSticker(
        messagePanel: MessagePanel,
        private val initialCategory: Long?,
        private val categories: List<StickerCategory>,
        private val stickerUseCases: IStickersUseCases
) : KeyboardOverlayBase(messagePanel) {

    /**
     * Index 0 is the recent tab and index k+1 is categories[k]. It is assigned in createView
     * during init and read by the page listener and scrollToSelected.
     */
    private lateinit var tabViews: List<KeyboardTab>
    private val compositeDisposable = CompositeDisposable()
    private val onStickerClickProcessor = PublishProcessor.create<Long>()

    /**
     * Runs after compositeDisposable and onStickerClickProcessor are set, because property
     * initializers and init blocks execute in declaration order. createView subscribes into the
     * disposable, and the grids' click handlers use the processor.
     */
    init {
        contentView = internalGetContentView()
        setContentView(contentView)
    }

    val onStickerClickFlow: Flowable<Long>
        get() = onStickerClickProcessor

    /**
     * Disposing stops every grid subscription, and onComplete ends onStickerClickFlow for its
     * subscribers.
     */
    override fun onDismiss() {
        super.onDismiss()
        compositeDisposable.dispose()
        onStickerClickProcessor.onComplete()
    }

    private fun internalGetContentView(): View {
        return createView(initialCategory)
    }

    @SuppressLint("InflateParams")
    private fun createView(initialStickerCategory: Long?): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.keyboard_overlay_chat_sticker, null)
        val viewPager = view.findViewById<ViewPager>(R.id.pager)
        val tabsContainer = view.findViewById<LinearLayout>(R.id.tabs_container)
        val scroller = view.findViewById<HorizontalScrollView>(R.id.scroller)
        tabViews = createTabViews(tabsContainer, inflater, viewPager)
        val pageViews = createPageViews(inflater)
        viewPager.adapter = MyPagerAdapter(pageViews.toMutableList())
        KeyboardUtils.addAdditionalPadding(view, context)
        viewPager.addOnPageChangeListener(object : OptionalPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Converts the page position back to a tab index. For example, with 4 tabs in RTL,
                // page 0 selects tab 3.
                val pos = if (isRtl()) tabViews.size - 1 - position else position
                for (i in tabViews.indices) tabViews[i].isSelected = i == pos
                // Deferred until just before the next draw, so the tab's on-screen location is
                // measured after layout.
                AnimationUtils.executeBeforeDraw(viewPager) { scrollToSelected(scroller, pos) }
            }
        })
        // Finds the tab whose tag equals the requested category id. The recent tab has a null tag
        // and never matches. A null id or an id with no matching tab falls back to tab 0.
        val tab = initialStickerCategory?.let { categoryId -> tabViews.indexOfFirst { it.tag != null && it.tag == categoryId } }?.takeIf { it >= 0 } ?: 0
        var i = tab
        // Mirrors the tab index into a page position. For example, with 3 categories there are 4
        // pages, so tab 1 in RTL opens page 2.
        if (isRtl())i = pageViews.size - 1 - i
        viewPager.setCurrentItem(i, false)
        // Marks the initial tab selected directly, without relying on the page listener to do it.
        for (j in tabViews.indices) tabViews[j].isSelected = j == tab
        return view
    }

    private fun createTabViews(tabsContainer: LinearLayout, inflater: LayoutInflater, viewPager: ViewPager): List<KeyboardTab> {
        return ArrayList<KeyboardTab>().apply {
            // The recent tab gets full alpha and no tag, so the initial-category lookup skips it.
            add(createTab(tabsContainer, inflater, R.drawable.ic_keyboard_tab_recent, 0, viewPager))
            // Category tabs are shifted by one after the recent tab. A category that is neither
            // purchased nor promo is drawn at half alpha.
            categories.forEachIndexed { index, category ->
                add(createTab(tabsContainer, inflater, null, index + 1,
                        if (!category.purchased && !category.promo) NOT_PURCHASED_ALPHA else PURCHASED_ALPHA,
                        category, viewPager)
                        .apply { tag = category.id })
            }
        }
    }

    private fun createTab(tabsContainer: LinearLayout, inflater: LayoutInflater, icon: Int, position: Int, viewPager: ViewPager): KeyboardTab {
        return createTab(tabsContainer, inflater, AppCompatResources.getDrawable(context, icon), position, PURCHASED_ALPHA, null, viewPager)
    }

    private fun createTab(tabsContainer: LinearLayout,
                          inflater: LayoutInflater,
                          icon: Drawable?,
                          index: Int,
                          alpha: Float, category: StickerCategory?,
                          viewPager: ViewPager): KeyboardTab {
        // Inflated without attaching, then inserted at index below. Tabs are created in order
        // 0..n, so each index equals the current child count.
        val tab = inflater.inflate(R.layout.keyboard_tab, tabsContainer, false) as KeyboardTab
        when {
            icon != null -> tab.setImageDrawable(icon)
            category != null -> {
                val stickerId = category.id
                val catImage = when {
                    // A paid promo category uses the promo cover, a free promo uses the free promo
                    // cover, and any other category uses the purchased cover. A non-null icon
                    // takes precedence over all of these.
                    category.promo -> if (category.price > 0) ImageType.STICKER.getCoverPromo(stickerId) else ImageType.STICKER.getCoverPromoFree(stickerId)
                    else -> ImageType.STICKER.getCoverPurchased(stickerId)
                }
                tab.image.showServerImage(catImage, ShapeProvider.ORIGINAL)
            }
        }
        tab.setOnClickListener { setCurrentItem(viewPager, index) }
        tabsContainer.addView(tab, index)
        tab.alpha = alpha
        return tab
    }

    private fun setCurrentItem(viewPager: ViewPager, currentPosition: Int) {
        // Mirrors the tab index in RTL. For example, with 4 pages, tab 0 opens page 3.
        if (isRtl()) viewPager.setCurrentItem(viewPager.adapter!!.count - 1 - currentPosition, true)
        else viewPager.setCurrentItem(currentPosition, true)
    }

    private fun createPageViews(inflater: LayoutInflater): List<View> {
        return ArrayList<View>().apply {
            add(createRecentStickersView(inflater))
            // Pages are built in tab order; MyPagerAdapter reverses them for RTL.
            for (category in categories) add(createCategoryView(category, inflater))
        }
    }

    private fun createRecentStickersView(inflater: LayoutInflater): View {
        return createGrid(inflater).also {
            (it.adapter as StickersAdapter).let {
                // Each emission replaces the grid's list on the UI thread. The subscription lives
                // until the overlay is dismissed.
                stickerUseCases.getRecentStickers().map { stickers -> toStickerViewItemList(stickers) }
                        .observeOn(UIScheduler.uiThread())
                        .subscribe { itList -> it.submitList(itList) }
                        .storeToComposite(compositeDisposable)
            }
        }
    }

    private fun createCategoryView(category: StickerCategory, inflater: LayoutInflater): View {
        return createGrid(inflater).also {
            (it.adapter as StickersAdapter).let {
                stickerUseCases.getStickers(category.id).map { stickers -> toStickerViewItemList(stickers) }
                        .observeOn(UIScheduler.uiThread())
                        .subscribe { itList -> it.submitList(itList) }
                        .storeToComposite(compositeDisposable)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun createGrid(inflater: LayoutInflater): RecyclerView {
        val grid = inflater.inflate(R.layout.stickers_grid, null) as RecyclerView
        // A tapped sticker emits its id first, then dismisses the overlay, which in turn completes
        // the processor.
        grid.adapter = StickersAdapter(context.resources) { id ->
            onStickerClickProcessor.onNext(id)
            dismiss()
        }
        val columnCount = columnCount
        grid.layoutManager = GridLayoutManager(context, columnCount)
        return grid
    }

    /**
     * Portrait gives 6 columns; any other orientation gives 8.
     */
    private val columnCount: Int
        get() = if (messagePanel.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            SPAN_COUNT
        else
            SPAN_COUNT_HORIZONTAL

    private fun toStickerViewItemList(stickers: List<Sticker>): List<StickerViewItem> {
        // Rebuilt on every emission from categories. The second StickerViewItem argument is true
        // when the sticker's category is unpurchased or is absent from categories.
        val categoryId2Purchase = categories.map { cat -> cat.id to cat.purchased }.toMap()
        return stickers.map { sticker -> StickerViewItem(sticker.id, !(categoryId2Purchase[sticker.categoryId] ?: false)) }
    }

    /**
     * Despite their names, left holds the tab's right edge and right holds its left edge, both in
     * screen x, compared against the scroller's width. If the right edge reaches past the width,
     * the strip scrolls forward by the overflow plus half a tab. For example, a width of 1000 and
     * a tab at x=950 with width 100 give 1050 - 1000 + 50 = 100. If the left edge is at or before
     * 0, the strip scrolls back by that offset minus half a tab.
     */
    internal fun scrollToSelected(scroller: HorizontalScrollView, position: Int) {
        val selectedTab = tabViews[position]
        val loc = tmpLocation
        selectedTab.getLocationOnScreen(loc)
        val left = loc[0] + selectedTab.width
        val right = loc[0]
        val scrollerWidth = scroller.width
        when {
            left >= scrollerWidth -> scroller.smoothScrollBy(left - scrollerWidth + selectedTab.width / 2, 0)
            right <= 0 -> scroller.smoothScrollBy(right - selectedTab.width / 2, 0)
        }
    }

    /**
     * Nothing in this overlay requests permissions, so the result is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, activity: FragmentActivity) {
    }

    /**
     * Holds every page view for the overlay's lifetime. instantiateItem re-adds the same view and
     * destroyItem only detaches it, so grids and their subscriptions survive paging.
     */
    private inner class MyPagerAdapter internal constructor(val views: MutableList<View>) : PagerAdapter() {

        init {
            // Reverses the given list in place; createView passes a fresh mutable copy.
            if (isRtl()) views.reverse()
        }

        override fun getCount() = views.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
        }

        /**
         * Identity comparison works because instantiateItem returns the page view itself as the
         * key.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj
    }

    companion object {
        /**
         * Shared by all instances and overwritten on each scrollToSelected call, which runs from
         * the UI-thread draw callback.
         */
        private val tmpLocation = IntArray(2)
        private const val PURCHASED_ALPHA = 1.0f
        private const val NOT_PURCHASED_ALPHA = 0.5f
        private const val SPAN_COUNT_HORIZONTAL = 8
        private const val SPAN_COUNT = 6
    }
}
