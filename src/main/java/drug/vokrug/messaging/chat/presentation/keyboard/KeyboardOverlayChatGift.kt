/*
 * Builds a keyboard overlay panel with a horizontal pager of buyable items: a vote-up item first,
 * then gifts from the VOTE_ANSWER config list picked by the user's sex flag, then a "choose
 * another gift" entry last. The buy button, or a tap on the centered icon, calls buy() on the
 * current item. That item pushes an action and optional gift id into actionProcessor, which
 * callers read through actionFlow until onDismiss completes it. Selecting a page updates
 * currentPosition, the button label and the cost text. Scrolling swaps half and full opacity
 * between the current page and its neighbour, found by their "i<position>" tags. onPreDraw sets a
 * negative page margin once, after the pager has a height.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.L10n
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.config.Config
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.config.VoteConfig
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.l10n.LocalizedButton
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * Клавиатурная панель для покупки голосов и подарков
 */
class KeyboardOverlayChatGift(
    messagePanel: MessagePanel,
    userId: Long,
    userUseCases: IUserUseCases,
    private val billing: IBilling
) : KeyboardOverlayBase(messagePanel) {
    /**
     * Ordered list backing the adapter, setItem and the buy button: index equals page position. It
     * is filled only in init, before the view is built.
     */
    private val buyableItems = mutableListOf<IBuyableItem>()
    private var pager: ViewPager? = null
    private var btnBuy: LocalizedButton? = null
    private var labelCost: TextView? = null
    /**
     * Last page reported by onPageSelected; icon taps compare against it to choose between buying
     * and scrolling to the tapped page.
     */
    private var currentPosition = 0
    /**
     * Makes the margin calculation in onPreDraw run only once, and only after layout gives the
     * pager a non-zero height.
     */
    private var pageMarginSet = false
    /**
     * The Long is the gift id for SEND_GIFT and null for every other action. A PublishProcessor
     * delivers only actions emitted after a subscriber joins.
     */
    private val actionProcessor = PublishProcessor.create<Pair<KeyboardOverlayChatGiftActions, Long?>>()

    val actionFlow: Flowable<Pair<KeyboardOverlayChatGiftActions, Long?>>
        get() = actionProcessor

    /**
     * Example: with three gifts in the matching config list, the pages are vote, three gifts and
     * more-gifts, five in all. With a null config there are two pages.
     */
    init {
        buyableItems.add(BuyableItemVote(true))
        val config = Config.VOTE_ANSWER.objectFromJson(VoteConfig::class.java)
        val user = userUseCases.getSharedUser(userId)
        config?.run {
            // A true sex flag selects presents_positive_for_male, otherwise
            // presents_positive_for_female.
            if (user.sex) {
                presents_positive_for_male
            } else {
                presents_positive_for_female
            }.forEach {
                buyableItems.add(BuyableItemGift(it))
            }
        }
        buyableItems.add(BuyableItemMoreGifts())

        // Must follow the list filling: internalGetContentView calls setItem(0), and the adapter
        // count reads buyableItems.
        contentView = internalGetContentView()
        setContentView(contentView)
    }

    /**
     * Requires btnBuy and labelCost to be inflated already, or the !! throws, and a position
     * within buyableItems.
     */
    private fun setItem(position: Int) {
        val item = buyableItems[position]
        btnBuy!!.setText(item.labelAction)
        labelCost!!.text = item.labelCost
    }

    private fun internalGetContentView(): View {
        val pView = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_gift, null)
        pager = pView.findViewById(R.id.viewPager)
        btnBuy = pView.findViewById(R.id.button_buy)
        // Reads pager.currentItem at click time, so it always buys the page currently shown.
        btnBuy!!.setOnClickListener { buyableItems[pager!!.currentItem].buy() }
        labelCost = pView.findViewById(R.id.label_cost)
        // Fills the labels for page 0 directly, because the listener added below is not called for
        // the initial page.
        setItem(0)
        KeyboardUtils.addAdditionalPadding(pView, context)

        // ViewPager adapter
        pager!!.adapter = BuyableItemPagerAdapter(context)
        // Keeps two pages on each side alive, so neighbour views stay tagged and findable for the
        // opacity swap.
        pager!!.offscreenPageLimit = 2
        pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Neighbour is position+1, or position-1 for a negative offset; lookups may return
                // null for pages not instantiated. Example: position 2, offset 0.7 passes 0.5, so
                // i3 gets alpha 1 and i2 gets 0.5.
                val view = pager!!.findViewWithTag<View?>("i$position")
                val view2 = pager!!.findViewWithTag<View?>("i" + (position + (if (positionOffset < 0) -1 else 1)))
                if (Math.abs(positionOffset) > 0.5) {
                    view2?.alpha = 1.0f
                    view?.alpha = OPACITY_VALUE
                } else {
                    view2?.alpha = OPACITY_VALUE
                    view?.alpha = 1.0f
                }
            }

            // Keeps currentPosition and the button texts in step with the centered page.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                setItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        return pView
    }

    /**
     * Pager height is 0 before layout, so this retries on each pre-draw until it is set. Example:
     * display width 1080, height 300 gives pageMargin -780, so each next page starts 300 px after
     * the previous one and the neighbours show beside the centered icon.
     */
    override fun onPreDraw(): Boolean {
        if (!pageMarginSet) {
            val height = pager!!.height
            if (height != 0) {
                val width = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width - height
                pager!!.pageMargin = -width
                pageMarginSet = true
            }
        }
        return super.onPreDraw()
    }

    /**
     * Contract for pager entries: the two labels feed the button and cost text, setIconToView
     * fills the page image, and buy emits an action.
     */
    private interface IBuyableItem {
        val labelAction: String?

        val labelCost: String?

        fun setIconToView(view: ImageView)

        fun buy()
    }

    /**
     * Creates one page view per list entry and tags it "i<position>" for the scroll listener.
     */
    private inner class BuyableItemPagerAdapter(context: Context) : PagerAdapter() {
        var layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getCount(): Int {
            return buyableItems.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val itemView = layoutInflater.inflate(R.layout.pager_buyable_items, container, false)
            itemView.tag = "i$position"

            val imageView = itemView.findViewById<ImageView>(R.id.imageView_icon)
            // The vote item uses its two-view overload and gets no click listener, so only the buy
            // button buys it.
            if (buyableItems[position] is BuyableItemVote) {
                val vote = buyableItems[position] as BuyableItemVote
                val animationView = itemView.findViewById<LottieAnimationView>(R.id.animationView_icon)
                vote.setIconToView(imageView, animationView)
            } else {
                val item = buyableItems[position]
                item.setIconToView(imageView)
                // A tap on the centered icon buys it; a tap on a side icon only scrolls to it.
                imageView.setOnClickListener {
                    if (position == currentPosition) {
                        buyableItems[pager!!.currentItem].buy()
                    } else {
                        pager!!.setCurrentItem(position)
                    }
                }
            }

            // Only page 0 starts fully opaque, matching the initial selection.
            if (position != 0) {
                itemView.alpha = OPACITY_VALUE
            }

            container.addView(itemView)

            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Each page's key object is its own view, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

    }

    /**
     * Subclasses set both labels in their init blocks; the setters are internal, so other code
     * sees them read-only.
     */
    private abstract inner class BuyableItemBase : IBuyableItem {
        override var labelAction: String? = null
            internal set
        override var labelCost: String? = null
            internal set

        override abstract fun buy()
        override abstract fun setIconToView(view: ImageView)


        fun showPaymentServiceErrorDialog() {
            actionProcessor.onNext(KeyboardOverlayChatGiftActions.SHOW_ERROR_DIALOG to null)
        }
    }

    /**
     * up picks the label and icons; this class creates it only with true.
     */
    private inner class BuyableItemVote constructor(private val up: Boolean) : BuyableItemBase() {
        private val paidService: PaidService?

        init {
            this.labelAction = L10n.localize(if (up) "action_button_vote_for" else "action_button_vote_against")
            // Looked up once here; a null service leaves the cost text empty and makes buy() emit
            // SHOW_ERROR_DIALOG.
            this.paidService = billing.getPaidService(PaidService.Type.VOTE)
            this.labelCost = if (this.paidService == null) "" else L10n.localizePlural("billing_charged_coins", this.paidService.cost)
        }

        override fun setIconToView(view: ImageView) {
            view.setImageDrawable(AppCompatResources.getDrawable(this@KeyboardOverlayChatGift.context, if (up) R.drawable.ic_vote_up_confirm else R.drawable.ic_vote_down_confirm))
        }

        /**
         * When up is true, the static image is hidden and the Lottie animation is shown in its
         * place.
         */
        fun setIconToView(imageView: ImageView, animationView: LottieAnimationView) {
            if (up) {
                imageView.visibility = View.GONE
                animationView.visibility = View.VISIBLE
            } else {
                imageView.setImageDrawable(AppCompatResources.getDrawable(this@KeyboardOverlayChatGift.context, R.drawable.ic_vote_down_confirm))
            }
        }

        override fun buy() {
            if (paidService != null) {
                actionProcessor.onNext(KeyboardOverlayChatGiftActions.SEND_VOTE to null)
            } else {
                showPaymentServiceErrorDialog()
            }
        }
    }

    /**
     * giftId comes from the config list; setIconToView asserts it non-null with !!.
     */
    private inner class BuyableItemGift constructor(private val giftId: Long?) : BuyableItemBase() {

        private val paidService: PaidService?

        init {
            labelAction = L10n.localize("action_button_send_present")
            // A null PRESENT service empties the cost label, and buy() then reports an error
            // instead of SEND_GIFT.
            paidService = billing.getPaidService(PaidService.Type.PRESENT)
            labelCost = if (paidService == null)
                ""
            else
                L10n.localizePlural("billing_charged_coins", paidService.cost)
        }

        override fun setIconToView(view: ImageView) {
            view.showServerImage(
                ImageType.GIFT.getBigRef(giftId!!),
                ShapeProvider.ORIGINAL
            )
        }

        override fun buy() {
            if (paidService != null) {
                actionProcessor.onNext(KeyboardOverlayChatGiftActions.SEND_GIFT to giftId)
            } else {
                showPaymentServiceErrorDialog()
            }
        }
    }

    /**
     * Final page; it shows no cost and emits SHOW_GIFT_STORE without checking billing.
     */
    private inner class BuyableItemMoreGifts : BuyableItemBase() {
        init {
            labelAction = L10n.localize("action_choose_another_gift")
            labelCost = ""
        }

        override fun setIconToView(view: ImageView) {
            view.showServerImage(
                ImageType.STICKER.getChoiceRef(564),
                ShapeProvider.ORIGINAL
            )
        }

        override fun buy() {
            actionProcessor.onNext(KeyboardOverlayChatGiftActions.SHOW_GIFT_STORE to null)
        }
    }

    /**
     * Intentionally empty; this overlay requests no permissions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {

    }

    /**
     * Completing the processor ends actionFlow for subscribers; later onNext calls from buy()
     * reach no one.
     */
    override fun onDismiss() {
        super.onDismiss()
        actionProcessor.onComplete()
    }

    companion object {
        /**
         * Alpha for pages that are not centered.
         */
        private const val OPACITY_VALUE = 0.5f
    }
}
