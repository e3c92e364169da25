/*
 * Shows a keyboard overlay for picking and sending chat compliments, with three panels of which
 * only one is visible at a time: a swipeable compliment list, a one-second sending countdown and a
 * purchase offer. The compliments use cases supply the texts. On each page change and each
 * state-flow emission they also decide whether the purchase panel replaces the list. User choices
 * leave the overlay only as pairs on a publish processor read through getActionFlow:
 * SEND_COMPLIMENT with the text, or PURCHASE with null. Dismissal cancels the pending send, drops
 * the state subscription and completes that flow.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import drug.vokrug.L10n
import drug.vokrug.ThreadingUtils
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.progressbar.CircleProgress

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import java.util.Timer
import java.util.TimerTask

import androidx.fragment.app.FragmentActivity

class KeyboardOverlayChatCompliment(messagePanel: MessagePanel, private val complimentsUseCases: IComplimentsUseCases,
        private val billing: IBilling) : KeyboardOverlayBase(messagePanel) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Hot stream of user actions: only subscribers attached before an emission receive it, and it
     * ends for good on dismiss.
     */
    private val actionProcessor: PublishProcessor<Pair<KeyboardOverlayChatComplimentActions, String?>> = PublishProcessor.create()

    private var layoutContent: View? = null
    private var layoutSending: View? = null
    private var layoutBuying: View? = null
    private var pager: ViewPager? = null
    private var progressSending: CircleProgress? = null
    private var btnCancelSending: ImageView? = null
    private var btnBuy: AppCompatButton? = null
    private var btnMore: TextView? = null
    private var btnSend: TextView? = null
    private var btnCancelBuying: ImageView? = null
    private var textViewBuyingInfo: LocalizedTextView? = null
    private var textViewCost: TextView? = null
    private var timerSending: Timer? = null
    /**
     * Null until the first switchToState call, so that first call always updates the panels.
     */
    private var currentState: State? = null

    private enum class State {
        CONTENT,
        SENDING,
        BUYING,
    }

    /**
     * The view and its panel references are set up before subscribing, so stateChanged only ever
     * sees them assigned.
     */
    init {
        contentView = internalGetContentView()
        setContentView(contentView)
        complimentsUseCases.getStateFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ stateChanged() }, { handleThrowable(it) })
                .storeToComposite(compositeDisposable)
    }

    fun getActionFlow(): Flowable<Pair<KeyboardOverlayChatComplimentActions, String?>> = actionProcessor

    /**
     * Cancelling the timer stops a compliment whose delay has not yet run out from being emitted.
     * Completing the processor ends every subscriber's action flow.
     */
    override fun onDismiss() {
        super.onDismiss()
        timerSending?.cancel()
        compositeDisposable.clear()
        actionProcessor.onComplete()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
            grantResults: IntArray, activity: FragmentActivity) {
    }

    private fun internalGetContentView(): View {
        val content = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_compliment, null)
        layoutSending = content.findViewById(R.id.layout_sending)
        progressSending = content.findViewById(R.id.sending_progress)
        progressSending?.setColor(ContextCompat.getColor(context, R.color.white))
        progressSending?.setAnimationDuration(SENDING_DELAY)
        btnCancelSending = content.findViewById(R.id.btn_cancelSending)
        // Cancelling inside the sending window stops the timer before it emits, so nothing is
        // sent.
        btnCancelSending?.setOnClickListener {
            timerSending?.cancel()
            switchToState(State.CONTENT)
            Toast.makeText(context, L10n.localize("photo_message_uplodaing_canceled"), Toast.LENGTH_SHORT).show()
        }
        layoutContent = content.findViewById(R.id.layout_content)
        // Shuffled before the adapter is attached, so the pages are built from the new order.
        complimentsUseCases.shuffle()
        pager = content.findViewById(R.id.viewPager)
        pager?.adapter = ComplimentPagerAdapter(context)
        // Starting mid-range lets the user swipe both ways. For example, with 5 compliments,
        // position 1073741823 % 5 = 3 shows the fourth one.
        pager?.currentItem = Int.MAX_VALUE / 2
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each page change counts as one more use before the state check, so swiping alone can
            // switch the overlay to the buying panel.
            override fun onPageSelected(position: Int) {
                complimentsUseCases.increaseUsingCount()
                checkComplimentsState()
            }

        })
        btnMore = content.findViewById<View>(R.id.btn_more) as LocalizedTextView
        btnMore?.text = L10n.localize("compliment_next").toUpperCase()
        btnMore?.setOnClickListener{ setNextCompliment() }

        btnSend = content.findViewById<View>(R.id.btn_send) as LocalizedTextView
        btnSend?.text = L10n.localize("action_send").toUpperCase()
        btnSend?.setOnClickListener {
            // Reduces the pager position modulo the compliment count, giving the same index the
            // adapter used to draw that page.
            var currentItem = pager?.currentItem ?: 0
            currentItem %= complimentsUseCases.getComplimentsCount()
            sendCompliment(complimentsUseCases.getComplimentByPosition(currentItem))
        }

        layoutBuying = content.findViewById(R.id.layout_buying)
        textViewBuyingInfo = content.findViewById(R.id.textView_buying_info)
        textViewBuyingInfo?.text = L10n.localize("compliment_description")
        btnBuy = content.findViewById(R.id.btn_buy)
        btnBuy?.text = L10n.localize("compliment_buy")
        // Only the request is emitted here; the purchase itself happens outside this class.
        btnBuy?.setOnClickListener { actionProcessor.onNext(KeyboardOverlayChatComplimentActions.PURCHASE to null) }
        btnCancelBuying = content.findViewById(R.id.btn_cancelBuying)
        btnCancelBuying?.setOnClickListener { switchToState(State.CONTENT) }
        textViewCost = content.findViewById(R.id.textView_cost)
        val paidService = billing.getPaidService(PaidService.Type.COMPLIMENT)
        // When no compliment service is found, the cost label is left unchanged.
        if (paidService != null) {
            textViewCost?.text = L10n.localizePlural("billing_charged_coins", paidService.cost)
        }
        // Moves one page past the starting middle item.
        setNextCompliment()
        return content
    }

    private fun checkComplimentsState() {
        // The buying panel appears only when a purchase should be offered and none has been made;
        // otherwise the list is shown.
        if (complimentsUseCases.shouldShowPurchase() && !complimentsUseCases.isPurchased()) {
            switchToState(State.BUYING)
        } else {
            switchToState(State.CONTENT)
        }
    }

    /**
     * Hides all three panels and then shows the requested one. Repeating the current state does
     * nothing, so this is cheap to call on every flow emission.
     */
    private fun switchToState(state: State) {
        if (currentState != state) {
            currentState = state
            layoutContent?.visibility = View.GONE
            layoutSending?.visibility = View.GONE
            layoutBuying?.visibility = View.GONE
            when (state) {
                State.CONTENT -> layoutContent?.visibility = View.VISIBLE
                State.SENDING -> layoutSending?.visibility = View.VISIBLE
                State.BUYING -> {
                    layoutBuying?.visibility = View.VISIBLE
                    // The buying panel can be closed back to the list only while a purchase is
                    // offered and compliments are not locked.
                    btnCancelBuying?.visibility = if (complimentsUseCases.shouldShowPurchase()
                            && !complimentsUseCases.isLocked()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun setNextCompliment() {
        pager?.setCurrentItem((pager?.currentItem ?: 0) + 1, true)
    }

    private fun stateChanged() {
        checkComplimentsState()
    }

    /**
     * The progress runs from 0 to 100 over SENDING_DELAY, which is also the timer delay, so the
     * circle fills just as the action is emitted. Any earlier timer is cancelled first, so only
     * the latest choice is sent.
     */
    private fun sendCompliment(selectedItem: String?) {
        switchToState(State.SENDING)
        progressSending?.setProgressWithoutAnimation(0)
        progressSending?.setProgress(100)
        timerSending?.cancel()
        timerSending = Timer()
        timerSending?.schedule(object : TimerTask() {
            // Runs on the timer's own thread. The action is emitted from there, while the panel
            // change is posted to the UI thread, where views must be touched.
            override fun run() {
                actionProcessor.onNext(KeyboardOverlayChatComplimentActions.SEND_COMPLIMENT to selectedItem)
                ThreadingUtils.runOnUIThread {
                    switchToState(State.CONTENT)
                    setNextCompliment()
                }
            }
        }, SENDING_DELAY.toLong())
    }

    /**
     * Reports an effectively endless page count and maps every position onto the compliment list
     * by modulo. Each page object is its own view, which is why isViewFromObject compares
     * identity.
     */
    private inner class ComplimentPagerAdapter(context: Context) : PagerAdapter() {
        var layoutInflater: LayoutInflater

        init {
            this.layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        override fun getCount(): Int {
            return Integer.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pos = position % complimentsUseCases.getComplimentsCount()
            val view = layoutInflater.inflate(R.layout.pager_compliments, container, false)
            val compliment = complimentsUseCases.getComplimentByPosition(pos)
            val textViewCompliment = view.findViewById<TextView>(R.id.textView_compliment)
            textViewCompliment.text = compliment
            // Tapping a page's text sends that compliment, just as the send button does for the
            // current page.
            textViewCompliment.setOnClickListener { sendCompliment(compliment) }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    companion object {
        /**
         * Milliseconds used for both the progress animation and the send delay.
         */
        private const val SENDING_DELAY = 1000
    }
}
