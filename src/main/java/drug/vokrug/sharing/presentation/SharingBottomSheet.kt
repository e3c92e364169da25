/*
 * Shows a bottom sheet where the user picks elements to share. It has a grid of candidates, a
 * horizontal strip of already selected items and a floating confirm button added to the sheet's
 * coordinator layout. show() packs every option into the fragment arguments, and initPresenter
 * reads them back to build the presenter. The presenter then drives the view through the
 * SharingBSCleanView callbacks. A chosen selection leaves through emitResult into resultProcessor,
 * which callers observe as the result Maybe. The Maybe completes empty when the fragment is
 * destroyed without a result. onCreate dereferences presenter with !!, so the presenter must
 * already exist once super.onCreate returns.
 */
package drug.vokrug.sharing.presentation

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import drug.vokrug.R
import drug.vokrug.SelectElement
import drug.vokrug.SelectionMode
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanCustomBottomSheetFragment
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetDialog
import drug.vokrug.px
import drug.vokrug.sharing.presentation.adapter.Adapter
import drug.vokrug.sharing.presentation.adapter.ShareBsListItemBase
import drug.vokrug.setVisibility
import drug.vokrug.setVisibleWithSlide
import drug.vokrug.uikit.bottomsheet.addViewToCoordinatorLayout
import drug.vokrug.uikit.bottomsheet.coordinatorLayout
import drug.vokrug.uikit.bottomsheet.expand
import drug.vokrug.uikit.bottomsheet.setNestedScrollingChildRef
import drug.vokrug.uikit.bottomsheet.setPeekHeight
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

class SharingBottomSheet : BaseCleanCustomBottomSheetFragment<SharingBSCleanView, SharingBSPresenter>(), SharingBSCleanView {

    companion object {
        private val BUNDLE_TITLE = "drug.vokrug.sharing.presentation.BUNDLE_TITLE"
        private val BUNDLE_SUBTITLE = "drug.vokrug.sharing.presentation.BUNDLE_SUBTITLE"
        private val BUNDLE_BUTTON_ICON = "drug.vokrug.sharing.presentation.BUNDLE_BUTTON_ICON"
        private val BUNDLE_FILTER = "drug.vokrug.sharing.presentation.BUNDLE_FILTER"
        private val BUNDLE_SELECTION_MODE = "drug.vokrug.sharing.presentation.BUNDLE_SELECTION_MODE"
        private val BUNDLE_MIN = "drug.vokrug.sharing.presentation.BUNDLE_MIN"
        private val BUNDLE_MAX = "drug.vokrug.sharing.presentation.BUNDLE_MAX"
        private val BUNDLE_PRESELECTED = "drug.vokrug.sharing.presentation.BUNDLE_PRESELECTED"
        private val BUNDLE_FILTER_ELEMENTS = "drug.vokrug.sharing.presentation.BUNDLE_FILTER_ELEMENTS"
        private val BUNDLE_HIDE_ON_PAUSE = "drug.vokrug.sharing.presentation.BUNDLE_HIDE_ON_PAUSE"
        private val BUNDLE_SHOW_NEW_HEADER = "drug.vokrug.sharing.presentation.BUNDLE_SHOW_NEW_HEADER"
        private val BUNDLE_HOST_USER_ID = "drug.vokrug.sharing.presentation.BUNDLE_HOST_USER_ID"

        private val TAG_CONFIRM_BUTTON = "TAG_CONFIRM_BUTTON"

        /**
         * Number of grid columns. A USER_ELEMENT item fills one column, and every other item type
         * fills a whole row.
         */
        private val SPAN_COUNT = 4

        /**
         * Passed through px() together with the context in onStart before it becomes the sheet's
         * peek height.
         */
        private val PEEK_HEIGHT = 480


        @JvmStatic
                /**
         * Creates and shows the sharing bottom sheet
         *
         * @param fragmentManager     fragmentManager
         * @param tag                 fragment tag passed into show
         * @param title               title of the bottom sheet
         * @param subtitle            subtitle text
         * @param buttonIcon          icon of the confirm button
         * @param selectionFilters    selection filter flags
         * @param selectionMode       selection mode
         * @param min                 min number of items to be selected
         * @param max                 max number of items to be selected
         * @param preselectedElements preselected items
         * @param hiddenElements      items that should be hidden
         * @param hideOnPause         dismiss the bottom sheet in onPause
         * @param showNewHeader       show the new header with the share button
         * @param hostUserId          user id passed to the presenter for sharing
         */
        fun show(
                fragmentManager: FragmentManager,
                tag: String,
                title: String,
                subtitle: String,
                @DrawableRes buttonIcon: Int = R.drawable.ic_arrow_forward_white_24dp,
                selectionFilters: Int,
                selectionMode: SelectionMode,
                min: Int = 1,
                max: Int = 1,
                preselectedElements: List<SelectElement> = emptyList(),
                hiddenElements: Set<SelectElement> = emptySet(),
                hideOnPause: Boolean = true,
                showNewHeader: Boolean = false,
                hostUserId: Long? = null
      ): SharingBottomSheet {
            val bottomSheet = SharingBottomSheet()
            val args = Bundle()
            args.putString(BUNDLE_TITLE, title)
            args.putString(BUNDLE_SUBTITLE, subtitle)
            args.putInt(BUNDLE_BUTTON_ICON, buttonIcon)
            args.putInt(BUNDLE_FILTER, selectionFilters)
            args.putSerializable(BUNDLE_SELECTION_MODE, selectionMode)
            args.putInt(BUNDLE_MIN, min)
            args.putInt(BUNDLE_MAX, max)
            // putParcelableArrayList needs an ArrayList, so the caller's list is copied.
            // initPresenter later wraps it in a LinkedHashSet, which keeps the order and drops
            // duplicates.
            val preselectedList = ArrayList<SelectElement>()
            preselectedList.addAll(preselectedElements)
            args.putParcelableArrayList(BUNDLE_PRESELECTED, preselectedList)

            // The set becomes a list only so it can be stored in the Bundle; initPresenter turns
            // it back into a set.
            val hiddenList = ArrayList<SelectElement>()
            hiddenList.addAll(hiddenElements)

            args.putParcelableArrayList(BUNDLE_FILTER_ELEMENTS, hiddenList)
            args.putBoolean(BUNDLE_HIDE_ON_PAUSE, hideOnPause)
            args.putBoolean(BUNDLE_SHOW_NEW_HEADER, showNewHeader)
            // A null hostUserId is stored as 0L, and readers also fall back to 0, so null and 0
            // cannot be told apart later.
            args.putLong(BUNDLE_HOST_USER_ID, hostUserId ?: 0L)
            bottomSheet.arguments = args
            // Callers keep the returned instance to subscribe to result before the user confirms.
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }
    }

    /**
     * These views come from the confirm-button layout inflated in onStart. They stay null until
     * then, so the setters below use safe calls and do nothing earlier.
     */
    private var areaConfirmButton: ConstraintLayout? = null
    private var confirmButton: FloatingActionButton? = null
    private var confirmButtonContainer: FrameLayout? = null
    private var btnConfirmCounterContainer: View? = null
    private var btnConfirmCounter: AppCompatTextView? = null
    /**
     * A PublishProcessor replays nothing, so only subscribers attached before emitResult receive
     * the selection.
     */
    private val resultProcessor = PublishProcessor.create<List<SelectElement>>()

    /**
     * Both adapters are created in onCreate, before onViewCreated and the submit methods use them.
     */
    private lateinit var adapter: Adapter
    private lateinit var adapterSelected: Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ModalSheetBottom)
        val icon = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_chat)
        // The chat icon is decoded once and shared by both adapters.
        adapter = Adapter(presenter!!, icon)
        adapterSelected = Adapter(presenter!!, icon).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // When exactly one item is inserted at position 0, the selected strip scrolls
                    // back to its start so the new item is visible. If the view does not exist
                    // yet, view? makes this a no-op.
                    if (itemCount == 1 && positionStart == 0) {
                        view?.findViewById<RecyclerView>(R.id.recycler_selected)?.scrollToPosition(0)
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.sharing_bottom_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler_selected).adapter = adapterSelected
        requireView().findViewById<RecyclerView>(R.id.recycler_selected).layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // While the user drags the horizontal strip, the presenter is told that vertical scrolling
        // is off. Any other state, such as idle or settling, turns it back on, so horizontal and
        // vertical gestures do not fight.
        requireView().findViewById<RecyclerView>(R.id.recycler_selected).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                presenter?.verticalScrollEnabled(
                        newState != RecyclerView.SCROLL_STATE_DRAGGING
                )
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        val gridLayoutManager = GridLayoutManager(context, SPAN_COUNT)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With SPAN_COUNT 4, four user elements share a row, while any other item type
                // spans all 4 columns alone.
                return if (adapter.getItemViewType(position) == ShareBsListItemBase.Type.USER_ELEMENT.ordinal)
                    1
                else
                    gridLayoutManager.spanCount
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = gridLayoutManager

        // New-header mode hides the classic title and subtitle area, wires the share button and
        // asks the presenter for a link for the host user. In this mode setTitle writes into
        // invite_subtitle instead of title.
        if (arguments?.getBoolean(BUNDLE_SHOW_NEW_HEADER) == true) {
            requireView().findViewById<ConstraintLayout>(R.id.new_header).setVisibility(View.VISIBLE)
            requireView().findViewById<ImageView>(R.id.share_out).setOnClickListener {
                // The share action runs first and the sheet is dismissed afterwards. An absent
                // host id becomes 0.
                presenter?.shareStream(requireActivity(), arguments?.getLong(BUNDLE_HOST_USER_ID) ?: 0)
                dismiss()
            }

            requireView().findViewById<TextView>(R.id.title).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.subtitle_area).setVisibility(View.GONE)
            // The let block only checks that arguments exist; the id is read again inside it.
            arguments?.let {
                presenter?.requestLink(requireActivity(), arguments?.getLong(BUNDLE_HOST_USER_ID) ?: 0)
            }
        } else {
            requireView().findViewById<TextView>(R.id.title).setVisibility(View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.subtitle_area).setVisibility(View.VISIBLE)
            requireView().findViewById<ConstraintLayout>(R.id.new_header).setVisibility(View.GONE)
        }
    }

    /**
     * Back presses go through finish, so the sheet is dismissed by this fragment's own logic
     * instead of the dialog's default handling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : CustomBottomSheetDialog(lifecycleActivity as Context, theme) {
        override fun onBackPressed() {
            this@SharingBottomSheet.finish()
        }
    }

    override fun setTitle(text: String) {
        val shouldShowNewHeader = (arguments?.getBoolean(BUNDLE_SHOW_NEW_HEADER) == true)
        // The title view is hidden in new-header mode, so the text goes to invite_subtitle there.
        if (shouldShowNewHeader) {
            requireView().findViewById<TextView>(R.id.invite_subtitle).setText(text)
        } else {
            requireView().findViewById<TextView>(R.id.title).setText(text)
        }
    }

    override fun setSubtitle(text: String) {
        // Visibility follows the text alone: an empty string hides the whole subtitle area and any
        // other text shows it, whatever the header mode.
        requireView().findViewById<LinearLayout>(R.id.subtitle_area).setVisibility(if (text.length == 0) View.GONE else View.VISIBLE)
        requireView().findViewById<TextView>(R.id.subtitle).setText(text)
    }

    override fun setSubtitleCounter(text: String) {
        // Same rule as the subtitle: an empty counter text hides the counter view.
        requireView().findViewById<TextView>(R.id.subtitle_counter).setVisibility(if (text.length == 0) View.GONE else View.VISIBLE)
        requireView().findViewById<TextView>(R.id.subtitle_counter).setText(text)
    }

    override fun onPause() {
        super.onPause()
        // The flag comes from the presenter, which got BUNDLE_HIDE_ON_PAUSE. initPresenter falls
        // back to false when the key is missing, while show() defaults it to true.
        if (presenter?.hideOnPause == true) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completing here ends result for subscribers when nothing was confirmed. If emitResult
        // already completed the processor, this second onComplete is ignored, because a terminated
        // processor drops further events.
        resultProcessor.onComplete()
    }

    override fun onStart() {
        super.onStart()
        // This block runs on every onStart. The button layout is inflated with the coordinator
        // layout as its parent only for layout params (attachToRoot false) and is then added under
        // TAG_CONFIRM_BUTTON.
        context?.let {
            //inflating confirm button
            val confirmButtonView = LayoutInflater.from(it).inflate(R.layout.sharing_bottom_sheet_confirm_button, coordinatorLayout() as ViewGroup?, false)
            areaConfirmButton = confirmButtonView.findViewById(R.id.confirm_button_constraint)
            confirmButtonContainer = confirmButtonView.findViewById(R.id.area_btn_confirm)
            confirmButton = confirmButtonView.findViewById<FloatingActionButton>(R.id.confirm_button)?.apply {
                // The icon comes from the arguments and falls back to the forward arrow when the
                // key or the arguments are missing.
                setImageDrawable(AppCompatResources.getDrawable(context, arguments?.getInt(BUNDLE_BUTTON_ICON, R.drawable.ic_arrow_forward_white_24dp) ?: R.drawable.ic_arrow_forward_white_24dp))
                // The presenter decides what a confirm click does, such as emitting the result.
                setOnClickListener { presenter?.confirmButtonClicked() }
            }
            btnConfirmCounterContainer = confirmButtonView.findViewById(R.id.btn_confirm_counter_container)
            btnConfirmCounter = confirmButtonView.findViewById<AppCompatTextView>(R.id.btn_confirm_counter)

            addViewToCoordinatorLayout(confirmButtonView, TAG_CONFIRM_BUTTON)
        }

        context?.let { setPeekHeight(px(it, PEEK_HEIGHT)) }

        // In landscape the sheet is expanded at once instead of resting at peek height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            expand()
        }

        // Registers the main grid as the nested scrolling child so that dragging the sheet and
        // scrolling the grid cooperate.
        setNestedScrollingChildRef(view?.findViewById(R.id.recycler))
    }

    override fun initPresenter(): SharingBSPresenter {
        // Rebuilds the options that show() stored. When a key is missing it falls back to an empty
        // title and subtitle, filter 0, HERE_AND_NOW, min and max 1, empty preselected and hidden
        // collections, and hideOnPause false.
        return SharingBSPresenter(UIScheduler.uiThread(),
                arguments?.getString(BUNDLE_TITLE, "") ?: "",
                arguments?.getString(BUNDLE_SUBTITLE, "") ?: "",
                arguments?.getInt(BUNDLE_FILTER, 0) ?: 0,
                arguments?.getSerializable(BUNDLE_SELECTION_MODE) as SelectionMode? ?: SelectionMode.HERE_AND_NOW,
                arguments?.getInt(BUNDLE_MIN, 1) ?: 1,
                arguments?.getInt(BUNDLE_MAX, 1) ?: 1,
                LinkedHashSet(arguments?.getParcelableArrayList<SelectElement>(BUNDLE_PRESELECTED) ?: ArrayList<SelectElement>()),
                arguments?.getParcelableArrayList<SelectElement>(BUNDLE_FILTER_ELEMENTS)?.toSet() ?: emptySet(),
                arguments?.getBoolean(BUNDLE_HIDE_ON_PAUSE, false) ?: false,
                arguments?.getBoolean(BUNDLE_SHOW_NEW_HEADER, false) == true
        )
    }

    override fun finish() {
        // Back press, onPause and the presenter all close the sheet through this method.
        dismiss()
    }

    override fun emitResult(result: List<SelectElement>) {
        // The value is followed at once by completion, so singleElement yields it. For example,
        // emitting a list of two elements makes result succeed with those two.
        resultProcessor.onNext(result)
        resultProcessor.onComplete()
    }

    override fun setVisibleConfirmButton(visible: Boolean) {
        // Uses the Boolean setVisibility extension on the container that holds the button.
        confirmButtonContainer?.setVisibility(visible)
    }

    override fun setEnableConfirmButton(enable: Boolean) {
        areaConfirmButton?.let {
            // The button area slides in when enabled and out when disabled, instead of being
            // greyed out.
            it.setVisibleWithSlide(R.id.area_btn_confirm, enable)
        }
    }

    override fun setVisibleAreaSelection(visible: Boolean) {
        // The selected strip and invite_subtitle are always shown or hidden together.
        view?.findViewById<RecyclerView>(R.id.recycler_selected)?.setVisibility(visible)
        view?.findViewById<TextView>(R.id.invite_subtitle)?.setVisibility(visible)
    }

    override fun setSelectCounter(value: Int) {
        // A value of 0 hides the badge and clears its text; a value of 3 shows "3".
        btnConfirmCounterContainer?.setVisibility(if (value != 0) View.VISIBLE else View.GONE)
        btnConfirmCounter?.text = if (value == 0) "" else value.toString()
    }

    override fun submitSelectedList(list: List<ShareBsListItemBase>) {
        adapterSelected.submitList(list)
    }

    override fun submitList(list: List<ShareBsListItemBase>) {
        adapter.submitList(list)
    }

    override fun verticalScrollEnabled(enabled: Boolean) {
        // Toggles nested scrolling on the main grid. It is the view-side counterpart of the drag
        // handling on the selected strip.
        requireView().findViewById<RecyclerView> (R.id.recycler).isNestedScrollingEnabled = enabled
    }

    /**
     * Every read builds a new Maybe from the same processor, so any number of callers can
     * subscribe. Each must subscribe before the result is emitted.
     */
    val result: Maybe<List<SelectElement>>
        get() = resultProcessor.singleElement()
}
