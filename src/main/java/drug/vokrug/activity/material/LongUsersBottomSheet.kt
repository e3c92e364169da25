/*
 * Shows a paged grid of users in a long bottom sheet, with a caption row, a loader row while more
 * pages remain, and an empty-state row when there is nothing to show. A DataProvider subclass owns
 * the list and the paging state. The sheet installs a callback on it, so each onNewData() call
 * copies the provider's list into the Adapter. Scrolling down near the end asks the provider for
 * the next page, and L10nProvider supplies the title, empty-state text and sticker.
 */
package drug.vokrug.activity.material

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.bottomsheet.LongBottomSheet
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.utils.MessageBuilder

class LongUsersBottomSheet private constructor(
    context: Context,
    private val dataProvider: DataProvider,
    private val l10nProvider: L10nProvider
) : LongBottomSheet(context, null, null) {
    /**
     * Declared before the init block, so it already exists when the span lookup and data callback
     * below refer to it.
     */
    val adapter: Adapter = Adapter(context)
    private val layoutManager: GridLayoutManager = GridLayoutManager(context, 4)

    init {
        // Only user cells take one of the four columns; caption, loader and empty rows span the
        // full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == DATA) 1 else layoutManager.spanCount
        }
        setContentAdapter(adapter)
        setLayoutManager(layoutManager)
        setTitle(L10n.localize(l10nProvider.headerL10nKey))
        // Wires the provider to this adapter, then pulls the list the provider already holds, so
        // the sheet is filled before any new page arrives.
        dataProvider.onNewDataFunction = { adapter.updateData(dataProvider) }
        dataProvider.onNewData()
    }

    override fun initContent(content: View) {
        super.initContent(content)
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls on an incomplete list may ask for more, and never while
                // isRequestRunning is true.
                if (dy <= 0) return
                if (dataProvider.isFullList) return
                if (dataProvider.isRequestRunning) return
                // Fires when the last fully visible position is within the final spanCount+1
                // items. With 20 users plus caption and loader, itemCount is 22, so position 18 or
                // later calls requestNextData().
                if (layoutManager.findLastCompletelyVisibleItemPosition() >
                    adapter.itemCount - (layoutManager.spanCount + 1)) {
                    dataProvider.requestNextData()
                }
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
        // Detaches the sheet, so onNewData() after dismissal no longer updates this adapter.
        dataProvider.onNewDataFunction = {}
    }

    abstract class DataProvider {
        abstract fun requestNextData()
        abstract val isRequestRunning: Boolean
        abstract val isFullList: Boolean

        abstract val list: List<User>

        abstract fun onDataClick(userInfo: User, longUsersBottomSheet: LongUsersBottomSheet)

        fun onNewData() {
            onNewDataFunction.invoke()
        }

        /**
         * Set by the sheet; it is a no-op until a sheet attaches and again after that sheet is
         * dismissed.
         */
        internal var onNewDataFunction: () -> Unit = {}
    }

    abstract class L10nProvider {
        abstract val headerL10nKey: String
        abstract val emptyStateL10nKey: String
        abstract val emptyStateSticker: Long
    }

    inner class Adapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val list: MutableList<User> = ArrayList()
        private var needLoader = false

        internal fun updateData(item: DataProvider) {
            // Measured before the list is refilled, so the scroll happens only when the previous
            // list was shorter than startScrollPosition.
            val needScrollToPosition = list.size < startScrollPosition
            list.clear()
            list.addAll(item.list)
            needLoader = !item.isFullList
            notifyDataSetChanged()
            // With users or a pending loader, the sheet may scroll to its start position. With
            // neither, only the empty-state row remains and scrollToEnd() is called.
            if (list.isNotEmpty() || needLoader) {
                if (needScrollToPosition) {
                    scrollToStartPosition()
                }
            } else {
                scrollToEnd()
            }
        }

        fun findUserPosition(userId: Long): Int {
            for (i in list.indices) {
                if (userId == list[i].userId) {
                    return i + 1 + 1
                }
            }
            return -1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            DATA -> ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.bs_long_users_item, parent, false))
            LOADER -> ViewHolder(MaterialProgressBar(context))
            EMPTY -> {
                val view = LayoutInflater.from(context).inflate(R.layout.bs_long_users_empty, parent, false)
                (view.findViewById<View>(R.id.sticker) as ImageView).showServerImage(
                        ImageType.STICKER.getMessageRef(l10nProvider.emptyStateSticker),
                        ShapeProvider.ORIGINAL)
                (view.findViewById<View>(fr.im.R.id.text) as TextView).setText(L10n.localize(l10nProvider.emptyStateL10nKey))
                ViewHolder(view)
            }
            CAPTION -> {
                val view = LayoutInflater.from(context).inflate(R.layout.bs_title, parent, false)
                (view as TextView).setText(L10n.localize(l10nProvider.headerL10nKey))
                ViewHolder(view)
            }
            else -> ViewHolder(MaterialProgressBar(context))
        }

        override fun getItemViewType(position: Int): Int {
            val itemsCount = list.size
            // An empty, complete list makes its single position the empty-state row, matching
            // getItemCount() returning 1.
            if (itemsCount == 0 && !needLoader) {
                return EMPTY
            }
            if (position == 0) return CAPTION
            // Position 0 is the caption, 1..size are users and size+1 is the loader. For example,
            // 3 users with more to come give caption, three users and a loader at positions 0 to
            // 4.
            return if (position <= itemsCount) DATA else LOADER
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == DATA && holder is ViewHolder) {
                // Minus one skips the caption row.
                val `object` = list[position - 1]
                holder.bind(`object`)
            }
        }

        override fun getItemCount(): Int {
            val size = list.size
            return if (needLoader) {
                size + 2
            } else {
                // an empty list still shows the single empty-state item
                if (size == 0) 1 else size + 1
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            val view = holder.itemView
            // Stops the spinner of loader rows as they leave the window.
            if (view is MaterialProgressBar) {
                view.stopAnimation()
            }
        }
    }

    private inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable because this holder also wraps loader, empty and caption views, where
         * findViewById finds no such ids.
         */
        private val nick: TextView?
        private val ava: ImageView?

        init {
            nick = view.findViewById(fr.im.R.id.nick)
            ava = view.findViewById(fr.im.R.id.avatar)
        }

        fun bind(userInfo: User) {
            if (ava != null) {
                ava.showSmallUserAva(userInfo, ShapeProvider.CIRCLE)
            }
            val name = MessageBuilder.build(context, userInfo.nick, IRichTextInteractor.BuildType.SMILES)
            if (nick != null) {
                nick.text = name
            }
            // Set again on each bind, so a recycled holder reports the user it currently shows.
            itemView.setOnClickListener { v -> dataProvider.onDataClick(userInfo, this@LongUsersBottomSheet) }
        }
    }

    companion object {
        private const val LOADER = 1
        private const val DATA = 2
        private const val EMPTY = 3
        private const val CAPTION = 4

        @JvmStatic
        fun show(context: Context, provider: DataProvider, l10nProvider: L10nProvider): LongUsersBottomSheet = LongUsersBottomSheet(context, provider, l10nProvider).apply {
            show()
            // Right after showing, the first page is requested unless the provider already reports
            // a full list.
            if (!provider.isFullList) {
                provider.requestNextData()
            }
        }
    }
}
