/*
 * Drives a chat-list screen. On start it subscribes to page state to switch the loader and
 * empty-state views, and to mapped list items to refresh the view. It also listens for group-chat
 * creation results and for bottom-sheet actions that pin, close, leave or complain about a chat.
 * Click and long-click handlers turn a peer into a chat and pass it to the navigator, and a newer
 * click disposes the previous pending lookup. Streams tied to the started view go into
 * onStartViewSubscription, while chat creation goes into onCreatePresenterSubscription.
 */
package drug.vokrug.messaging.chatlist.presentation

import androidx.fragment.app.Fragment

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSAction
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ChatsListPresenter @Inject constructor(
    private val navigator: IChatsListNavigator,
    private val conversationUseCases: IConversationUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val chatsListUseCases: IChatsListUseCases,
    private val chatBottomSheetUseCases: ChatBottomSheetUseCases,
    private val modalActionsViewModel: ModalActionsViewModel,
    private val chatListItemMapper: ChatListItemMapper,
    chatListPageUseCases: IChatsListPageUseCases
) : BaseCleanPresenter<ChatsListCleanView>() {

    /**
     * The state stream is obtained once, at construction, and each onStart subscribes to it again.
     */
    private val listStateFlow = chatListPageUseCases.getChatsListPageState()
    private val uiScheduler = UIScheduler.uiThread()
    /**
     * Both handles start out already disposed, so the first click passes the isDisposed check with
     * no null handling.
     */
    private var startChatDisposable: Disposable = Disposables.disposed()
    private var showChatBottomSheet: Disposable = Disposables.disposed()

    override fun onStart() {
        super.onStart()
        listStateFlow.observeOn(uiScheduler)
            .subscribe({ state ->
                val isChatListEmpty = state.chatListSize == 0 && !state.inviteVisible
                when {
                    isChatListEmpty && !state.chatListHasMore -> {
                        view?.setVisibleLoader(false)
                        view?.setVisibleEmptyStateView(true)
                    }
                    // The list is empty but more is available, so the next page is requested and
                    // the loader is shown. A later state with items, or with chatListHasMore
                    // false, moves to another branch.
                    isChatListEmpty && state.chatListHasMore -> {
                        request()
                        view?.setVisibleLoader(true)
                        view?.setVisibleEmptyStateView(false)

                    }
                    !isChatListEmpty -> {
                        view?.setVisibleLoader(false)
                        view?.setVisibleEmptyStateView(false)
                    }
                }
            }, { t -> handleThrowable(t) })
            .let(onStartViewSubscription::add)

        // The !! and the cast need the attached view to be a Fragment, or this throws.
        handleSelectUsers(navigator.getGroupChatCreationResult(view!! as Fragment))
        subscribeOnUpdates()

        // Only ChatBSAction events from the shared modal view model are handled, and the chat
        // lookup is moved to the io scheduler. If the Maybe is empty because no chat matches the
        // peer, the action is dropped.
        modalActionsViewModel
            .getActionFlowable(ChatBSAction::class.java)
            .observeOn(Schedulers.io())
            .flatMapMaybe { action ->
                chatBottomSheetUseCases.getChatByPeer(action.peerId)
                    .map { action to it }
            }
            .doOnNext { (action, chat) ->
                view?.lifecycleActivity?.let { context ->
                    when (action) {
                        is ChatBSAction.Pin -> {
                            // A false result is shown as an OK dialog whose caption is localized
                            // with the CHAT_MAX_PINS value. The subscription is added to
                            // onStartViewSubscription so it ends with the view.
                            chatBottomSheetUseCases.pinChat(chat)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ isSuccess ->
                                    if (!isSuccess) {
                                        val caption = L10n.localize("dialog_pin_limit_caption", Config.CHAT_MAX_PINS.int)
                                        ConfirmDialog.showTextWithOkButton(context, L10n.localize("ok"), caption)
                                    }
                                }, { t -> handleThrowable(t) })
                                .let(onStartViewSubscription::add)
                        }
                        is ChatBSAction.Close -> {
                            // The results of close, leave and complain are not observed here.
                            chatBottomSheetUseCases.closeChat(chat)

                        }
                        is ChatBSAction.Leave -> {
                            chatBottomSheetUseCases.leaveChat(context, chat)
                        }
                        is ChatBSAction.Complain -> {
                            chatBottomSheetUseCases.deleteAndBlock(context, chat)
                        }
                    }
                }
            }
            .subscribe({}, { t -> handleThrowable(t) })
            .let(onStartViewSubscription::add)
    }

    /**
     * Also called from the state observer whenever the list is empty and chatListHasMore is true.
     */
    fun request() {
        chatsListUseCases.requestChatsList()
    }

    private fun subscribeOnUpdates() {
        // Items are mapped on io and delivered to the view on the UI scheduler.
        chatListItemMapper.getItems()
            .subscribeOn(Schedulers.io())
            .observeOn(uiScheduler)
            .subscribe({ data ->
                view?.updateData(data)
            }, { t -> handleThrowable(t) })
            .let(onStartViewSubscription::add)
    }

    fun createGroupChat() {
        handleSelectUsers(navigator.createGroupChat(view!! as Fragment))
    }

    /**
     * Only rows of type CHAT react; other row types return at once.
     */
    fun onItemClicked(peer: ChatPeer, onAvaClick: Boolean, type: ChatListItemBase.Type) {
        if (type != ChatListItemBase.Type.CHAT) return

        // Disposing the pending lookup means that after a quick second tap only the latest peer is
        // opened.
        if (!startChatDisposable.isDisposed) {
            startChatDisposable.dispose()
        }
        // Both references take (activity, id, source), so either one can be invoked the same way
        // below.
        val openItemAction = if (onAvaClick) {
            navigator::showProfile
        } else {
            navigator::openDialog
        }
        // This handle is not added to onStartViewSubscription, so it stays alive until the next
        // click replaces it.
        startChatDisposable = chatsUseCases.takeOneChat(peer)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { chat ->
                    if (chat.dialog) {
                        // A dialog chat whose opponent id resolves to null returns without
                        // navigating.
                        val opponentId = chatParticipantsUseCases.getDialogOpponentId(chat) ?: return@subscribe
                        openItemAction(view?.lifecycleActivity, opponentId, "Messages")
                    } else navigator.showGroupChat(view?.lifecycleActivity, peer, "Messages")

                }, { handleThrowable(it) })
    }

    fun onLongClick(peer: ChatPeer, type: ChatListItemBase.Type) {
        if (type != ChatListItemBase.Type.CHAT) return

        if (!showChatBottomSheet.isDisposed) {
            showChatBottomSheet.dispose()
        }

        // Only the first emission is used. Errors are reported and then turned into completion, so
        // subscribe needs no error callback.
        showChatBottomSheet = conversationUseCases.getChatWithActions(peer)
            .firstElement()
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { (chat, actions) -> navigator.showChatsListActions(view?.lifecycleActivity, chat, actions) }
    }

    /**
     * The creation disposable is tied to the presenter's creation lifetime rather than to view
     * start, so stopping the view does not cancel it.
     */
    private fun createChat(usersIds: LongArray) {
        val disposable =
            navigator.showCreatingChat(
                view?.lifecycleActivity,
                view!! as Fragment,
                conversationUseCases.createChat(usersIds.toList())
            )
        onCreatePresenterSubscription.add(disposable)
    }

    /**
     * A single selected id opens a direct dialog, and any other count of ids goes to createChat.
     * Errors are logged and then swallowed as completion.
     */
    private fun handleSelectUsers(maybe: Maybe<LongArray>) {
        maybe
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { ids ->
                if (ids.size == 1) {
                    navigator.openDialog(view?.lifecycleActivity, ids[0], "ChatCreation")
                } else {
                    createChat(ids)
                }
            }
            .let(onStartViewSubscription::add)
    }
}
