/*
 * Shows the stream gift grid as a bottom sheet and hands the gift the user taps back to the
 * caller. show() opens the sheet and returns the first value of resultFlow as a Maybe. A click
 * pushes the gift into resultProcessor and dismisses the sheet, while onDestroy completes the
 * processor, so closing the sheet without a choice yields an empty Maybe. The presenter feeds the
 * list through submitGifts and balance visibility through setDiamondsBalanceVisible, and it
 * supplies the balance and animation flag read during creation.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.app.Dialog
import android.graphics.BitmapFactory
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.px
import drug.vokrug.uikit.bottomsheet.setPeekHeight
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.video.R
import drug.vokrug.video.domain.StreamGift
import drug.vokrug.videostreams.StreamAvailableGift
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor
import androidx.fragment.app.DialogFragment

class StreamGiftsChooseBottomSheet : DaggerBaseCleanBottomSheetFragment<IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>(), IGiftsChooseView {

    /**
     * Created in onCreate and attached to the grid in onViewCreated, so submitGifts must not run
     * before onCreate.
     */
    private lateinit var adapter: CompositeListAdapter<IComparableItem>
    /**
     * A PublishProcessor replays nothing, so only subscribers present at the moment of a click
     * receive the chosen gift.
     */
    private val resultProcessor = PublishProcessor.create<StreamAvailableGift>()
    val resultFlow: Flowable<StreamAvailableGift>
        get() = resultProcessor

    /**
     * Read once when the grid is set up in onViewCreated: 3 columns in portrait, 5 in any other
     * orientation.
     */
    private val columnCount
    get() = when (resources.configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> 3
        else -> 5
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(savedInstanceState)
        // A zero dim amount leaves the content behind the sheet undimmed. The peek height set next
        // falls back to -1 when the fragment has no context.
        bottomSheet.window?.setDimAmount(0f)
        (bottomSheet as? BottomSheetDialog)?.behavior?.setPeekHeight(context?.px(PEEK_HEIGHT) ?: -1, true)
        return bottomSheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, drug.vokrug.uikit.R.style.ModalSheetBottom)

        // Decoded once here and shared by every gift cell as the image placeholder.
        val loaderBitmap = BitmapFactory.decodeResource(resources, drug.vokrug.video.R.drawable.loader_new)

        adapter = CompositeListAdapter(
                DefaultDiffUtilCallback()
        )
        // The animation flag falls back to false if the presenter is not yet available. On a
        // click, the gift's StreamAvailableGift is emitted first and the sheet is dismissed
        // afterwards.
        StreamGiftDelegate(
                R.layout.stream_gift_grid_list_item_layout,
                loaderBitmap,
                presenter?.canShowGiftAnimation() ?: false
        ) {
            resultProcessor.onNext(it.gift)
            dismiss()
        }.toComparableItemDelegate()?.let { adapter.add(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gifts_list_bs_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        view.findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(context, columnCount)
        view.findViewById<TextView>(R.id.title).text = L10n.localize("presents")
        view.findViewById<TextView>(R.id.balance_title).text = L10n.localize("gifts_bs_balance_title")

        // The balance is read once; a null balance or a null field leaves the corresponding text
        // empty.
        val balance = presenter?.getBalance()

        val diamondBalance = view.findViewById<TextView>(R.id.diamond_balance_text)
        diamondBalance.text = balance?.diamonds?.toString() ?: ""

        view.findViewById<AppCompatImageView>(R.id.drugles_image).setImageResource(R.drawable.ic_drugles_colored)
        val druglesBalance = view.findViewById<TextView>(R.id.drugles_price_text)
        druglesBalance.text = balance?.coins?.toString() ?: ""
    }

    override fun setDiamondsBalanceVisible(visible: Boolean) {
        // Hiding removes the diamond balance row from layout entirely. The view must exist, so
        // this can only be called while the fragment has its view.
        view!!.findViewById<LinearLayout>(R.id.diamond_balance).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // The peek height is applied again on start, this time through the uikit helper, using
        // PEEK_HEIGHT converted by px.
        context?.let { setPeekHeight(it.px(PEEK_HEIGHT)) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the stream, so subscribers that received no gift complete without a value.
        resultProcessor.onComplete()
    }

    override fun submitGifts(list: List<StreamGift>) {
        adapter.submitList(list)
    }

    companion object {
        /**
         * Passed through px before being used as the sheet's peek height.
         */
        private const val PEEK_HEIGHT = 320

        @JvmStatic
        fun show(fm: FragmentManager, tag: String): Maybe<StreamAvailableGift> {
            val bottomSheet = StreamGiftsChooseBottomSheet()
            bottomSheet.show(fm, tag)
            return bottomSheet.resultFlow.firstElement()
        }
    }
}
