/*
 * A bottom sheet that lists actions as text rows with optional left icons under an optional
 * caption. inflateContent attaches the layout, and initContent then adds one row per item. A tap
 * reports the item first to the constructor callback, then to resultFlow subscribers, then
 * dismisses the sheet.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.BottomSheet
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class ActionListBottomSheet(ctx: Context, private val caption: String?, private val items: Array<BottomSheetActionItem>,
                            private val callback: (BottomSheetActionItem) -> Unit) : BottomSheet(ctx) {

    /**
     * A PublishProcessor replays nothing, so only subscribers already attached when a row is
     * tapped receive the item. resultFlow exposes it read-only.
     */
    private val resultProcessor = PublishProcessor.create<BottomSheetActionItem>()
    val resultFlow: Flowable<BottomSheetActionItem>
        get() = resultProcessor

    override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        // With attachToRoot true, inflate returns the parent, so the content root is looked up by
        // its id instead.
        inflater.inflate(R.layout.bottomsheet_action_list, parent, true)
        return parent.findViewById(R.id.root)
    }

    override fun initContent(content: View) {
        // A null or empty caption hides the title view rather than leaving a blank line.
        if (!caption.isNullOrEmpty()) {
            findViewById<TextView>(R.id.title).text = caption
        } else {
            findViewById<TextView>(R.id.title).visibility = View.GONE
        }

        items.forEach { actionItem ->
            val item = LayoutInflater.from(content.context).inflate(R.layout.list_item_bottomsheet_action, content as ViewGroup, false) as TextView
            (content as ViewGroup).addView(item)
            item.text = actionItem.mainText
            actionItem.image?.let {
                // setCompoundDrawables draws with the bounds as they stand, so they are set to the
                // intrinsic size first.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                item.setCompoundDrawables(it, null, null, null)
            }
            item.setOnClickListener {
                callback(actionItem)
                resultProcessor.onNext(actionItem)
                dismiss()
            }
        }
    }

    data class BottomSheetActionItem(val id: Int, val mainText: CharSequence, val image: Drawable?=null)

    companion object {

        @JvmStatic
        fun create(ctx: Context, title: String?, items: Array<BottomSheetActionItem>,
                   callback: (BottomSheetActionItem) -> Unit): ActionListBottomSheet {
            return ActionListBottomSheet(ctx, title, items, callback)
        }
    }
}
