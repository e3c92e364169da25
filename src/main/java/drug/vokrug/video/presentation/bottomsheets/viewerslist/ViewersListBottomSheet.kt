/*
 * Shows a bottom sheet that lists a stream's viewers and moderators, driven by an
 * IStreamUsersViewModel. The stream id travels in the fragment arguments that show sets. It is
 * read lazily and handed to the view model in onCreate, where the list adapter is also built from
 * row delegates whose clicks send intents to the view model or open further sheets. onStart
 * installs the sheet behavior and subscribes to the view model's flows and to modal action
 * results. onViewCreated wires the RecyclerView with a scroll listener that asks for the next
 * page.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BindFragment
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.databinding.BsViewersListBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.modalactions.getActionsFlow
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.video.R
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSDividerDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSModerItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSModersHeaderItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSViewerItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSViewersTitleItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBsNoModeratorsPlaceholderItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBsNoViewersAndModersItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBsNoViewersPlaceholderItemDelegate
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

/**
 * Open it through show(fragmentManager, streamId) so the arguments carry the stream id; a sheet
 * shown without them uses 0L as its stream id.
 */
class ViewersListBottomSheet : DaggerBottomSheetDialogFragment<IStreamUsersViewModel>() {

    private lateinit var adapter: CompositeListAdapter<IComparableItem>
    /**
     * Assigned in setUpScroll during onStart and read again in onStop to unregister the callback.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private val binding: BsViewersListBinding by BindFragment(drug.vokrug.R.layout.bs_viewers_list)
    /**
     * A single instance is kept so that the object added in setUpScroll is the same one removed in
     * onStop.
     */
    private val bottomSheetCallback = ViewersListBottomSheetCallback()

    @Inject
    lateinit var navigator: IVideoStreamNavigator

    /**
     * Resolved once, on first access; with no arguments or no entry under this key the id falls
     * back to 0L.
     */
    private val streamId by lazy {
        (arguments?.get("ViewersListBottomSheetArguments") as ViewersListBSArgs?)?.streamId ?: 0L
    }

    fun show(fragmentManager: FragmentManager, streamId: Long) {
        // The arguments must be set before showing, because onCreate reads the stream id from them
        // through streamId.
        arguments =
            bundleOf("ViewersListBottomSheetArguments" to ViewersListBSArgs(streamId))
        show(fragmentManager, this::class.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ModalSheetBottom)

        // The view model gets the stream id here, before onStart subscribes to any of its flows.
        viewModel.setStreamId(streamId)

        adapter = CompositeListAdapter(DefaultDiffUtilCallback())

        // Every row tap that opens a mini profile goes through this lambda, so all of them report
        // the same "viewers_list" source.
        val showMiniProfile = { userID: Long ->
            viewModel.execute(StreamUsersIntent.ShowUserMiniProfile(userID), "viewers_list")
        }
        // Viewer rows: a tap opens the mini profile, and the second action opens the options sheet
        // for the same user id. A delegate is only added when toComparableItemDelegate returns
        // non-null.
        ViewersListBSViewerItemDelegate(
            { showMiniProfile(it.user.user.userId) },
            { showViewerOptionsBottomSheet(it.user.user.userId) }
        ).toComparableItemDelegate()?.let { adapter.add(it) }
        ViewersListBSModerItemDelegate(
            { showMiniProfile(it.moderator.user.userId) },
            { showViewerOptionsBottomSheet(it.moderator.user.userId) }
        ).toComparableItemDelegate()?.let { adapter.add(it) }

        // The empty-state share action reads the stream id from the arguments again, with the same
        // 0L fallback as streamId.
        ViewersListBsNoViewersAndModersItemDelegate(
            { navigator.share(parentFragmentManager, (arguments?.get("ViewersListBottomSheetArguments") as ViewersListBSArgs?)?.streamId
                    ?: 0L, "viewers") }
        ).toComparableItemDelegate()?.let { adapter.add(it) }

        ViewersListBSModersHeaderItemDelegate(::showModerInfoBS).toComparableItemDelegate()?.let { adapter.add(it) }

        ViewersListBsNoModeratorsPlaceholderItemDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        ViewersListBSViewersTitleItemDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
        ViewersListBsNoViewersPlaceholderItemDelegate().toComparableItemDelegate()?.let { adapter.add(it) }

        ViewersListBSDividerDelegate().toComparableItemDelegate()?.let { adapter.add(it) }
    }

    override fun onStart() {
        super.onStart()
        setUpBar()
        setUpScroll()
        setUpUsersList()
        setUpShowUserProfile()
        setupShowToast()
        // Choices made in StreamUserBSAction modal sheets reach this fragment through the
        // activity's action flow. They are converted to view model intents using the activity and
        // released by the onStop disposer.
        requireActivity().getActionsFlow(StreamUserBSAction::class.java)
            .map { ViewersListUserActionIntentConverter.convert(it, requireActivity()) }
            .subscribe({
                viewModel.execute(it, "viewers_list")
            }, {
                handleThrowable(it)
            })
            .disposeBy(lifecycle.disposers.onStop)

        // Each emission carries a user id and stream id and opens the complaint sheet for that
        // user.
        viewModel.actionFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                navigator.showComplaintOnStreamUserBottomSheet(
                    requireActivity(),
                    it.userID,
                    it.streamId,
                    "viewers_list")
            }, {
                handleThrowable(it)
            })
            .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * The layout is inflated by the BindFragment delegate, so the view returned here is that
     * binding's root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewersListLabel.text = L10n.localize("streaming_spectators")
        // The listener gets the container, the threshold LIMIT_ITEMS_TO_UPDATE_THRESHOLD and this
        // fragment. Its callback asks the view model to load the next page of viewers.
        val scrollListener = ViewersListScrollListener(
            binding.viewersContainer,
            LIMIT_ITEMS_TO_UPDATE_THRESHOLD,
            this
        ) {
            viewModel.execute(StreamUsersIntent.LoadNextViewersPage, "viewers_list")
        }
        with(binding.viewersContainer) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ViewersListBottomSheet.adapter
            addOnScrollListener(scrollListener)
        }
    }

    override fun onDestroyView() {
        // The adapter is created once in onCreate and outlives the view, so it is detached from
        // the RecyclerView before the view goes away.
        binding.viewersContainer.adapter = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // onStart adds the callback on every start, so removing it here keeps repeated start/stop
        // cycles from stacking duplicate callbacks.
        behavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    private fun showModerInfoBS() {
        // requireArguments throws when the fragment has no arguments; a missing or differently
        // typed entry falls back to stream id 0L.
        navigator.showModerationInfoBottomSheet(parentFragmentManager, (requireArguments().get("ViewersListBottomSheetArguments") as? ViewersListBSArgs)?.streamId ?: 0L)
    }

    private fun showViewerOptionsBottomSheet(userID: Long) {
        // If the item args can't be loaded, the error is reported and the stream completes, so no
        // options sheet opens. On success, StreamUserActionsBS is shown for that user.
        viewModel
            .getStreamerUserListItemArgs(userID)
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { smallUserItem ->
                StreamUserActionsBS()
                    .show(parentFragmentManager, smallUserItem)
            }
            .disposeBy(lifecycle.disposers.onStop)
    }

    private fun setUpBar() {
        viewModel
            .viewersCountFlow
            .observeOn(UIScheduler.uiThread())
            .map { it.toString() }
            .subscribe(binding.viewersCountText::setText, ::handleThrowable)
            .storeToComposite(onStartSubscription)
    }

    private fun setUpScroll() {
        // The sheet's container is the root's parent. If that parent isn't a View with
        // CoordinatorLayout params, setup stops here and no behavior is assigned.
        val container = binding.root.parent as? View ?: return
        val params = container.layoutParams as? CoordinatorLayout.LayoutParams ?: return

        // This replaces the container's behavior, and the max height is passed as a dimension
        // resource id; BottomSheetBehavior.from on the next line returns this new instance.
        params.behavior = ViewPagerBottomSheetBehavior<View>(
            R.dimen.streamer_fans_bottom_sheet_max_height
        )
        behavior = BottomSheetBehavior.from(container)
        behavior.addBottomSheetCallback(bottomSheetCallback)
    }

    private fun setUpUsersList() {
        viewModel
            .adapterItems
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe(adapter::submitList, ::handleThrowable)
            .storeToComposite(onStartSubscription)
    }

    private fun setUpShowUserProfile() {
        viewModel
            .showUserInfo()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // Opens full user info with the stream id and stat source carried by the emission.
                navigator.showUserInfo(requireActivity(), it.userId, it.streamId, it.statSource)
            }, ::handleThrowable)
            .storeToComposite(onStartSubscription)
    }

    private fun setupShowToast() {
        viewModel
            .showToastFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // Each emitted message is shown as a separate long toast.
                DialogBuilder.showToastLong(it)
            }, ::handleThrowable)
            .storeToComposite(onStartSubscription)
    }

    inner class ViewersListBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // When the sheet is hidden, for example by swiping it down, the dialog fragment is
            // dismissed so it doesn't stay open with nothing visible.
            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    companion object {
        /**
         * Item count passed to ViewersListScrollListener as its paging threshold.
         */
        private const val LIMIT_ITEMS_TO_UPDATE_THRESHOLD = 3
    }
}
