/*
 * Runs one chat screen for a single peer. It feeds the view a stream of adapter updates and keeps
 * the message panel controls in step with the chat, its metadata and the message-to-top state. It
 * also turns taps into navigator calls, billing flows and use-case requests.
 * messageToTopStateProcessor is the shared state: clickOnSendMessageToTop, the repository streams
 * in onStart and the error flow write to it, and the panel, the sticker hint and
 * onPresenterDestroy read it. Reactive work runs on Schedulers.io() and moves to viewSubsScheduler
 * or the UI thread before touching the view. Each subscription goes into onStartViewSubscription,
 * onCreateViewSubscription or onCreatePresenterSubscription.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.core.text.util.LinkifyCompat

import drug.vokrug.ICommonNavigator
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.filterIsTrue
import drug.vokrug.handleThrowable
import drug.vokrug.subscribeWithLogError
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.UserGift
import drug.vokrug.kotlin.toVisibility
import drug.vokrug.link.ILinkNavigator
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.media.IMediaNavigator
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.ConversationUseCasesImpl
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase
import drug.vokrug.messaging.chat.domain.MediaMessageState
import drug.vokrug.messaging.chat.domain.MessageStatus
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.peer
import drug.vokrug.messaging.chat.domain.chats.realChat
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.messaging.chat.domain.config.ChatImpressABTestConfig
import drug.vokrug.messaging.chat.domain.config.VoteConfig
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases
import drug.vokrug.messaging.chat.navigator.IOpenStreamFromChatNavigator
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSAction
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSArgs
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatMessageBottomSheet
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatsListBottomSheet
import drug.vokrug.messaging.chat.presentation.bottomsheet.MessageBSAction
import drug.vokrug.messaging.chat.presentation.bottomsheet.MessageBSArgs
import drug.vokrug.messaging.chat.presentation.viewmodel.AdapterUpdate
import drug.vokrug.messaging.chat.presentation.viewmodel.BookmarkViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.GhostModeItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.PresentViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.ReadBookmarkChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.ShareStreamViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartChatViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithGiftViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithMessageToTopViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithNotFriendViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithVoteViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.TitleUpdateChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.UserChangeChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.VipOfferViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.VoteViewState
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopState
import drug.vokrug.messaging.messagetotop.domain.model.MessageToTopStateConverter
import drug.vokrug.messaging.messagetotop.presentation.IMessageToTopNavigator
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.sticker.IStickerNavigator
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.vip.IVipNavigator

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

import javax.inject.Inject

import kotlin.math.abs

/**
 * The bundle is read only while the object is built, to fill photoUriList and startWithMessage.
 * viewSubsScheduler is where most view-facing flows are observed, while some action flows use
 * UIScheduler.uiThread() or AndroidSchedulers.mainThread() instead.
 */
class ChatPresenter @Inject constructor(
    private val peer: ChatPeer,
    private val viewSubsScheduler: Scheduler,
    override val sendingPresenter: MessageSendingPresenter,
    override val audioMessagesPresenter: AudioMessagesPresenter,
    override val spannableBuilder: IRichTextInteractor,
    override val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val conversationUseCases: IConversationUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val chatsListUseCases: IChatsListUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val messagesUseCases: IMessagesUseCases,
    private val mediaMessageUseCases: MediaMessagesUseCases,
    private val dateUseCases: IDateTimeUseCases,
    private val billingUseCases: IBilling,
    private val stickersUseCases: IStickersUseCases,
    private val videoStreamUseCases: IVideoStreamUseCases,
    private val configRepository: IConfigUseCases,
    private val billingNavigator: IBillingNavigator,
    private val stickerNavigator: IStickerNavigator,
    private val commonNavigator: ICommonNavigator,
    private val mediaNavigator: IMediaNavigator,
    private val systemSettingsNavigator: ISystemSettingsNavigator,
    private val giftNavigator: IGiftsNavigator,
    private val supportNavigator: ISupportNavigator,
    private val userNavigator: IUserNavigator,
    private val vipNavigator: IVipNavigator,
    private val openStreamNavigator: IOpenStreamFromChatNavigator,
    private val linkNavigator: ILinkNavigator,
    private val messageStatusUseCase: IMessageStatusUseCase,
    private var chatBottomSheetUseCases: ChatBottomSheetUseCases,
    private var modalActionsViewModel: ModalActionsViewModel,
    private var messageToTopNavigator: IMessageToTopNavigator,
    private val messageToTopRepository: IMessageToTopRepository,
    fragmentBundle: Bundle
) : BaseCleanPresenter<IContract.IChatCleanView>(), IContract.IChatPresenter {

    // STAT_SOURCE is passed as the source to profile, gift and friend calls. TAG is passed to
    // every billingNavigator call: the three result streams in onCreate and the vote, gift and
    // compliment requests.
    companion object {
        private const val STAT_SOURCE = "Chat"
        private const val TAG = "ChatPresenter"
    }

    // A null or empty list means there is nothing to send. sendPhotos sets this to null after
    // sending, so the same photos are not sent twice when permission is granted again.
    private var photoUriList: List<Uri>? =
        fragmentBundle.getParcelableArrayList("BUNDLE_PHOTO_URI")
    // Holds the text to send automatically on the next onStart. It is cleared after sending, so a
    // later onStart does not resend it.
    private var startWithMessage: String =
        fragmentBundle.getString("BUNDLE_MESSAGE", "")
    // Has no initial value, so every stream built on it waits for the first state. That covers the
    // panel combine in onStart and the sticker hint. Prepared comes from clickOnSendMessageToTop,
    // Inactive comes from the send-error flow, and the repository's activated state supplies the
    // rest.
    val messageToTopStateProcessor = BehaviorProcessor.create<ChatMessageToTopState>()

    // Gives both child presenters a reference back to this one while it is being built, before any
    // lifecycle callback can reach them.
    init {
        sendingPresenter.chatPresenter = this
        audioMessagesPresenter.chatPresenter = this
    }

    // Called first in onStart, before any view subscriptions are made.
    private fun ensureMinMessagesCount() = messagesUseCases.ensureMinMessagesCount(peer)

    // Built once per presenter. ChatItemMapper combines messages, chat, user and date data with
    // the message-to-top state, and the result is delivered on viewSubsScheduler.
    override val items: Flowable<AdapterUpdate> =
        ChatItemMapper(peer, messagesUseCases, chatsUseCases, userUseCases, dateUseCases, messageToTopStateProcessor).items.observeOn(
            viewSubsScheduler
        )

    // Asks for the peer's messages to be loaded again. deleteMessage also calls it after removing
    // an unsent message.
    override fun request() {
        conversationUseCases.requestMessages(peer)
    }

    // Each stream below is added to onStartViewSubscription. The start text is sent and the saved
    // draft restored here, so both happen on every start while the needed data exists.
    override fun onStart() {
        ensureMinMessagesCount()
        // withLatestFrom emits only when the chat meta emits, paired with the most recent chat. A
        // change to the chat alone does not redraw the panel, and nothing is emitted until getChat
        // has produced a chat.
        val f1 = conversationUseCases.getChatMeta(peer).withLatestFrom(getChat(peer), ::Pair)
        // True for any state except Inactive. For example, Prepared followed by an activated state
        // emits true only once, because of distinctUntilChanged.
        val f2 = messageToTopStateProcessor.map { state -> state !is ChatMessageToTopState.Inactive }.distinctUntilChanged()
        // Both inputs must have emitted before the panel is set. After that, any change in meta or
        // in the message-to-top flag calls setMessagePanelState again.
        Flowable.combineLatest(f1, f2, ::Pair)
            .subscribeOn(Schedulers.io())
            .observeOn(viewSubsScheduler)
            .subscribeWithLogError({ (metaToChat, showMessageToTop) ->
                val (meta, chat) = metaToChat
                setMessagePanelState(chat, meta, showMessageToTop)
            })
            .let(onStartViewSubscription::add)

        // Each friend-state change for this peer triggers a server refresh of the chat.
        chatsUseCases.friendStateChanges(peer)
            .subscribeOn(Schedulers.io())
            .observeOn(viewSubsScheduler)
            .subscribeWithLogError { chatsUseCases.updateChatFromServer(peer) }
            .let(onStartViewSubscription::add)

        // Sent once and then cleared, so a restart of the screen does not send it again.
        if (startWithMessage.isNotEmpty()) {
            sendingPresenter.sendText(startWithMessage)
            startWithMessage = ""
        }

        // Restores the draft that saveEnteredText stored in onStop.
        loadSavedMessageText()
        //////Modal Actions

        modalActionsViewModel.getActionFlowable(MessageBSAction::class.java)
            .flatMapMaybe { action ->
                val actionMessageMaybe = messagesUseCases.getMessages(peer)
                    .firstElement()
                    .map { messages -> action to messages.firstOrNull { it.id == action.messageId } }
                // The reload is requested each time an action arrives, outside the returned Maybe.
                // The Maybe takes only the first emitted message list and pairs the action with
                // the message whose id matches, or with null if none does.
                conversationUseCases.requestMessages(peer)
                actionMessageMaybe
            }
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError ({ (action, message) ->
                if(message is TextMessage) {
                    // Only text messages are acted on, so a null or non-text match drops the
                    // action. Copy and Delete also record stats with the source
                    // "MessageActionsDialog"; Resend records none.
                    when (action) {
                        is MessageBSAction.Copy -> {
                            copyMessageText(message)
                            conversationUseCases.trackMessageStats(
                                ConversationUseCasesImpl.MessageOperation.COPY,
                                peer,
                                message.text,
                                message.text.length,
                                "MessageActionsDialog"
                            )
                        }
                        is MessageBSAction.Delete -> {
                            deleteMessage(message)
                            conversationUseCases.trackMessageStats(
                                ConversationUseCasesImpl.MessageOperation.DELETE,
                                peer,
                                message.text,
                                message.text.length,
                                "MessageActionsDialog"
                            )
                        }
                        is MessageBSAction.Resend -> {
                            // The existing copy is removed through deleteUnsentMessage, and a
                            // reload requested, before the same text is sent again.
                            deleteMessage(message)
                            sendingPresenter.sendText(message.text, true)
                        }
                    }
                }
            })
            .let(onStartViewSubscription::add)

        //////Chat Actions
        modalActionsViewModel.getActionFlowable(ChatBSAction::class.java)
            .subscribeOn(Schedulers.io())
            .flatMapMaybe { action ->
                val shownPeers: Maybe<Pair<ChatBSAction, drug.vokrug.messaging.chat.domain.Chat>> = chatsListUseCases.getChatsList()
                    .firstElement()
                    .filter { peers -> peers.any { it.id == action.peerId } }
                    .map { peersById -> peersById.first { it.id == action.peerId } }
                    .flatMap { chatPeer ->
                        takeOneChat(chatPeer)
                            .firstElement()
                    }
                    .map { chat ->  action to chat }
                // The chats list is requested on each action. The Maybe looks up action.peerId in
                // the first emitted list and completes empty when the id is absent, so the action
                // is dropped. A match yields the first Chat from takeOneChat.
                chatsListUseCases.requestChatsList()
                shownPeers
            }
            .observeOn(UIScheduler.uiThread())
            .doOnNext { (action, chat) ->
                chatBottomSheetUseCases.apply {
                    // Without a view or activity the action is ignored.
                    view?.getLifecycleActivity()?.let { activity ->
                        when (action) {
                            is ChatBSAction.Close -> {
                                // The chat is closed before leaving the screen through
                                // onBackPressed.
                                closeChat(chat)
                                activity.onBackPressed()
                            }
                            is ChatBSAction.Pin -> {
                                // pinChat emits whether the pin succeeded. On false, a dialog
                                // shows the pin limit taken from Config.CHAT_MAX_PINS.
                                pinChat(chat)
                                    .subscribeWithLogError { pinned ->
                                        if (!pinned) {
                                            ConfirmDialog.showTextWithOkButton(
                                                activity,
                                                L10n.localize("ok"),
                                                L10n.localize(
                                                    "dialog_pin_limit_caption",
                                                    Config.CHAT_MAX_PINS.int
                                                )
                                            )
                                        }
                                    }
                                    .let(onStartViewSubscription::add)
                            }
                            is ChatBSAction.Leave -> {
                                leaveChat(activity, chat)
                            }
                            is ChatBSAction.Complain -> {
                                deleteAndBlock(activity, chat)
                            }
                        }
                    }
                }
            }
            .subscribeWithLogError()
            .let { subscription -> onStartViewSubscription.add(subscription) }

        // Any send error for message-to-top resets the state to Inactive. This hides the panel and
        // re-enables stickers and votes through the combine above.
        messageToTopRepository.getSendMessageToTopErrorFlow()
            .subscribeOn(Schedulers.io())
            .subscribeWithLogError { messageToTopStateProcessor.onNext(ChatMessageToTopState.Inactive) }
            .let(onStartViewSubscription::add)

        // switchMap follows the chat's id. If the chat stream emits again, the previous
        // activated-state subscription is dropped and a new one starts.
        getChat(peer)
            .map(Chat::id)
            .switchMap {
                messageToTopRepository.getMessageToTopActivated(it)
            }
            .subscribeOn(Schedulers.io())
            .map { MessageToTopStateConverter.fromActivatedState(it) }
            .subscribeWithLogError { state ->
                if (messageToTopStateProcessor.value == ChatMessageToTopState.Prepared && state == ChatMessageToTopState.Inactive) {
                    // A Prepared state set by clickOnSendMessageToTop is kept when the repository
                    // reports Inactive. Only the error flow, or a state other than Inactive,
                    // replaces it.
                    return@subscribeWithLogError
                }
                // Every other converted state is published as it comes, including repeated values.
                messageToTopStateProcessor.onNext(state)
            }
            .let(onStartViewSubscription::add)
    }

    // Subscribes to the gift, vote and compliment purchase results for TAG. doOnError passes
    // failures to handleThrowable, and onErrorComplete turns them into completion instead of an
    // error reaching subscribe(). This happens only when an activity is available.
    override fun onCreate() {
        super.onCreate()
        view?.getLifecycleActivity()?.let { activity ->
            listOf(
                billingNavigator.getSendGiftResult(activity, TAG),
                billingNavigator.getSendVoteResult(activity, TAG),
                billingNavigator.getPurchaseComplimentResult(activity, TAG)
            )
                .map { result ->
                    result
                        .doOnError(::handleThrowable)
                        .onErrorComplete()
                        .subscribe()
                }
                .forEach(onCreateViewSubscription::add)
        }
        // The sending presenter's onCreate runs after the billing result streams are subscribed.
        sendingPresenter.onCreate()
        // Photos from the arguments are sent only when storage read permission is already granted.
        // Otherwise readStorageGranted sends them later.
        if (!photoUriList.isNullOrEmpty() && view?.isReadStorageGranted() == true) {
            sendPhotos()
        }
    }

    override fun onPresenterDestroy() {
        // Leaving while message-to-top is still Prepared is recorded as a statistic, before the
        // base and sending presenters are torn down.
        if (messageToTopStateProcessor.value == ChatMessageToTopState.Prepared) {
            UnifyStatistics.clientLeaveMessageToTop()
        }
        super.onPresenterDestroy()
        sendingPresenter.onPresenterDestroy()
    }

    // Sets every panel control from the chat, its meta and whether message-to-top is shown. It
    // runs again for each emission of the combined stream in onStart.
    private fun setMessagePanelState(chat: Chat, meta: ChatMeta, showMessageToTop: Boolean) {
        view?.setEmoticonState()
        // When the voice-message config is missing, audio state is not set at all. When it is
        // present but disabled, Privacy.State.OK is passed and the chat's audio privacy is not
        // consulted.
        val audioConfig = configRepository.getJson(Config.VOICE_MESSAGE, AudioMessageConfig::class.java)
        val dialogOpponentId = getDialogOpponentId(chat)
        if (audioConfig != null) {
            val audioState =
                if (audioConfig.enabled) chatsUseCases.chatAudioState(chat, meta) else Privacy.State.OK
            view?.setAudioState(audioState, dialogOpponentId, audioConfig)
        }
        view?.apply {
            setPhotoState(chatsUseCases.chatPhotoState(chat, meta), dialogOpponentId)
            setComplimentsState(chatsUseCases.chatComplimentEnabled(chat))
            // Stickers and the vote/present button are turned off while message-to-top is shown.
            // When the chat has no dialog opponent, 0L is passed as the opponent id.
            setStickersState(chatsUseCases.chatStickersEnabled(chat) && !showMessageToTop)
            setVotePresentState(
                !showMessageToTop && chatsUseCases.chatVotePresentEnabled(chat),
                dialogOpponentId ?: 0L
            )
            setGhostModeState(chatsUseCases.chatGhostEnabled(chat))
            setMessagePanelState(chatsUseCases.messagePanelEnabled(chat))
        }
        // The SnackBarState decides the snack bar's text, its action label and the callback run
        // when the action is tapped. HIDDEN hides the bar.
        when (chatsUseCases.snackBarState(chat)) {
            IChatsUseCases.SnackBarState.HIDDEN -> view?.setSnackBarState(false)
            IChatsUseCases.SnackBarState.TEXT -> view?.setSnackBarState(
                true,
                L10n.localize("chat_snack_not_created")
            )
            IChatsUseCases.SnackBarState.ACTION -> view?.setSnackBarState(
                true,
                L10n.localize("chat_snack_not_participant"),
                L10n.localize("chat_snack_not_participant_action")
            ) {
                // The close action records a user action, closes the chat with false and finishes
                // the activity.
                Statistics.userAction("chat.snackBar.close")
                conversationUseCases.closeChat(chat.peer(), false)
                view?.getLifecycleActivity()?.finish()
            }
            // The support state shows only an action label, with empty text, and the action opens
            // support with the source "system_user_chat".
            IChatsUseCases.SnackBarState.SUPPORT -> view?.setSnackBarState(
                true,
                "",
                L10n.localize("chat_snack_to_support_action")
            ) {
                view?.getLifecycleActivity()?.let { activity ->
                    supportNavigator.showSupport(activity, "system_user_chat")
                }
            }
            IChatsUseCases.SnackBarState.STOP_IGNORING -> view?.setSnackBarState(
                true,
                L10n.localize("chat_snack_user_ignoring"),
                L10n.localize("action_button_unignore")
            ) {
                // Unignoring happens only when the chat has a dialog opponent.
                dialogOpponentId?.let { opponentId -> userUseCases.unignoreUser(opponentId) }
            }
            else -> Unit
        }
        // setMttState receives the same flag that controls the sticker and vote toggles above.
        view?.setMttState(showMessageToTop)
    }

    // Marks the chat hidden, saves the typed draft and pauses any playing audio message. The save
    // goes into onCreatePresenterSubscription, not onStartViewSubscription.
    override fun onStop() {
        super.onStop()
        chatsUseCases.setChatHidden(peer)
        saveEnteredText()
        mediaMessageUseCases.pauseAudio()
    }

    // Every peer type is marked shown, but online status is requested only for USER peers, using
    // the peer id as the user id.
    override fun becameActive() {
        chatsUseCases.setChatShown(peer)
        if (peer.type != ChatPeer.Type.USER) {
            return
        }
        userUseCases.requestOnlineForUser(peer.id)
    }

    // The use case's flag is read once, when this flow is built. The hint is then enabled only
    // while the message-to-top state is Inactive, and distinctUntilChanged removes repeated
    // values.
    override fun stickersHintEnabledFlow(): Flowable<Boolean> {
        val hintEnabled = chatsUseCases.stickersHintEnabled()
        return messageToTopStateProcessor
            .map { state -> ChatMessageToTopState.Inactive == state }
            .map { inactive -> hintEnabled && inactive }
            .distinctUntilChanged()
    }

    // Falls back to an empty flow when the elvis operator receives null.
    override fun getUser(userId: Long): Flowable<User> =
        userUseCases.getSharedUserObserver(userId).observeOn(viewSubsScheduler) ?: Flowable.empty()

    override fun getCurrentUser(): User = userUseCases.getSharedCurrentUser()

    override fun showUser(userId: Long) {
        view?.getLifecycleActivity()?.let { activity ->
            userNavigator.showProfile(activity, userId, STAT_SOURCE)
        }
    }

    private fun getChat(peer: ChatPeer): Flowable<Chat> = chatsUseCases.getChat(peer)

    private fun takeOneChat(peer: ChatPeer): Flowable<Chat> = chatsUseCases.takeOneChat(peer)

    // Takes only the first chat-with-actions emission, which clickOnBlock uses to build the bottom
    // sheet arguments.
    private fun takeOneChatWithActions(peer: ChatPeer): Maybe<Pair<Chat, Set<ChatAction>>> =
        conversationUseCases
            .getChatWithActions(peer)
            .firstElement()

    // The status is computed on Schedulers.io() and delivered on viewSubsScheduler.
    override fun getMessageStatus(message: IMessage): Flowable<MessageStatus> =
        messageStatusUseCase
            .getMessageStatus(message, peer)
            .subscribeOn(Schedulers.io())
            .observeOn(viewSubsScheduler)

    override fun getMessageTime(message: IMessage): CharSequence =
        dateUseCases.getTimeText(message.time, true)

    // Takes a duration in milliseconds and truncates it to whole seconds. For example, 125500
    // gives 125 seconds, 2 minutes and 5 left over, so "02:05". The "00" format pads to at least
    // two digits, so 100 minutes shows as "100:00".
    override fun getDurationTime(duration: Long): CharSequence {
        val seconds = duration / 1000
        val minutes = (seconds / 60).toInt()
        val restSeconds = seconds % 60
        val format = DecimalFormat("00")
        return String.format("%s:%s", format.format(minutes), format.format(restSeconds))
    }

    // Loads the chat's photo gallery provider and opens the gallery at mediaId with empty extra
    // strings. It does nothing if the activity is gone when the provider arrives.
    fun showMediaGallery(mediaId: Long) {
        messagesUseCases
            .getChatPhotoGalleryProvider(peer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithLogError { provider ->
                mediaNavigator.showGallery(view?.getLifecycleActivity() ?: return@subscribeWithLogError, provider.media, mediaId, "", "")
            }
            .let(onStartViewSubscription::add)
    }

    fun unblockMedia() {
        messagesUseCases.unblockMedia(peer)
    }

    override fun getViewType(item: MessageChatItem): Int =
        item.getViewType(isIncomeMessage(item.message))

    // Attaches a click action to each media state. Unavailable media shows a dialog. A missing
    // preview opens the gallery. A blurred preview unblocks media. Otherwise the gallery opens.
    // Both gallery paths first mark video messages as watched.
    override fun mediaViewState(message: IMediaMessage): Flowable<MediaMessageState> =
        mediaMessageUseCases
            .getMediaMessageState(peer, message)
            .map { state ->
                when {
                    !state.mediaAvailable -> state.copy(action = {
                        ConfirmDialog.showTextWithOkButton(
                            view?.getLifecycleActivity(),
                            L10n.localize("ok"),
                            L10n.localize("photo_message_unavailable"),
                            null
                        )
                    })
                    state.preview == null -> state.copy(action = {
                        markVideoMessageWatched(message)
                        showMediaGallery(message.mediaId)
                    })
                    else -> state.copy(action = {
                        if (state.previewHasBlur) {
                            unblockMedia()
                        } else {
                            markVideoMessageWatched(message)
                            showMediaGallery(message.mediaId)
                        }
                    })
                }
            }.observeOn(viewSubsScheduler)

    // Only VideoMessage instances are marked, and other media types return at once.
    fun markVideoMessageWatched(message: IMediaMessage) {
        if (message !is VideoMessage) {
            return
        }
        conversationUseCases.markVideoMessageWatched(peer, message)
    }

    // The gift dialog gets a UserGift built with message.mediaId for both of its arguments.
    override fun clickOnPresent(message: PresentMessage) {
        view?.getLifecycleActivity()?.let { activity ->
            giftNavigator.showUserGift(
                activity.supportFragmentManager,
                UserGift(message.mediaId, message.mediaId),
                STAT_SOURCE
            )
        }
    }

    // A null message gives an empty flow. Otherwise each emission of the sender's user is turned
    // into sex-aware text with smiles.
    override fun getIncomePresentText(message: PresentMessage?): Flowable<SpannableString> {
        if (message == null) {
            return Flowable.empty()
        }
        return getUser(message.senderId)
            .map { user -> L10n.localizeSex("chat_present_info", user.sex, user.nick) }
            .map { sexText -> spannableBuilder.build(sexText, IRichTextInteractor.BuildType.SMILES) }
    }

    // withOpponent supplies 0L when the chat has no dialog opponent, and the vote request is still
    // made with that id.
    override fun clickOnSendVote(source: String, confirm: Boolean) {
        withOpponent { opponentId ->
            view?.getLifecycleActivity()?.let { activity ->
                billingNavigator.sendVote(activity, TAG, opponentId, confirm, source)
                    .doOnError(::handleThrowable)
                    .onErrorComplete()
                    .subscribe()
                    .let(onCreateViewSubscription::add)
            }
        }
    }

    // filterIsTrue lets through only a true balance check. The state then becomes Prepared, which
    // the onStart combine turns into showing the message-to-top panel.
    override fun clickOnSendMessageToTop() {
        withChat { (chatId) ->
            view?.getLifecycleActivity()?.let { activity ->
                messageToTopNavigator.checkMessageToTopBalance(activity, chatId)
                    .filterIsTrue()
                    .subscribeOn(Schedulers.io())
                    .observeOn(UIScheduler.uiThread())
                    .subscribeWithLogError {
                        messageToTopStateProcessor.onNext(ChatMessageToTopState.Prepared)
                    }
                    .let(onCreateViewSubscription::add)
            }
        }
    }

    override fun clickOnBuyVip() {
        view?.getLifecycleActivity()?.let { activity ->
            vipNavigator.launchFromChat(activity, true)
        }
    }

    // Builds the chats-list bottom sheet from the chat's dialog flag, its pinned status, the
    // available actions and the peer id. ChatBSAction events from modalActionsViewModel are
    // handled in onStart, where they are matched by peerId.
    override fun clickOnBlock() {
        takeOneChatWithActions(peer)
            .subscribeWithLogError { (chat, actions) ->
                val chatPeer = chat.peer() ?: return@subscribeWithLogError
                val chatPinned = conversationUseCases.isChatPinned(chatPeer)
                val args = ChatBSArgs(chat.dialog, chatPinned, actions, chatPeer.id)
                view?.getLifecycleActivity()?.let { activity ->
                    ChatsListBottomSheet().show(activity.supportFragmentManager, args)
                }
            }
            .let(onStartViewSubscription::add)
    }

    override fun clickOnAddToFriends() {
        withChat { chat ->
            val opponentId = getDialogOpponentId(chat) ?: return@withChat
            // An incoming friend request, a request already sent and the default case each pick
            // their own toast key. addToFriends is called in all three cases, and only when the
            // chat has a dialog opponent.
            val toastKey = when {
                userUseCases.getRelations(opponentId) == IUserUseCases.Relations.INCOME_REQUEST -> "frinedship_event_description"
                friendsUseCases.isFriendshipRequestSent(opponentId) -> "contact_friendship_request_sent"
                else -> "toast_user_added"
            }
            commonNavigator.showToast(toastKey)
            friendsUseCases.addToFriends(opponentId, STAT_SOURCE)
        }
    }

    override fun getMessageText(item: TextMessage): CharSequence {
        // Text from usual users gets smiles only. Other senders also get permitted URLs, which
        // matches parseUrlIfNeed.
        val buildType = if (userUseCases.isUsualUser(item.senderId)) {
            IRichTextInteractor.BuildType.SMILES
        } else {
            IRichTextInteractor.BuildType.SMILES_AND_PERMITTED_URLS
        }
        return spannableBuilder.build(item.text, buildType)
    }

    override fun getVoteText(voteFor: Boolean): CharSequence {
        val key = if (voteFor) "action_button_vote_for" else "action_button_vote_against"
        return spannableBuilder.build(L10n.localize(key), IRichTextInteractor.BuildType.SMILES_AND_SYS_SMILES)
    }

    // A long tap copies the text and records stats with the source "messageLongTap". A null
    // message does nothing.
    override fun longClick(message: TextMessage?) {
        message?.let {
            copyMessageText(it)
            conversationUseCases.trackMessageStats(
                ConversationUseCasesImpl.MessageOperation.COPY,
                peer,
                it.text,
                it.text.length,
                "messageLongTap"
            )
        }
    }

    // Copies the smiles-rendered text. If build returns null, nothing reaches the clipboard.
    private fun copyMessageText(message: TextMessage) {
        spannableBuilder.build(message.text, IRichTextInteractor.BuildType.SMILES)?.let { text ->
            view?.copyToClipBoard(text)
        }
    }

    // The request() call after the delete reloads messages so the list reflects the removal.
    override fun deleteMessage(message: TextMessage) {
        messagesUseCases.deleteUnsentMessage(peer, message)
        request()
    }

    // Only the message id goes into MessageBSArgs. The chosen action returns as a MessageBSAction,
    // which onStart handles by matching the id.
    override fun showMessageBottomSheet(message: TextMessage, context: Context) {
        view?.getLifecycleActivity()?.let { activity ->
            val args = MessageBSArgs(message.id)
            ChatMessageBottomSheet().show(activity.supportFragmentManager, args)
        }
    }

    // A null message returns before subscribing. A purchased category opens in the sticker
    // keyboard, and any other starts the pack purchase with the source "stickerMessage".
    override fun clickOnSticker(message: StickerMessage?) {
        stickersUseCases
            .getCategoryForSticker(message?.mediaId ?: return)
            .observeOn(viewSubsScheduler)
            .subscribeWithLogError { category ->
                if (category.purchased) {
                    view?.showStickersInKeyboard(category)
                } else {
                    stickerNavigator.purchaseStickerPack(view?.getLifecycleActivity(), category.id, "stickerMessage")
                }
            }
            .let(onCreatePresenterSubscription::add)
    }

    override fun getVipOfferViewState(): VipOfferViewState =
        VipOfferViewState(L10n.localize("vip_offering_chat_buy"))

    // Follows the chat to its opponent id and then the opponent's user stream, emitting new labels
    // for each user update. The current user and the AB-test config are read once, when the flow
    // is built.
    override fun getStartWithVoteViewState(): Flowable<StartWithVoteViewState> {
        val impressConfig = ChatImpressABTestConfig.get()
        val cui = userUseCases.getSharedCurrentUser()
        return getChat(peer)
            .map(this::getDialogOpponentId)
            .flatMap(this::getUser)
            .map { user ->
                val labelInfo = impressConfig.textBeforeVoteByRelation(cui.sex, user.sex)
                val labelButton = L10n.localize("action_button_vote_for")
                StartWithVoteViewState(user, labelInfo, labelButton)
            }.observeOn(viewSubsScheduler)
    }

    override fun getStartWithGiftViewState(): Flowable<StartWithGiftViewState> {
        val impressConfig = ChatImpressABTestConfig.get()
        val cui = userUseCases.getSharedCurrentUser()
        return getChat(peer)
            .map(this::getDialogOpponentId)
            .flatMap(this::getUser)
            .map { user ->
                val labelInfo = impressConfig.textBeforePresentByRelation(cui.sex, user.sex)
                // The gift ids depend on both users' sex, just as the label does.
                val giftIds = impressConfig.presentList(cui.sex, user.sex)
                StartWithGiftViewState(user, labelInfo, giftIds)
            }.observeOn(viewSubsScheduler)
    }

    override fun getStartWithMessageToTopViewState(): Flowable<StartWithMessageToTopViewState> =
        getChat(peer)
            .map(this::getDialogOpponentId)
            .flatMap(this::getUser)
            .map { user ->
                val cost = billingUseCases.getPaidService(PaidService.Type.MESSAGE_TO_TOP)?.cost ?: 0
                StartWithMessageToTopViewState(user, cost)
            }.observeOn(viewSubsScheduler)

    // A participant whose userId equals its inviterId is counted as the creator, and the last such
    // participant wins. Everyone else goes into the list. For example, (1, inviter 1) and (2,
    // inviter 1) give creator 1 and the list [2].
    override fun getStartChatViewState(): Flowable<StartChatViewState> =
        getChat(peer).map { chat ->
            val participantIds = mutableListOf<Long>()
            var creatorId: Long? = null

            for (participant in chat.participants) {
                when (participant.userId) {
                    participant.inviterId -> creatorId = participant.userId
                    else -> participantIds.add(participant.userId)
                }
            }
            StartChatViewState(creatorId, participantIds)
        }.observeOn(viewSubsScheduler)

    override fun getStartWithNotFriendViewState(): Flowable<StartWithNotFriendViewState> =
        getChat(peer)
            .map(this::getDialogOpponentId)
            .flatMap(this::getUser)
            .map { user ->
                val labelText = L10n.localizeSex("chat_not_friend_text", user.sex, user.nick)
                StartWithNotFriendViewState(labelText, user.deleted)
            }.observeOn(viewSubsScheduler)

    override fun getBookmarkState(item: ReadBookmarkChatItem): Flowable<BookmarkViewState> =
        getChat(peer).map { chat ->
            val visibility = (!chat.dialog || !item.afterIncoming).toVisibility()
            BookmarkViewState(item.userIds.toList(), visibility)
        }.observeOn(viewSubsScheduler)

    override fun getUserEventText(item: UserChangeChatItem): Flowable<String> =
        getUser(item.userId).map { user ->
            val key = if (item.added) "chat_participant_add_sex" else "chat_participant_leave_sex"
            L10n.localizeSex(key, user.sex)
        }

    // Emits once, with the localized label followed by the new title in quotes.
    override fun getTitleUpdateEventText(item: TitleUpdateChatItem): Flowable<String> =
        Flowable.just("${L10n.localize("chat_title")}: \"${item.title}\"")

    // Shows the cost of the first vote service. The button is GONE when the flow is empty, either
    // because config disabled that answer or because billing has no vote service.
    override fun getVoteAnswerViewState(positive: Boolean): Flowable<VoteViewState> =
        votePaidServiceForAnswer(positive)
            .take(1)
            .map { service -> VoteViewState(View.VISIBLE, service.cost.toString()) }
            .defaultIfEmpty(VoteViewState(View.GONE))
            .observeOn(viewSubsScheduler)
            ?: Flowable.empty()

    // When the vote config is missing, both answers are allowed. When it is present, its positive
    // or negative flag decides.
    private fun votePaidServiceForAnswer(positive: Boolean): Flowable<PaidService> {
        val config = voteConfig()
        if (config != null) {
            if (positive && !config.positive_enabled) {
                return Flowable.empty()
            }
            if (!positive && !config.negative_enabled) {
                return Flowable.empty()
            }
        }
        return getPaidServiceFlow(PaidService.Type.VOTE.code)
    }

    private fun voteConfig(): VoteConfig? =
        configRepository.getJson(Config.VOTE_ANSWER, VoteConfig::class.java)

    // Returns GONE at once without a PRESENT service. Otherwise it takes the opponent's first user
    // emission and gets a present list for the answer and the opponent's sex, or an empty list
    // without config. An empty list gives GONE. Otherwise the index is the absolute server time,
    // as an Int, modulo the list size. For example, 1003 with four ids picks index 3.
    override fun getPresentAnswerViewState(positive: Boolean): Flowable<PresentViewState> {
        val paidService = billingUseCases.getPaidService(PaidService.Type.PRESENT)
            ?: return Flowable.just(PresentViewState(View.GONE))
        return takeOneChat(peer)
            .map(this::getDialogOpponentId)
            .flatMap { opponentId -> getUser(opponentId).take(1) }
            .map { voteConfig()?.getList(positive, it.sex) ?: listOf() }
            .withLatestFrom(Flowable.just(paidService)) { presentsIds: List<Long>, service: PaidService? ->
                if (presentsIds.isEmpty()) return@withLatestFrom PresentViewState(View.GONE)
                // the shown present varies with the server time
                val presentId = presentsIds[abs(dateUseCases.getServerTime().toInt()) % presentsIds.size]
                PresentViewState(View.VISIBLE, service?.cost.toString(), presentId)
            }.observeOn(viewSubsScheduler)
    }

    // Wraps the optional service as a one-item flow or an empty flow, which
    // votePaidServiceForAnswer relies on.
    private fun getPaidServiceFlow(paidService: String): Flowable<PaidService> =
        billingUseCases.getPaidService(paidService)?.let { Flowable.just(it) } ?: Flowable.empty()

    // Splits each event into its typing and recording values for the view state.
    override fun getTypingViewState(): Flowable<TypingRecordingViewState> =
        messagesUseCases
            .getTypingRecordingEvents(peer)
            .map { (typing, recording) -> TypingRecordingViewState(typing, recording) }
            .observeOn(viewSubsScheduler)

    // The start text is pluralized by the ghost message TTL converted to Int, and the end text
    // takes no number.
    override fun getGhostInfo(item: GhostModeItem): String =
        if (item.start) {
            L10n.localizePlural("ghost_mode_start", messagesUseCases.getGhostMessageTTL().toInt())
        } else {
            L10n.localize("ghost_mode_end")
        }

    private fun getDialogOpponentId(chat: Chat): Long? =
        chatParticipantsUseCases.getDialogOpponentId(chat)

    // A null gift id, or an opponent id of 0L from withOpponent, sends nothing. Purchases use
    // PurchaseType.FOR_COINS.
    override fun clickOnSendGift(giftId: Long?, source: String, confirm: Boolean) {
        giftId ?: return
        withOpponent { opponentId ->
            if (opponentId == 0L) {
                return@withOpponent
            }
            view?.getLifecycleActivity()?.let { activity ->
                billingNavigator.sendGift(activity, TAG, opponentId, giftId, confirm, PurchaseType.FOR_COINS, source)
                    .doOnError(::handleThrowable)
                    .onErrorComplete()
                    .subscribe()
                    .let(onCreateViewSubscription::add)
            }
        }
    }

    // Same purchase check as clickOnSticker, but a purchased sticker is sent at once and the
    // subscription goes into onStartViewSubscription.
    override fun clickOnSendSticker(stickerId: Long, source: String) {
        stickersUseCases
            .getCategoryForSticker(stickerId)
            .subscribeWithLogError { category ->
                if (category.purchased) {
                    sendingPresenter.sendSticker(stickerId)
                } else {
                    stickerNavigator.purchaseStickerPack(view?.getLifecycleActivity(), category.id, source)
                }
            }
            .let(onStartViewSubscription::add)
    }

    override fun showMessageSettings() {
        view?.getLifecycleActivity()?.let { activity ->
            systemSettingsNavigator.showMessageSettings(activity)
        }
    }

    override fun clickOnShowGiftStore(source: String) {
        withOpponent { opponentId ->
            view?.getLifecycleActivity()?.let { activity ->
                giftNavigator.showGiftMarket(activity, opponentId, source)
            }
        }
    }

    override fun showPaymentNotAvailable() {
        view?.getLifecycleActivity()?.let { activity ->
            commonNavigator.showInfoUi(
                activity,
                L10n.localize("ok"),
                L10n.localize("error"),
                L10n.localize("oops_payments_not_available")
            )
        }
    }

    // Runs the block with the first chat's dialog opponent id on the UI thread, using 0L when
    // there is none. Callers decide whether 0L is acceptable.
    private fun withOpponent(block: (Long) -> Unit) {
        takeOneChat(peer)
            .map { chat -> getDialogOpponentId(chat) ?: 0L }
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { opponentId -> block(opponentId) }
            .let(onStartViewSubscription::add)
    }

    // Runs the block with the first emitted chat on the UI thread, tied to
    // onStartViewSubscription.
    private fun withChat(block: (Chat) -> Unit) {
        takeOneChat(peer)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { chat -> block(chat) }
            .let(onStartViewSubscription::add)
    }

    // Errors from the compliment purchase are passed to handleThrowable and then completed, like
    // the other billing calls.
    override fun purchaseCompliments() {
        view?.getLifecycleActivity()?.let { activity ->
            billingNavigator.purchaseCompliments(activity, TAG, "chat.keyboard")
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe()
                .let(onCreateViewSubscription::add)
        }
    }

    // Called once read permission arrives, so photos withheld in onCreate are sent now.
    override fun readStorageGranted() {
        sendPhotos()
    }

    // Needs a live activity. Each URI is sent as a PHOTO media item, then the list is cleared so
    // repeat calls send nothing.
    private fun sendPhotos() {
        if (view?.getLifecycleActivity() == null) {
            return
        }
        photoUriList?.forEach { uri ->
            val media = IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.PHOTO, uri = uri)
            sendingPresenter.sendMedia(media)
        }
        photoUriList = null
    }

    // Reads the saved draft from the first chat emission and puts it into the input on the UI
    // thread.
    private fun loadSavedMessageText() {
        takeOneChat(peer)
            .map(messagesUseCases::getSavedMessageText)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { text -> view?.setMessageText(text) }
            .let(onStartViewSubscription::add)
    }

    // With no view, or no entered text, nothing is saved. Otherwise it waits for the first chat
    // that passes realChat, saves the text to it, and then forces a chat list update for this
    // peer.
    private fun saveEnteredText() {
        val text = view?.getEnteredText() ?: return
        getChat(peer)
            .filter(Chat::realChat)
            .firstElement()
            .flatMap { chat ->
                messagesUseCases.saveMessageText(chat, text).toMaybe()
            }
            .subscribeWithLogError { chatsListUseCases.forceChatListUpdate(peer) }
            .let(onCreatePresenterSubscription::add)
    }

    // An inactive message gives fixed "over" text with no open action. Otherwise the stream counts
    // as finished when either the finished flag is set or stop is above 0. Each combined emission
    // loads the first streamer's user once to build the text.
    override fun getStreamViewText(message: VideoStreamMessage): Flowable<ShareStreamViewState> {
        if (!message.active) {
            val streamInactiveViewState =
                ShareStreamViewState(L10n.localize("streaming_is_over"), showOpenAction = false)
            return Flowable.just(streamInactiveViewState)
        }
        return Flowable.combineLatest(
            videoStreamUseCases.getStreamInfoFlow(message.mediaId),
            videoStreamUseCases.isStreamFinishedFlow(message.mediaId)
        ) { streamInfo: StreamInfo, isFinished: Boolean ->
            streamInfo to (isFinished || streamInfo.stop > 0)
        }.subscribeOn(Schedulers.io()).flatMap { (streamInfo, isFinished) ->
            userUseCases
                .getLoadedSharedUserObserver(streamInfo.streamersIds.first())
                .take(1)
                .map { user -> user to isFinished }
        }.map { (user, isFinished) ->
            ShareStreamViewState(
                getShareStreamText(user, isFinished),
                user,
                showOpenAction = !isFinished
            )
        }
    }

    // The finished text takes priority. Without a user, a loading text is shown. Otherwise the
    // streamer text is rendered with smiles and returned as a plain String.
    private fun getShareStreamText(user: User?, isFinished: Boolean): String {
        if (isFinished) {
            return L10n.localize("streaming_is_over")
        }
        return if (user == null) {
            L10n.localize("streaming_loading_stream")
        } else {
            val text = L10n.localizeSex("streaming_user_is_streaming", user.sex, user.nick)
            spannableBuilder.build(arrayOf(text), arrayOf(IRichTextInteractor.BuildType.SMILES)).toString()
        }
    }

    override fun clickOnShareStream(streamId: Long) {
        view?.getLifecycleActivity()?.let { activity ->
            openStreamNavigator.openVideoStreamMessage(activity, streamId)
        }
    }

    // Nothing happens when the message has no link or no activity is available.
    override fun clickOnLink(message: TextMessage) {
        view?.getLifecycleActivity()?.let { activity ->
            message.link?.let { link -> linkNavigator.handleLink(activity, link) }
        }
    }

    // Used by getViewType to choose between incoming and outgoing layouts.
    override fun isIncomeMessage(message: IMessage): Boolean =
        messagesUseCases.isIncomeMessage(message)

    // Web URLs are linked only for senders who are not usual users, matching the URL handling in
    // getMessageText.
    override fun parseUrlIfNeed(view: TextView, message: IMessage) {
        if (!userUseCases.isUsualUser(message.senderId)) {
            LinkifyCompat.addLinks(view, Linkify.WEB_URLS)
        }
    }
}
