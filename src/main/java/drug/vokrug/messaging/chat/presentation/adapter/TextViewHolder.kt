/*
 * Binds a text message into a chat bubble whose background depends on direction and on the item's
 * message-to-top decoration. Clicks on the bubble and its child views go to onClick, which opens
 * the message bottom sheet for errored messages and otherwise defers to the base holder. Long
 * clicks report the message to the presenter. Binding sets the text colour, text, time and link
 * parsing, then replaces the background only when the decoration flag changed.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.ChatBubbleDrawable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.MessageStatus
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.uikit.getViews

class TextViewHolder(
        root: View,
        private val income: Boolean,
        presenter: IContract.IChatPresenter,
        private val dataTimeUseCases: IDateTimeUseCases
) : MessageViewHolder<TextMessage>(root, presenter), View.OnLongClickListener {
    // whether the bubble currently shows the "message to top" background
    private var mttBackgroundEnabled: Boolean = false
    internal var text: TextView = root.findViewById(R.id.text)
    internal var bubble: LinearLayout = root.findViewById(R.id.bubble)
    internal var time: TextView = root.findViewById(R.id.time)

    init {
        // No item is bound yet, so the bubble gets the plain income or outcome background.
        updateItemBackground()

        bubble.setOnClickListener(this)
        bubble.setOnLongClickListener(this)
        for (view in bubble.getViews()) {
            view.setOnClickListener(this)
            view.setOnLongClickListener(this)
        }
        bubble.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // This listener is set after the loop, so it wins for text. A tap runs the normal click
        // handling and also passes the message to the presenter's link handler.
        text.setOnClickListener { v ->
            onClick(v)
            message?.let { message -> presenter.clickOnLink(message) }
        }
    }

    override fun onClick(v: View) {
        when (messageStatus) {
            is MessageStatus.Error -> {
                message?.also { message ->
                    presenter.showMessageBottomSheet(message, root.context)
                }
            }
            else -> super.onClick(v)
        }
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        message?.let {
            // Clickable items use the accent colour and all others use the high-emphasis surface
            // colour.
            val attrId =
                    if (item.clickable) {
                        R.attr.themeAccentBlue
                    } else {
                        R.attr.themeOnSurfaceHigh
                    }
            text.setTextColor(text.context.getAttrColor(attrId))
            this.text.text = presenter.getMessageText(it)
            time.text = dataTimeUseCases.getTimeText(it.time, true)

            presenter.parseUrlIfNeed(text, it)
        }

        // Runs even when message is null, so the background still follows the item's decoration.
        updateItemBackground()
        bubble.invalidate()
    }

    override fun onLongClick(v: View): Boolean {
        presenter.longClick(message)
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    private fun updateItemBackground() {
        val mtt = mttBackgroundEnabled
        // Skips the rebuild when a bound item's decoration matches the one shown. With no item
        // bound, as in init, it always rebuilds.
        if (item != null && mtt == item!!.hasMessageToTopDecoration) return
        val ctx = bubble.context ?: return
        val backgroud = when {
            item?.hasMessageToTopDecoration == true -> ChatBubbleDrawable.createOutcomeMessageToTop(ctx)
            income -> ChatBubbleDrawable.createIncome(ctx)
            else -> ChatBubbleDrawable.createOutcome(ctx)
        }
        bubble.setBackgroundWithPaddingRespect(backgroud)
        // Records the state now shown, which is false when no item is bound.
        mttBackgroundEnabled = item?.hasMessageToTopDecoration ?: false
    }

    //helper's
    private fun View.setBackgroundWithPaddingRespect(background: Drawable) {
        // Saves the padding first because setBackground can apply the drawable's own padding
        // instead.
        val bottom = paddingBottom
        val top = paddingTop
        val right = paddingRight
        val left = paddingLeft
        setBackground(background)
        setPadding(left, top, right, bottom)
    }
}
