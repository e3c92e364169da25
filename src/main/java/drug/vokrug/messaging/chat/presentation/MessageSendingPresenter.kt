/*
 * Sends messages to one chat peer and reports how each send went. It sends a typing signal while
 * the user types, sends text, sticker, photo, video and audio messages, and turns failure states
 * into localized toasts. It also maps media upload progress into view state for the chat UI.
 * `chatPresenter` must be assigned before `onCreate`, `sendText` or `confirmVideo` run. Every Rx
 * subscription is collected in one `CompositeDisposable`, which `onPresenterDestroy` disposes;
 * that call also shuts down the single-thread executor that runs the typing timer.
 */
package drug.vokrug.messaging.chat.presentation

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.runAfterDelay
import drug.vokrug.config.Config
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases
import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.media.IMediaCollectionProvider.Media
import drug.vokrug.media.IMediaNavigator
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.ConversationUseCasesImpl
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases
import drug.vokrug.messaging.chat.presentation.viewmodel.SendingMediaViewState
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopState
import drug.vokrug.stats.UnifyStatistics

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * `source` is the statistics tag passed with sent messages. `peer` scopes every use-case call to
 * one conversation.
 */
class MessageSendingPresenter @Inject constructor(
        private val peer: ChatPeer,
        private val viewSubsScheduler: Scheduler,
        private val messageUseCases: IMessagesUseCases,
        private val chatsUseCases: IChatsUseCases,
        private val conversationUseCases: IConversationUseCases,
        private val mediaMessagesUseCases: MediaMessagesUseCases,
        private val deviceTrackerUseCases: IDeviceTrackerUseCases,
        private val source: String,
        private val commonNavigator: ICommonNavigator,
        private val mediaNavigator: IMediaNavigator
) {
    companion object {
        /**
         * Both values are read from `Config` once, when the class loads. `CANCEL_TYPING_PERIOD` is
         * used as milliseconds by `runAfterDelay`, and `TYPING_COMMAND_FREQUENCY` is compared
         * against a millisecond difference.
         */
        private val CANCEL_TYPING_PERIOD = Config.CANCEL_TYPING_PERIOD.getLong()
        private val TYPING_COMMAND_FREQUENCY = Config.TYPING_COMMAND_FREQUENCY.getLong()
    }

    /**
     * Accessing this before it is assigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var chatPresenter: ChatPresenter

    /**
     * Time of the last typing=true signal. Starting at 0 lets the first non-empty input send one
     * at once.
     */
    private var lastTimeTypingCommand: Long = 0L
    /**
     * One worker thread backs the scheduler for the typing-cancel timer.
     */
    private var executor = ScheduledThreadPoolExecutor(1)
    /**
     * Starts disposed, so `cancelCancelTyping` reports no pending timer before the first
     * keystroke.
     */
    private var typingDisposable: Disposable = Disposables.disposed()

    private val disposables = CompositeDisposable()
    /**
     * Adapts `commonNavigator` toasts to the private `Toaster` interface used by `showFail`.
     */
    private val navigator: Toaster = object: Toaster {
        override fun showFail(text: String) {
            commonNavigator.showToast(text)
        }
    }

    /**
     * Subscribes to results the media navigator returns for this activity: camera photo, camera
     * video, gallery confirmation and gallery selection. If the view or its activity is null, none
     * of these are subscribed, but sent-message states are still watched and turned into toasts.
     */
    fun onCreate() {
        val activity = chatPresenter.view?.lifecycleActivity
        if (activity != null) {
            handleMedia(mediaNavigator.getSelectCameraPhotoMediaResult(activity))
            handleMedia(mediaNavigator.getSelectCameraVideoMediaResult(activity))
            handleMedia(mediaNavigator.getGalleryConfirmationResult(activity))
            handleSelectFromGallery(mediaNavigator.getSelectGalleryMediaResult(activity))
        }
        disposables.add(messageUseCases.getSentMessageStateFlow(peer)
                .subscribe(this::showMessageError, ::handleThrowable))
    }

    fun onInputTextChanged(text: String) {
        val currentTimeMillis = System.currentTimeMillis()
        // This throttles typing=true signals. With a frequency of 3000, a last signal at 10000 and
        // input at 12000, the gap is 2000, so nothing is sent; input at 13001 sends one. Empty
        // text never sends typing=true but still restarts the cancel timer below.
        if (currentTimeMillis - lastTimeTypingCommand > TYPING_COMMAND_FREQUENCY && text.isNotEmpty()) {
            lastTimeTypingCommand = currentTimeMillis
            creatingMessageStateChange(CreatingMessageState.Type.TEXT, true)
        }
        // Each change disposes the previous timer and starts a new one. typing=false is therefore
        // sent only `CANCEL_TYPING_PERIOD` ms after the last change.
        cancelCancelTyping()
        typingDisposable = runAfterDelay(CANCEL_TYPING_PERIOD, TimeUnit.MILLISECONDS, Schedulers.from(executor)) {
            creatingMessageStateChange(CreatingMessageState.Type.TEXT, false)
        }
    }

    /**
     * Disposes the typing timer and returns true if it had not yet fired, meaning a typing=false
     * signal is still owed.
     */
    private fun cancelCancelTyping(): Boolean {
        val pending = !typingDisposable.isDisposed
        typingDisposable.dispose()
        return pending
    }

    fun creatingMessageStateChange(type: CreatingMessageState.Type, state: Boolean) {
        messageUseCases.messageCreatingStateChange(peer, CreatingMessageState(type, state))
    }

    fun sendText(text: String, retry: Boolean = false) {
        deviceTrackerUseCases.startTrackOnce(TrackerEvent.SEND_MESSAGE)
        // typing=false is sent only when the timer was still pending. If the timer already fired,
        // it already sent that signal.
        if (cancelCancelTyping()) {
            creatingMessageStateChange(CreatingMessageState.Type.TEXT, false)
        }
        // Retries are tagged with a fixed source name instead of the presenter's own `source`.
        val src = if (retry) "MessageActionsDialog" else source
        // The message is sent to the top only when the chat's message-to-top processor is in the
        // `Prepared` state. The statistic is recorded before the send is requested.
        val isMessageToTop = chatPresenter.messageToTopStateProcessor.getValue() == ChatMessageToTopState.Prepared
        if (isMessageToTop) {
            UnifyStatistics.clientSendMessageToTop()
        }
        conversationUseCases.sendTextMessage(peer, text, src, isMessageToTop)
    }

    fun sendSticker(stickerId: Long) {
        // On error, a generic toast is shown on the view scheduler, the throwable is logged, and
        // the stream completes instead of failing. Each emitted send state goes to
        // `showMessageError`.
        val messageFlowable = conversationUseCases.sendStickerMessage(peer, stickerId, source)
                .observeOn(viewSubsScheduler)
                .doOnError { showFail("media_message_failed") }
                .map { it.state }
        disposables.add(messageFlowable
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe(this::showMessageError)
        )
    }

    fun sendMedia(media: Media) {
        // Media without a URI is silently ignored.
        val uri = media.uri ?: return
        // The upload runs on the IO scheduler, and its state updates arrive on the view scheduler.
        val messageFlowable = mediaMessagesUseCases.sendMedia(peer, SendableMedia(uri, media.type))
                .subscribeOn(Schedulers.io())
                .observeOn(viewSubsScheduler)
                .doOnError { showFail("media_message_failed") }

        // Runs for every upload state emission. Errors shown via the toast are also passed to
        // `handleThrowable`.
        disposables += messageFlowable.subscribe({ t ->
            if (t.state == SendingMediaState.State.START_UPLOADING) {
                t.message.let {
                    val type = when(it) {
                        is AudioMessage -> "audio"
                        is VideoMessage -> "video"
                        is PhotoMessage -> "photo"
                        else -> "unknown"
                    }
                    // Send statistics are recorded once uploading starts, with the media kind as a
                    // string and 0 for the numeric argument.
                    conversationUseCases.trackMessageStats(ConversationUseCasesImpl.MessageOperation.SEND, peer, type, 0, source)
                }
            }
            // After server approval, the recorded audio path is saved under the `mediaId`, and
            // video or photo images are stored under the image reference built from `mediaId`.
            if (t.state == SendingMediaState.State.APPROVED_BY_SERVER) {
                t.message.let {
                    when(it) {
                        is AudioMessage -> {
                            mediaMessagesUseCases.saveAudio(t.mediaId, uri.path)
                        }
                        is VideoMessage -> {
                            t.image?.let { image ->
                                mediaMessagesUseCases.storeImage(ImageType.VIDEO_MESSAGE_PREVIEW.getRef(t.mediaId!!), image)
                            }
                        }
                        is PhotoMessage -> {
                            t.image?.let { image ->
                                mediaMessagesUseCases.storeImage(ImageType.PHOTO_MESSAGE.getRef(t.mediaId!!), image)
                            }
                        }
                    }
                }
            }
            // Only a completed upload is handed to `messageUseCases` as a sent message.
            if (t.state == SendingMediaState.State.COMPLETE) {
                messageUseCases.mediaMessageSent(peer, t.message!!)
            }
            // Every state is checked, but non-error states map to an empty key, so they show no
            // toast.
            showMediaError(t.state)
            }, ::handleThrowable)
    }

    /**
     * An empty key means no toast is shown. The mapping functions below use this to skip non-error
     * states.
     */
    private fun showFail(localizationKey: String) {
        if (localizationKey.isNotEmpty()) {
            navigator.showFail(L10n.localize(localizationKey))
        }
    }

    private fun showMessageError(state: SendingMessageState.State) {
        showFail(when (state) {
            SendingMessageState.State.SPAM -> "message_not_sent_spam"
            SendingMessageState.State.IGNORE -> "message_not_sent_ignore"
            // Both states show the same no-user text.
            SendingMessageState.State.NO_USER, SendingMessageState.State.UNKNOWN_ERROR -> "message_not_sent_no_user"
            SendingMessageState.State.WRONG_CHARACTER -> "message_not_sent_wrong_character"
            SendingMessageState.State.NOT_PURCHASED -> "toast_sticker_not_purchased"
            SendingMessageState.State.NOT_ENOUGH_MTT_BALANCE -> "message_to_top_not_enough_balance_error"
            else -> ""
        })
    }

    private fun showMediaError(state: SendingMediaState.State) {
        showFail(when (state) {
            SendingMediaState.State.ERROR_PRIVACY_VIOLATION -> "photo_message_privacy_violation"
            SendingMediaState.State.ERROR_IGNORE -> "message_not_sent_ignore"
            SendingMediaState.State.CANCELED -> "photo_message_uplodaing_canceled"
            SendingMediaState.State.ERROR_CONNECTION, SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION, SendingMediaState.State.ERROR_UNSUPPORTED_FILE -> "media_message_failed"
            else -> ""
        })
    }

    /**
     * Returns null when the use case has no state stream for the message. Each state becomes
     * image, percent, the actions the user may take, and a flag that is true only during
     * `UPLOADING` or `APPROVED_BY_SERVER`. For example, a pausable `UPLOADING` gives [PAUSE] and
     * true, and `PAUSE` gives [RESUME, CANCEL] and false. The `when` has no `else`, so adding a
     * state forces it to be handled here.
     */
    fun processingMessageState(message: IMediaMessage): Flowable<SendingMediaViewState>? {
        return mediaMessagesUseCases.mediaMessageState(message)?.map {
            SendingMediaViewState(it.image, it.percent, when(it.state) {
                SendingMediaState.State.PREPROCESSING, SendingMediaState.State.START_UPLOADING,
                SendingMediaState.State.APPROVED_BY_SERVER, SendingMediaState.State.UPLOADING ->
                    if (it.pausable) listOf(SendingMediaViewState.Action.PAUSE) else emptyList()
                SendingMediaState.State.PAUSE -> listOf(SendingMediaViewState.Action.RESUME, SendingMediaViewState.Action.CANCEL)
                SendingMediaState.State.CANCELED, SendingMediaState.State.COMPLETE, SendingMediaState.State.ERROR_CONNECTION,
                SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION, SendingMediaState.State.ERROR_UNSUPPORTED_FILE,
                SendingMediaState.State.ERROR_PRIVACY_VIOLATION, SendingMediaState.State.ERROR_IGNORE -> emptyList()
            }, it.state in arrayOf(SendingMediaState.State.UPLOADING, SendingMediaState.State.APPROVED_BY_SERVER))
        }?.observeOn(viewSubsScheduler)
    }

    /**
     * The audio is wrapped as an `AUDIO` media item and goes through the same upload path as
     * photos and videos.
     */
    fun sendAudio(uri: Uri, recordTime: Long) {
        sendMedia(Media(Media.Type.AUDIO, uri = uri))
    }

    /**
     * These three methods pass user upload controls straight to the media use cases.
     */
    fun pauseUploading(message: IMediaMessage) {
        mediaMessagesUseCases.pauseUploading(message)
    }

    fun cancelUploading(message: IMediaMessage) {
        mediaMessagesUseCases.cancelUploading(message)
    }

    fun resumeUploading(message: IMediaMessage) {
        mediaMessagesUseCases.resumeUploading(message)
    }

    /**
     * A null activity does nothing. The selection result is routed by media type in
     * `handleSelectFromGallery`.
     */
    fun chooseFromGallery(activity: FragmentActivity?) {
        handleSelectFromGallery(mediaNavigator.selectGalleryMedia(activity ?: return))
    }

    /**
     * Camera results are sent directly without confirmation.
     */
    fun takePhoto(activity: FragmentActivity?) {
        handleMedia(mediaNavigator.selectCameraPhotoMedia(activity ?: return))
    }

    fun takeVideo(activity: FragmentActivity?) {
        handleMedia(mediaNavigator.selectCameraVideoMedia(activity ?: return))
    }

    /**
     * Loads the chat to get its title, then shows the gallery confirmation screen. If the view has
     * no activity, the result is empty and nothing is sent. Confirmed media is sent through
     * `sendMedia`.
     */
    fun confirmVideo(media: Media) {
        disposables += chatsUseCases.takeOneChat(peer)
                .map { chatsUseCases.getChatTitle(it) }
                .flatMapMaybe { chatTitle ->
                    mediaNavigator.showGalleryConfirmation(chatPresenter.view?.lifecycleActivity ?: return@flatMapMaybe Maybe.empty(), media, chatTitle, "")
                }
                .subscribe(this::sendMedia, ::handleThrowable)
    }

    /**
     * The typing timer is not in `disposables`; its executor is shut down here instead.
     */
    fun onPresenterDestroy() {
        disposables.dispose()
        executor.shutdown()
    }

    /**
     * Errors are logged and swallowed, so one failed pick does not break later ones. A picked item
     * is sent at once.
     */
    private fun handleMedia(maybe: Maybe<Media>) {
        disposables += maybe
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe(this::sendMedia)
    }

    /**
     * Gallery videos go through the confirmation screen, photos are sent directly, and other types
     * are ignored.
     */
    private fun handleSelectFromGallery(maybe: Maybe<Media>) {
        disposables += maybe
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { media ->
                    when(media.type) {
                        Media.Type.VIDEO -> confirmVideo(media)
                        Media.Type.PHOTO -> sendMedia(media)
                        else -> {}
                    }
                }
    }

    /**
     * Lets `showFail` show text without depending on `ICommonNavigator` directly.
     */
    private interface Toaster {
        fun showFail(text: String)
    }
}
