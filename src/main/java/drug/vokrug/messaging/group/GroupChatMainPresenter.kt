/*
 * Runs a group chat screen that switches between a chat page and a settings page, driving the
 * action bar texts, the menu type, the participant avatar and the confirmation dialogs. The chat
 * for the peer read from the fragment bundle is subscribed to once, at construction, and cached in
 * a behavior processor, so later actions read the latest value through withChat instead of
 * fetching it again. Each user action opens a dialog through a navigator and passes its Maybe
 * result to a matching handle method. That method calls the conversation use cases and, for the
 * destructive actions, dismisses the view. onStart reattaches the same handle methods to results
 * looked up by the same tags.
 */
package drug.vokrug.messaging.group

import android.os.Bundle
import android.text.SpannableString

import drug.vokrug.ICommonNavigator
import drug.vokrug.IRichTextInteractor
import drug.vokrug.ISelectNavigator
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.SelectionMode
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.px
import drug.vokrug.stats.Statistics
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.system.IShortcutUseCases
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GroupChatMainPresenter @Inject constructor(private val conversationUseCases: IConversationUseCases,
                                                 private val chatsUseCases: IChatsUseCases,
                                                 private val chatParticipantsUseCases: IChatParticipantsUseCases,
                                                 private val userUseCases: IUserUseCases,
                                                 private val commonNavigator: ICommonNavigator,
                                                 private val selectNavigator: ISelectNavigator,
                                                 private val richTextInteractor: IRichTextInteractor,
                                                 private val symbolFilterUseCases: ISymbolFilterUseCases,
                                                 private val shortcutUseCases: IShortcutUseCases,
                                                 private val deepLinkUseCases: IDeepLinkUseCases,
                                                 private val messagesUseCases: IMessagesUseCases,
                                                 fragmentBundle: Bundle
) : BaseCleanPresenter<IContract.IGroupChatMainView>(), IContract.IGroupChatMainPresenter {

    /**
     * If the bundle holds no peer under this key, a USER peer with id 0 is used, so every later
     * request goes out for that peer instead of failing here.
     */
    private val chatPeer: ChatPeer = fragmentBundle.getParcelable("BUNDLE_CHAT_PEER") ?: ChatPeer(ChatPeer.Type.USER, 0L)
    /**
     * Holds the most recent chat. takeOneChat emits the stored value at once if one has arrived,
     * and otherwise waits for the first one.
     */
    private val chatProcessor = BehaviorProcessor.create<Chat>()
    /**
     * Decides what an action bar click does, which menu type is reported and whether chat updates
     * refresh the header. It starts on CHAT and is changed only by chatFragmentShown and
     * chatSettingsShown.
     */
    private var currentPage: Page = Page.CHAT

    companion object {
        private const val TAG_ADD_PARTICIPANTS = "TAG_ADD_PARTICIPANTS"
        private const val TAG_CLOSE_CHAT = "TAG_CLOSE_CHAT"
        private const val TAG_DELETE_CHAT_HISTORY = "TAG_DELETE_CHAT_HISTORY"
        private const val TAG_DELETE_HISTORY_AND_CHAT = "TAG_DELETE_HISTORY_AND_CHAT"
        private const val TAG_EDIT_TITLE = "TAG_EDIT_TITLE"
        private const val TAG_LEAVE_CHAT = "TAG_LEAVE_CHAT"

        /**
         * Passed as the minimum title length to the edit dialog; the maximum is Int.MAX_VALUE.
         */
        private const val MIN_TITLE_LEN = 3
        /**
         * Converted to pixels for the activity and used as both the width and the height of the
         * shortcut image.
         */
        private const val SHORTCUT_SIZE_DP = 60
    }

    private enum class Page {
        CHAT,
        SETTINGS
    }

    init {
        // Tied to the presenter's lifetime rather than the view's, so the processor keeps
        // receiving chats while the view is recreated. doOnNext fills the processor before the
        // subscriber runs, so readers of chatProcessor.value already see the new chat.
        getOnCreatePresenterSubscription().add(chatsUseCases.getChat(chatPeer)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .doOnNext { chatProcessor.onNext(it) }
            .subscribe({
                // Only the settings header is refreshed on each update; the chat page header is
                // set when chatFragmentShown runs.
                if (currentPage == Page.SETTINGS) {
                    setupSettingsAb(it)
                }
            }, { handleThrowable(it) }))

        // Issued after the getChat subscription is in place, so that subscription is already
        // listening when this request is made.
        chatsUseCases.requestChatOrParticipants(chatPeer)
    }

    override fun onCreate() {
        super.onCreate()

        // Reacts only to load errors for this peer; other peers' errors pass through the filter
        // unseen.
        getOnCreateViewSubscription().add(chatsUseCases.getRepositoryChatStates()
            .filter { it.state == RepositoryChatState.State.CHAT_ERROR_LOAD && it.peer == chatPeer }
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                commonNavigator.showToast("group_chat_error_load_toast")
                view?.dismiss()
            }, { handleThrowable(it) })
        )
    }

    override fun onStart() {
        super.onStart()

        // Avatar users are loaded again on each start. Errors are logged and turned into
        // completion, so nothing is set and the stream does not fail.
        getOnStartViewSubscription().add(getUsersForAvatar()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { users -> view?.setUsersInAbImage(users) })

        // Among each batch of events, the first ParticipantLeftChatEvent in which the current user
        // left this chat triggers the snack bar.
        getOnStartViewSubscription().add(messagesUseCases.getEvents(chatPeer)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ events ->
                events.filterIsInstance<ParticipantLeftChatEvent>()
                    .find { event -> userUseCases.isCurrentUser(event.userId) && chatPeer.id == event.chatId }
                    ?.also {
                        val chat = chatProcessor.value
                        // The snack bar appears only while the cached chat still marks the user as
                        // a participant; a null chat or false skips it.
                        if (chat?.isParticipant == true) {
                            view?.setSnackBarState(true,
                                L10n.localize("chat_snack_not_participant"),
                                L10n.localize("chat_snack_not_participant_action")) {
                                Statistics.userAction("chat.snackBar.close")
                                conversationUseCases.closeChat(chatPeer, false)
                                view?.lifecycleActivity?.finish()
                            }
                        }
                    }
            }, { handleThrowable(it) })
        )

        // Reconnects each handler to the result stored under its tag, using the same handle
        // methods that the show calls use.
        view?.lifecycleActivity?.also { activity ->
            val fragmentManager = activity.supportFragmentManager
            handleAddParticipantsUsers(selectNavigator.getSelectUsersResult(fragmentManager, TAG_ADD_PARTICIPANTS))
            handleCloseChat(commonNavigator.getConfirmUiResult(fragmentManager, TAG_CLOSE_CHAT))
            handleDeleteHistory(commonNavigator.getConfirmUiResult(fragmentManager, TAG_DELETE_CHAT_HISTORY))
            handleDeleteHistoryAndCloseChat(commonNavigator.getConfirmUiWithOptionResult(fragmentManager, TAG_DELETE_HISTORY_AND_CHAT))
            handleLeaveChat(commonNavigator.getConfirmUiResult(fragmentManager, TAG_LEAVE_CHAT))
        }

        // Like editTitle, only the last emitted edit result is handled.
        view?.lifecycleActivity?.also { activity ->
            commonNavigator.getEditTextUiResult(activity, TAG_EDIT_TITLE)?.lastElement()?.let { handleEditTitle(it) }
        }
    }

    /**
     * On the chat page a click opens settings; on the settings page it opens the title editor.
     */
    override fun onActionBarClicked() {
        when(currentPage) {
            Page.CHAT -> view?.showSettings()
            Page.SETTINGS -> editTitle()
        }
    }

    /**
     * The page is set before withChat, so a chat arriving later still finds CHAT here. The title
     * falls back to "..." when the rich text build returns null, and the participant count picks
     * the plural form.
     */
    override fun chatFragmentShown() {
        currentPage = Page.CHAT
        withChat { chat ->
            val title = richTextInteractor.build(chatsUseCases.getChatTitle(chat), IRichTextInteractor.BuildType.SMILES) ?: SpannableString("...")
            val description = L10n.localizePlural("chat_participants_counter_text", chat.participantsCount.toInt())
            view?.setAbTexts(title, description)
        }
    }

    /**
     * Reduces each avatar user to a photo id and nick pair, builds a circular split image of the
     * given size, and uses its first component as the shortcut icon with the chat title and the
     * group chat deep link. A failure anywhere is logged and creates no shortcut or toast.
     */
    override fun createShortcut() {
        withChat { chat ->
            view?.lifecycleActivity?.also { activity ->
                val size = activity.px(SHORTCUT_SIZE_DP)
                getOnStartViewSubscription().add(
                    getUsersForAvatar().map { it.map { (_, photoId, _, _, nick) -> photoId to nick } }
                        .flatMap { users -> IImageLoader.instance.getSplitImage(ImageType.AVATAR.getListRef(0L).type, users, size, size, ShapeProvider.CIRCLE, ShapeProvider.ORIGINAL) }
                        .doOnError { handleThrowable(it) }
                        .onErrorComplete()
                        .subscribe { (image) ->
                            shortcutUseCases.addShortcut(image, chatsUseCases.getChatTitle(chat), deepLinkUseCases.getGroupChatDeepLink(chat.id))
                            commonNavigator.showToast("add_shortcut_created")
                        }
                )
            }
        }
    }

    /**
     * The chat is closed only if the dialog returns true; see handleCloseChat.
     */
    override fun closeChat() {
        view?.lifecycleActivity?.also { activity ->
            handleCloseChat(commonNavigator.showConfirmUi(activity.supportFragmentManager, TAG_CLOSE_CHAT, L10n.localize("yes"), L10n.localize("cancel"), L10n.localize("chat_close_confirm_text")))
        }
    }

    override fun leaveChat() {
        view?.lifecycleActivity?.also { activity ->
            handleLeaveChat(commonNavigator.showConfirmUi(activity.supportFragmentManager, TAG_LEAVE_CHAT, L10n.localize("yes"), L10n.localize("cancel"), L10n.localize("chat_leave_confirm_text")))
        }
    }

    override fun editTitle() {
        withChat { chat ->
            view?.lifecycleActivity?.also { activity ->
                handleEditTitle(commonNavigator.showEditTextUi(activity, TAG_EDIT_TITLE, L10n.localize("chat_title"), chat.title.orEmpty(), L10n.localize("chat_title"),
                    MIN_TITLE_LEN, Int.MAX_VALUE, InputParams.SINGLELINE_TEXT,
                    symbolFilterUseCases.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE), 1, true, false).lastElement())
            }
        }
    }

    override fun deleteChatHistory() {
        view?.lifecycleActivity?.also { activity ->
            handleDeleteHistory(commonNavigator.showConfirmUi(activity.supportFragmentManager, TAG_DELETE_CHAT_HISTORY, L10n.localize("yes"), L10n.localize("cancel"), L10n.localize("delete_all_messages_confirm_text")))
        }
    }

    /**
     * The option dialog yields a pair, and its second value decides whether deleteHistory also
     * closes the chat.
     */
    override fun clearHistoryAndCloseChat() {
        view?.lifecycleActivity?.also { activity ->
            handleDeleteHistoryAndCloseChat(commonNavigator.showConfirmUiWithOption(activity.supportFragmentManager, TAG_DELETE_HISTORY_AND_CHAT, L10n.localize("yes"), L10n.localize("cancel"), L10n.localize("delete_all_messages_confirm_text"), L10n.localize("chat_delete_from_list")))
        }
    }

    override fun addParticipants() {
        withChat { chat ->
            view?.lifecycleActivity?.also {
                val fragmentManager = it.supportFragmentManager
                // Passes the current participants' ids to the picker, with a selection count from
                // 1 to the use case's maximum participants per chat.
                handleAddParticipantsUsers(selectNavigator.selectUsers(fragmentManager, TAG_ADD_PARTICIPANTS, L10n.localize("chat_settings_adding_title"),
                    "", R.drawable.ic_arrow_forward_white_24dp, SelectionMode.HERE_AND_NOW, true, false,
                    1, conversationUseCases.getMaxParticipantsInChat(), chat.participants.map { it.userId }))
            }
        }
    }

    override fun chatSettingsShown() {
        currentPage = Page.SETTINGS
        withChat { chat -> setupSettingsAb(chat) }
    }

    /**
     * The settings page always reports SETTINGS_MENU. Otherwise isParticipant picks CHAT_MENU for
     * true and LEFT_CHAT_MENU for false. With no chat cached yet, the inner when yields null and
     * the elvis turns it into NO_MENU.
     */
    override val currentMenuType: IContract.IGroupChatMainPresenter.MenuType? get() =
        when {
            currentPage == Page.SETTINGS -> IContract.IGroupChatMainPresenter.MenuType.SETTINGS_MENU
            else -> when(chatProcessor.value?.isParticipant) {
                true -> IContract.IGroupChatMainPresenter.MenuType.CHAT_MENU
                false -> IContract.IGroupChatMainPresenter.MenuType.LEFT_CHAT_MENU
                else -> null
            }
        } ?: IContract.IGroupChatMainPresenter.MenuType.NO_MENU

    /**
     * Unlike the chat page's plural counter, this header shows the participant count together with
     * the configured limit, both passed as arguments to the localized string.
     */
    private fun setupSettingsAb(chat: Chat) {
        val title = richTextInteractor.build(chatsUseCases.getChatTitle(chat), IRichTextInteractor.BuildType.SMILES) ?: SpannableString("...")
        val description = L10n.localize("chat_settings_header", chat.participantsCount, Config.CHAT_MAX_PARTICIPANTS.int)
        view?.setAbTexts(title, description)
    }

    /**
     * take(1) completes after one chat, so a caller acts on a single snapshot even though the
     * processor keeps emitting.
     */
    private fun takeOneChat(): Flowable<Chat> =
        chatProcessor.take(1)

    /**
     * The block runs once per call, on the chat emission; chats are pushed from the UI thread. If
     * no chat has arrived yet, the block is deferred until the first one. The returned Boolean is
     * whatever add reports.
     */
    private fun withChat(block: (Chat) -> Unit): Boolean =
        getOnStartViewSubscription().add(takeOneChat()
            .subscribe({ chat ->
                block(chat)
            }, { handleThrowable(it) })
        )

    /**
     * The selected users' ids are sent as new participants, and the Boolean result picks the
     * success or error toast. Errors are logged and swallowed, and then no toast is shown.
     */
    private fun handleAddParticipantsUsers(source: Maybe<List<User>>) =
        getOnStartViewSubscription().add(source
            .flatMap { conversationUseCases.addChatParticipants(chatPeer, it.map { user -> user.userId }) }
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { success -> commonNavigator.showToast(if (success) "chat_add_participants_success" else "chat_add_participants_error") })

    /**
     * A declined dialog, or a Maybe that completes empty, leaves the chat untouched.
     */
    private fun handleCloseChat(source: Maybe<Boolean>) =
        getOnStartViewSubscription().add(source
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { confirmed ->
                if (!confirmed) return@subscribe
                conversationUseCases.closeChat(chatPeer, false)
                view?.dismiss()
            }
        )

    /**
     * On confirmation, history is deleted with false as the second argument and the view is
     * dismissed.
     */
    private fun handleDeleteHistory(source: Maybe<Boolean>) =
        getOnStartViewSubscription().add(source
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { confirmed ->
                if (!confirmed) return@subscribe
                conversationUseCases.deleteHistory(chatPeer, false)
                view?.dismiss()
            }
        )

    /**
     * Destructures into the confirmation flag and the option flag; the option flag goes straight
     * into deleteHistory.
     */
    private fun handleDeleteHistoryAndCloseChat(source: Maybe<Pair<Boolean, Boolean>>) =
        getOnStartViewSubscription().add(source
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { (confirmed, closeChat) ->
                if (!confirmed) return@subscribe
                conversationUseCases.deleteHistory(chatPeer, closeChat)
                view?.dismiss()
            }
        )

    /**
     * On confirmation, the user leaves this peer's chat and the view is dismissed.
     */
    private fun handleLeaveChat(source: Maybe<Boolean>) =
        getOnStartViewSubscription().add(source
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { confirmed ->
                if (!confirmed) return@subscribe
                conversationUseCases.leaveChat(chatPeer)
                view?.dismiss()
            }
        )

    /**
     * Does nothing unless the dialog reports that the text changed. No length check is made here
     * beyond the minimum set on the dialog, and the view stays open.
     */
    private fun handleEditTitle(source: Maybe<Pair<String, Boolean>>) =
        getOnStartViewSubscription().add(source
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { (text, textWasChanged) ->
                if (!textWasChanged) return@subscribe
                conversationUseCases.setChatTitle(chatPeer, text)
            }
        )

    // at most four participants are shown in the avatar
    private fun getUsersForAvatar(): Maybe<List<User>> =
        takeOneChat()
            .map { chatParticipantsUseCases.getUsersIdsForAva(it) }
            .map { users -> users.take(4).map { userUseCases.getSharedUser(it) } }
            .firstElement()
}
