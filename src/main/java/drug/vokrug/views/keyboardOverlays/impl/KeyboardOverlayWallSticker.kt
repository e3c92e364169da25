/*
 * Builds a keyboard overlay that shows stickers from the hardcoded message templates in a
 * five-column grid and passes the tapped sticker to a callback. The init block first collects the
 * sticker templates, keeping one per sticker id and turning each into a broadcast LiveTemplate,
 * and only then inflates the grid. The adapter works on a copy of that set taken at that moment.
 * Because the set is a HashSet, the grid's order follows the set's iteration order, not the order
 * of the messages.
 */
package drug.vokrug.views.keyboardOverlays.impl

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate as ChunkLiveTemplate
import drug.vokrug.broadcast.LiveTemplate
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.Utils

class KeyboardOverlayWallSticker(
    messagePanel: MessagePanel,
    private val callback: IKeyboardOverlayWallStickerCallback
) : KeyboardOverlayBase(messagePanel) {

    private var root: View? = null
    /**
     * If no hardcoded messages are available, the safe call skips collection and the grid stays
     * empty.
     */
    private val templates = Components.getHardcodedMessages()
    private val stickers: HashSet<LiveTemplate> = HashSet()

    init {
        templates?.apply {
            for (item in messages) {
                val param = item.param
                // Only sticker parameters are taken; templates of any other kind are skipped.
                if (param is ChunkLiveTemplate.Sticker) {
                    // keep a single template per sticker id
                    if (!stickers.map { (it.param as LiveTemplate.Sticker).stickerId }.contains(param.stickerId)) {
                        // The first template seen for an id wins. For sticker ids 7, 7 and 9, the
                        // set ends with two entries, and the first 7 keeps its template id and
                        // type. Every entry gets a LiveTemplate.Sticker parameter, which makes the
                        // casts to that type safe.
                        stickers.add(LiveTemplate(item.id, item.type, LiveTemplate.Sticker(param.stickerId)))
                    }
                }
            }
        }
        // This must run after the loop, because the adapter copies the sticker set when it is
        // created.
        contentView = internalGetContentView()
        setContentView(contentView)
    }

    private fun internalGetContentView(): View? {
        val inflater = LayoutInflater.from(context)
        root = inflater.inflate(R.layout.keyboard_overlay_wall_sticker, null)
        val stickersRecycler = root?.findViewById<RecyclerView>(R.id.stickers)
        stickersRecycler?.layoutManager = GridLayoutManager(context, 5)
        stickersRecycler?.addItemDecoration(InsetDecorator())
        // The ArrayList copy gives the adapter positions it can index into.
        stickersRecycler?.adapter = Adapter(ArrayList(stickers), context)
        return root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        activity: FragmentActivity
    ) { }

    private inner class Adapter(val templates: List<LiveTemplate>, val ctx: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The inflated root must be an ImageView, because onBindViewHolder casts itemView to
            // that type.
            return VH(LayoutInflater.from(ctx).inflate(R.layout.item_select_message_sticker, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates VH.
            val vh = holder as VH
            val param = templates[position].param as LiveTemplate.Sticker
            (vh.itemView as ImageView).showServerImage(
                ImageType.STICKER.getMessageRef(param.stickerId),
                ShapeProvider.ORIGINAL
            )
        }

        override fun getItemCount(): Int = templates.size

        private inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.setOnClickListener {
                    // adapterPosition reads the holder's current position at tap time, so the same
                    // holder reports the right template after it is recycled.
                    callback.onStickerSelected(templates[adapterPosition])
                }
            }
        }
    }

    private inner class InsetDecorator : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each cell gets 4dp on every side, so neighbouring stickers sit 8dp apart and the
            // outer edge has 4dp.
            val padding = Utils.dp(4, context)
            outRect.left = padding
            outRect.right = outRect.left
            outRect.top = outRect.right
            outRect.bottom = outRect.top
        }
    }

    /**
     * The owner implements this to receive the template of the tapped sticker.
     */
    interface IKeyboardOverlayWallStickerCallback{
        fun onStickerSelected(selectedSticker: LiveTemplate)
    }
}
