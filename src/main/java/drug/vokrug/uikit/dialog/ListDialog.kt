/*
 * Shows a selectable list of items in a dialog and emits the tapped item to subscribers. Before
 * the dialog is shown, the setters store the items and an optional promoted item as Serializable
 * entries in the dialog arguments. onViewCreated reads them back, falls back to two placeholder
 * items, moves the promoted item to the top and wires up a RecyclerView adapter. A tap passes from
 * the view holder through ItemClickListener to the PublishProcessor, and then the dialog is
 * dismissed.
 */
package drug.vokrug.uikit.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.R
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.io.Serializable

class ListDialog : CustomDialog<ListDialog>() {

    private var list: RecyclerView? = null
    /**
     * Holds the placeholders until onViewCreated replaces them with the argument value.
     */
    private var items: Array<DialogItem> = ITEMS_DEFAULT
    private var promotedItem: DialogItem? = PROMOTED_ITEM_DEFAULT
    /**
     * A PublishProcessor does not replay, so only consumers subscribed at the moment of a tap
     * receive the item.
     */
    private val resultProcessor: PublishProcessor<DialogItem> = PublishProcessor.create()

    override val layout: Int
        get() = R.layout.dialog_action_list

    override val needCanceledOnTouchOutside = true

    override val needRetainInstance = false

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // A missing argument yields null and falls back to the placeholders. A value that is not a
        // DialogItem array throws ClassCastException, which is logged, and the placeholders are
        // used instead.
        items = try {
            (dialogArguments().getSerializable(ITEMS) as Array<DialogItem>?) ?: ITEMS_DEFAULT
        } catch (e: ClassCastException) {
            CrashCollector.logException(e)
            ITEMS_DEFAULT
        }
        // Without a promoted argument, the first placeholder becomes the promoted item.
        promotedItem = dialogArguments().getSerializable(PROMOTED_ITEM) as DialogItem?
        if (promotedItem == null) {
            promotedItem = PROMOTED_ITEM_DEFAULT
        }
        list = root?.findViewById(R.id.list)
        val itemsList = items.toMutableList()
        // The promoted item is shown first
        promotedItem?.let {
            // DialogItem does not override equals, so this matches by reference. If the promoted
            // item is not in the list, for example the default one next to caller items, the order
            // stays as it is.
            val removed = itemsList.remove(it)
            if (removed) {
                itemsList.add(0, it)
            }
        }
        // The adapter receives the reordered list, so click positions index into itemsList and not
        // into items.
        val adapter = ListDialogAdapter(lifecycleActivity, itemsList, promotedItem)
        adapter.clickListener = object : ItemClickListener {
            override fun onClick(view: View, position: Int) {
                resultProcessor.onNext(itemsList[position])
                dismiss()
            }
        }
        list?.layoutManager = LinearLayoutManager(lifecycleActivity)
        list?.adapter = adapter
    }

    /**
     * These setters only write arguments, so they take effect only if they are called before
     * onViewCreated reads them. Each returns the dialog for chaining.
     */
    fun setItems(items: Array<DialogItem>?): ListDialog = also { dialogArguments().putSerializable(ITEMS, items) }
    /**
     * A null list becomes a null array, which leads to the placeholder items.
     */
    fun setItems(items: List<DialogItem>?): ListDialog = setItems(items?.toTypedArray<DialogItem>())
    fun setPromotedItem(promotedItem: DialogItem?): ListDialog = also { dialogArguments().putSerializable(PROMOTED_ITEM, promotedItem) }

    fun setResultConsumer(consumer: Consumer<DialogItem>): ListDialog {
        // The subscription goes into the subscriptions collection, and errors are routed to
        // LOG_THROWABLE.
        subscriptions.add(resultProcessor.subscribe(consumer, LOG_THROWABLE))
        return this
    }

    /**
     * Lets an item fill its ImageView itself. The adapter uses it only when the item has no image.
     */
    interface IDrawableGetter {
        operator fun get(view: ImageView)
    }

    class DialogItem : Serializable {
        var id: Int? = null
        var mainText: CharSequence? = null
        var subtext: CharSequence? = null
        /**
         * Transient, so the drawable is dropped whenever the item is serialized.
         */
        @Transient var image: Drawable? = null
        var drawableGetter: IDrawableGetter? = null

        constructor(id: Int, mainText: CharSequence) {
            this.id = id
            this.mainText = mainText
        }

        constructor(id: Int, mainText: CharSequence, image: Drawable?) {
            this.id = id
            this.mainText = mainText
            this.image = image
        }

        companion object {

            /**
             * Each id equals the array index, so ["A", "B"] becomes items (0, "A") and (1, "B").
             */
            fun wrap(original: Array<String>): Array<DialogItem?> {
                val result = arrayOfNulls<DialogItem>(original.size)
                for (i in original.indices) {
                    result[i] = DialogItem(i, original[i])
                }
                return result
            }
        }
    }

    class ListDialogAdapter(private val context: Context?,
                            private val items: List<DialogItem>?, private val promotedItem: DialogItem?) :
            RecyclerView.Adapter<ListDialogAdapter.DialogViewHolder>() {
        var clickListener: ItemClickListener? = null

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.list_item_dialog_action, parent, false)
            return DialogViewHolder(view)
        }

        override fun onBindViewHolder(holder: DialogViewHolder, position: Int) {
            // A null list binds nothing, which matches the zero item count.
            val item = items?.get(position) ?: return

            holder.mainText.text = item.mainText

            val subText: CharSequence? = item.subtext
            // The condition is true for both null and empty subtext, so either one hides the view.
            if (subText?.isEmpty() != false) {
                holder.subText.visibility = View.GONE
            } else {
                holder.subText.visibility = View.VISIBLE
                holder.subText.text = subText
            }

            val image = item.image
            val drawableGetter = item.drawableGetter
            // A direct image takes priority. The getter is used only when the image is null, and
            // the icon is hidden when both are null.
            if (image == null && drawableGetter != null) {
                drawableGetter[holder.icon]
                holder.icon.visibility = View.VISIBLE
            } else if (image != null) {
                holder.icon.setImageDrawable(image)
                holder.icon.visibility = View.VISIBLE
            } else {
                holder.icon.visibility = View.GONE
            }

            // Only the item that is the same object as promotedItem is bold. Every other item is
            // reset to normal, because view holders are reused.
            holder.mainText.setTypeface(Typeface.create(holder.mainText.typeface, Typeface.NORMAL), if (item == promotedItem) Typeface.BOLD else Typeface.NORMAL)
        }

        inner class DialogViewHolder(root: View) : RecyclerView.ViewHolder(root), View.OnClickListener {
            var mainText: TextView = root.findViewById(R.id.main_text)
            var subText: TextView = root.findViewById(R.id.sub_text)
            var icon: ImageView = root.findViewById(R.id.icon)

            init {
                root.setOnClickListener(this)
            }

            /**
             * Clicks are forwarded only while a listener is set. adapterPosition reflects the
             * holder's current place in the adapter.
             */
            override fun onClick(v: View?) {
                if (v != null && clickListener != null) {
                    clickListener!!.onClick(v, adapterPosition)
                }
            }
        }
    }

    interface ItemClickListener {
        fun onClick(view: View, position: Int)
    }

    companion object {

        private val ITEMS = "items"
        private val PROMOTED_ITEM = "promotedItem"

        /**
         * Two placeholder items, "option 0" and "option 1", with ids 0 and 1.
         */
        private val ITEMS_DEFAULT = Array(2) { DialogItem(it, "option $it") }

        /**
         * With no arguments at all, "option 0" stays on top and is shown in bold.
         */
        private val PROMOTED_ITEM_DEFAULT: DialogItem = ITEMS_DEFAULT[0]
    }
}
