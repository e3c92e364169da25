/*
 * Shows the chat list in a Fragment that acts as the view for ChatsListPresenter. The presenter
 * pushes list snapshots, loader and empty-state flags in through the ChatsListCleanView methods,
 * and clicks, long clicks, group-chat creation and paging requests go back to it. The adapter is
 * built once in onCreate from the injected use cases, so it outlives any one view. Each
 * onViewCreated attaches that adapter to a fresh RecyclerView and registers an observer that keeps
 * the list pinned to the top, and onDestroyView detaches both. The floating button is hidden until
 * onStart reveals it after a delay, tracked by fabShown.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.setVisibility
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.invites.IInvitesUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chatlist.presentation.adapter.ChatsListAdapter
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.recycler.EndlessRecyclerView
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class ChatsListFragment : DaggerBaseCleanFragment<ChatsListCleanView, ChatsListPresenter>(), ChatsListCleanView, IScrollable {

    companion object {
        const val TAG = "material_chats"
        const val EMPTY_STATE_STICKER_ID = 656L
        /**
         * Milliseconds that onStart waits, through postDelayed, before revealing the floating
         * button.
         */
        const val FAB_APPEAR_DELAY = 500L
    }

    /**
     * Built in onCreate rather than onViewCreated, so it keeps its list across view recreation;
     * onDestroyView only detaches it from the recycler.
     */
    private lateinit var adapter: ChatsListAdapter

    @Inject
    internal lateinit var userUseCases: IUserUseCases
    @Inject
    internal lateinit var invitesUseCases: IInvitesUseCases
    @Inject
    lateinit var chatsUseCases: IChatsUseCases
    @Inject
    internal lateinit var messagesUseCases: IMessagesUseCases
    @Inject
    internal lateinit var chatParticipantsUseCases: IChatParticipantsUseCases
    @Inject
    internal lateinit var dateTimeUseCases: IDateTimeUseCases
    @Inject
    internal lateinit var conversationUseCases: IConversationUseCases
    @Inject
    internal lateinit var messageBuilder: IRichTextInteractor

    private var layoutManager: LinearLayoutManager? = null
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    private var recycler: EndlessRecyclerView? = null

    /**
     * Becomes true at the first onStart and stays true for the fragment's life, so a later
     * recreated view is not hidden again and keeps its layout visibility.
     */
    private var fabShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks go through presenter?., so a click that arrives while no presenter is
        // attached is dropped.
        adapter = ChatsListAdapter(
            requireContext(),
            layoutInflater,
            { peer, skipNotifications, screenType -> presenter?.onItemClicked(peer, skipNotifications, screenType) },
            { peer, screenType -> presenter?.onLongClick(peer, screenType) },
            userUseCases,
            invitesUseCases,
            conversationUseCases,
            chatParticipantsUseCases,
            chatsUseCases,
            messagesUseCases,
            messageBuilder,
            dateTimeUseCases
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.material_fragment_chats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler = view.findViewById(R.id.chats_list)
        recycler?.adapter = adapter
        layoutManager = LinearLayoutManager(context)
        recycler?.layoutManager = layoutManager
        val decorator = ChatsListItemDivider(requireContext())
        recycler?.addItemDecoration(decorator)
        // Keep the list pinned to the top when new items arrive while it is already scrolled to the top
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Only a non-empty insert at the very top matters: e.g. one item inserted at 0
                // while item 0 was fully visible scrolls to 0, so the new row shows instead of
                // sitting above the viewport.
                if (positionStart != 0 || itemCount <= 0) return

                layoutManager?.let { lm ->
                    if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
                        lm.scrollToPosition(0)
                    }
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // Unlike insertion, a non-empty change at any position re-pins the list when item
                // 0 was fully visible.
                if (itemCount <= 0) return

                layoutManager?.let { lm ->
                    if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
                        lm.scrollToPosition(0)
                    }
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                if (itemCount <= 0) return
                // A move is handled only when it lands at position 0: e.g. an item moving from 5
                // to 0 while the top was fully visible scrolls so that it appears.
                if (toPosition != 0) return

                layoutManager?.let { lm ->
                    if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
                        lm.scrollToPosition(0)
                    }
                }
            }
        }.also { dataObserver -> adapter.registerAdapterDataObserver(dataObserver) }
        // The endless listener is told to start requesting 10 items before the end. Around each
        // presenter.request() it turns off waiting for the last item and arms it again afterwards.
        recycler?.run {
            waitForLastItem()
            setItemsCountBeforeRequest(10)
            setEndlessListListener {
                doNotWaitForLastItem()
                presenter?.request()
                waitForLastItem()
            }
        }

        // Hides the button only until the first onStart has scheduled its reveal.
        if (!fabShown) {
            setVisibility(view.findViewById(R.id.floating_button), fabShown)
        }
        view.findViewById<FloatingActionButton>(R.id.floating_button).setOnClickListener {
            presenter?.createGroupChat()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!fabShown) {
            fabShown = true
            // The posted lambda reads view again, so if the view was destroyed within the delay,
            // the reveal is skipped or applied to the current view.
            view?.postDelayed({
                view?.findViewById<FloatingActionButton>(R.id.floating_button)?.let { fabButton ->
                    setVisibility(fabButton, fabShown)
                }
            }, FAB_APPEAR_DELAY)
        }
    }

    override fun onDestroyView() {
        // Unregistering first stops the long-lived adapter from calling an observer tied to a dead
        // view's layout manager.
        dataObserver?.let(adapter::unregisterAdapterDataObserver)
        layoutManager = null
        // Detaches the adapter from the old RecyclerView so the view can be released while the
        // adapter lives on.
        recycler?.adapter = null
        recycler = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().invalidateOptionsMenu()
        UnifyStatistics.clientChatsScreen("opened")
    }

    override fun setVisibleEmptyStateView(visible: Boolean) {
        // The sticker and localized text are loaded only when the empty state is shown; hiding it
        // does no image work.
        setVisibility(requireView().findViewById(R.id.chats_list_empty_view), visible)
        if (visible) {
            val messageRef = ImageType.STICKER.getMessageRef(EMPTY_STATE_STICKER_ID)
            val emptyView = requireView().findViewById<VerticalIconTextButton>(R.id.chats_list_empty_view)
            emptyView.imageView.showServerImage(messageRef, ShapeProvider.ORIGINAL)
            emptyView.setTextInfo(L10n.localize("chat_list_empty"))
        }
    }

    override fun setVisibleLoader(visible: Boolean) {
        setVisibility(requireView().findViewById(R.id.loader), visible)
    }

    override fun updateData(newList: List<ChatListItemBase>) {
        // Updates delivered here are what fire the dataObserver callbacks above, which may re-pin
        // the list to the top.
        adapter.submitList(newList)
    }

    override fun scrollToBegin() {
        recycler?.scrollToPosition(0)
        // The button slides back up only when it sits in a CoordinatorLayout with
        // HideBottomViewOnScrollBehavior; otherwise only the scroll happens.
        if (requireView().findViewById<FloatingActionButton>(R.id.floating_button).layoutParams is CoordinatorLayout.LayoutParams) {
            val params = requireView().findViewById<FloatingActionButton>(R.id.floating_button).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is HideBottomViewOnScrollBehavior) {
                behavior.slideUp(requireView().findViewById(R.id.floating_button))
            }
        }
    }
}
