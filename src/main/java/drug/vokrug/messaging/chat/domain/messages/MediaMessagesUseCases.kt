/*
 * Coordinates chat media messages: it sends media through the sending repository, forwards upload
 * controls and audio playback commands, and builds observable display state for audio and photo or
 * video messages. On construction it subscribes to pairing info, and it keeps that subscription in
 * a composite for the life of the instance. Sending first resolves the chat for the peer, so that
 * its message TTL and the current user id reach the repository. Audio state comes either from a
 * one-off snapshot of cached file data or from live player events. Media preview state combines
 * the block flag with image loading, and may also store received photos to the gallery.
 */
package drug.vokrug.messaging.chat.domain.messages

import android.content.Context
import android.graphics.Bitmap
import androidx.preference.PreferenceManager
import drug.vokrug.handleThrowable
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.IAudioMessages
import drug.vokrug.messaging.chat.data.messages.remote.ISendingMediaMessagesRepo
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.AudioMessageState
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.MediaImageState
import drug.vokrug.messaging.chat.domain.MediaMessageState
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.runAfterDelay
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MediaMessagesUseCases @Inject constructor(
    private val sendingMediaMessagesRepo: ISendingMediaMessagesRepo,
    private val conversationUseCases: IConversationUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val messagesUseCases: IMessagesUseCases,
    private val userUseCases: IUserUseCases,
    private val imageUseCases: ImageUseCases,
    private val audioMessages: IAudioMessages,
    private val context: Context
) {

    /**
     * Holds the pairing subscription made in init; nothing else is added to it.
     */
    private val composite = CompositeDisposable()

    init {
        // Each emitted (temporaryId, chatId) pair is handed to
        // conversationUseCases.connectPeerMaps as it arrives. An error is passed to
        // handleThrowable and ends this subscription, so later pairings are no longer connected.
        composite.add(sendingMediaMessagesRepo.getPairingInfo()
                .subscribe({ (temporaryId, chatId) ->
                    conversationUseCases.connectPeerMaps(temporaryId, chatId)
                }, { handleThrowable(it) }))
    }

    /**
     * The chat's messagesTtl and replaceMessage (as a callback) go to the repository. The filter
     * drops states whose fourth or fifth component (message, mediaId) is still null. share() lets
     * several subscribers reuse one upstream send while at least one of them is subscribed.
     */
    fun sendMedia(peer: ChatPeer, sendableMedia: SendableMedia): Flowable<SendingMediaState> =
            chatsUseCases.takeOneChat(peer)
                    .flatMap { chat ->
                        sendingMediaMessagesRepo.sendMedia(sendableMedia, peer, userUseCases.currentUserId, chat.messagesTtl, conversationUseCases::replaceMessage)
                    }
                    .filter { (_, _, _, message, mediaId) ->
                        message != null && mediaId != null
                    }
                    .share()

    /**
     * Returns whatever the repository gives, which may be null when it has no state for this
     * message.
     */
    fun mediaMessageState(message: IMediaMessage): Flowable<SendingMediaState>? {
        return sendingMediaMessagesRepo.getSendingMediaState(message)
    }

    fun pauseUploading(message: IMediaMessage) {
        sendingMediaMessagesRepo.pauseUploading(message)
    }

    fun cancelUploading(message: IMediaMessage) {
        sendingMediaMessagesRepo.cancelUploading(message)
    }

    fun resumeUploading(message: IMediaMessage) {
        sendingMediaMessagesRepo.resumeUploading(message)
    }

    fun loadAudio(message: AudioMessage) {
        audioMessages.loadAudio(message.mediaId)
    }

    fun playAudio(peer: ChatPeer, message: AudioMessage, position: Int) {
        audioMessages.play(message.mediaId, position)
        // Playing also marks the message as listened for this peer, every time playback starts.
        conversationUseCases.markAudioMessageListened(peer, message)
    }

    fun pauseAudio(message: AudioMessage) {
        audioMessages.pause(message.mediaId)
    }

    fun pauseAudio() {
        audioMessages.pause()
    }

    fun seekAudio(message: AudioMessage, position: Int) {
        // The position is a percentage of the duration. For example, duration 30000 with position
        // 25 seeks to 30000*25/100 = 7500.
        audioMessages.seekTo(message.mediaId, (message.duration * position / 100).toInt())
    }

    fun getAudioVolumeLow(): BehaviorProcessor<Boolean> = audioMessages.lowVolumeStream

    fun getAudioState(message: AudioMessage): Flowable<AudioMessageState> {
        val observer = audioMessages.getObserver(message.mediaId)
        // With no live observer, a single paused snapshot is built from stored data. Download
        // progress is 100 if the complete file is present and 0 otherwise, and the last known
        // playing position is kept.
        return if (observer == null) {
            val complete = audioMessages.hasCompleteFile(message.mediaId)
            val playingPosition = audioMessages.getPlayingPosition(message.mediaId)
            val messageState = AudioMessageState(
                    AudioMessageState.State.TYPE_PAUSED,
                    if (complete) 100 else 0,
                    playingPosition,
                    message.duration)
            Flowable.just(messageState)
        } else {
            // scan compares each event with the previously emitted one, so a DOWNLOADED event that
            // follows PLAYING or PLAYING_WHILE_DOWNLOADING is re-typed as PLAYING. The first event
            // passes unchanged. When the observer completes, a final paused state is appended with
            // 100% downloaded, position 0 and the message's duration.
            observer
                    // a download finishing during playback keeps the playing state
                    .scan { previous, next ->
                        if ((previous.type == IAudioMessages.AudioEvent.TYPE_PLAYING || previous.type == IAudioMessages.AudioEvent.TYPE_PLAYING_WHILE_DOWNLOADING)
                                && next.type == IAudioMessages.AudioEvent.TYPE_DOWNLOADED) {
                            next.copy(type = IAudioMessages.AudioEvent.TYPE_PLAYING)
                        } else {
                            next
                        }
                    }
                    .map {
                        val state = when (it.type) {
                            IAudioMessages.AudioEvent.TYPE_DOWNLOAD_PROCESS -> AudioMessageState.State.TYPE_DOWNLOAD_PROCESS
                            IAudioMessages.AudioEvent.TYPE_DOWNLOADED -> AudioMessageState.State.TYPE_PAUSED
                            IAudioMessages.AudioEvent.TYPE_DOWNLOAD_FAILED -> AudioMessageState.State.TYPE_DOWNLOAD_FAILED
                            IAudioMessages.AudioEvent.TYPE_PLAYING_WHILE_DOWNLOADING -> AudioMessageState.State.TYPE_PLAYING_WHILE_DOWNLOADING
                            IAudioMessages.AudioEvent.TYPE_PLAYING -> AudioMessageState.State.TYPE_PLAYING
                            IAudioMessages.AudioEvent.TYPE_PAUSED -> AudioMessageState.State.TYPE_PAUSED
                            else -> AudioMessageState.State.TYPE_PAUSED
                        }
                        // An event duration of 0 or less falls back to the duration stored in the
                        // message.
                        AudioMessageState(state, it.downloadingPercent, it.playingPosition, if (it.duration > 0) it.duration else message.duration)
                    }.concatWith(Flowable.just(AudioMessageState(AudioMessageState.State.TYPE_PAUSED, 100, 0, message.duration)))
        }
    }

    fun getMediaMessageState(peer: ChatPeer, message: IMediaMessage): Flowable<MediaMessageState> {
        // Photos use width/height (1280x720 gives about 1.78); other media use 1.
        val ratio = if (message is PhotoMessage) (message.width / message.height.toFloat()) else 1f
        // Unavailable media yields no image and available=false. Video yields no image but
        // available=true. Photos load through the image loader, and only COMPLETE states pass, so
        // nothing is emitted until the image has loaded.
        val imageStateFlowable = when {
            !message.mediaAvailable -> Flowable.just(MediaImageState({ null }, false, false))
            message is VideoMessage -> Flowable.just(MediaImageState({ null }, true, false))
            else -> imageUseCases.getImage(ImageType.PHOTO_MESSAGE.getRef(message.mediaId), Transformation.NONE, false)
                    .filter { it.state == ImageState.State.COMPLETE }
                    .map { imageState -> MediaImageState({ imageState.image }, true, false) }
        }
        // combineLatest emits only once both the block flag and the image source have emitted,
        // then again on each later change of either; subscription happens on the io scheduler.
        return Flowable.combineLatest(messagesUseCases.blockMediaPreview(peer, message), imageStateFlowable,
                BiFunction<Boolean, MediaImageState, Pair<Boolean, MediaImageState>> { block, image ->
                    Pair(block, image)
                })
                .subscribeOn(Schedulers.io())
                .map { (blockMedia, imageState) ->
                    val (getImage, mediaAvailable, loading) = imageState
                    val image = getImage()
                    when {
                        // Unavailable media reports ratio 0 and no flags, whatever the block
                        // state.
                        !mediaAvailable -> MediaMessageState(null, 0f, false, false, false)
                        image == null -> MediaMessageState(null, ratio, blockMedia, mediaAvailable, loading)
                        else -> {
                            // Runs on each emission that carries an image, so the same photo can
                            // be handed to the gallery save more than once.
                            if (!blockMedia && message.messagesTtl == 0L && message.senderId != userUseCases.currentUserId) {
                                trySaveToGallery(message)
                            }
                            // When previews are blocked, the image is blurred before it is
                            // exposed, and the block flag is passed along.
                            MediaMessageState(if (blockMedia) imageUseCases.blurImage(image) else image, ratio, blockMedia, mediaAvailable, loading)
                        }
                    }
                }
    }

    fun saveAudio(mediaId: Long?, path: String?) {
        audioMessages.saveFile(mediaId, path)
    }

    fun storeImage(ref: ImageReference, bitmap: Bitmap) {
        imageUseCases.storeImage(ref, bitmap)
    }

    private fun trySaveToGallery(message: IMediaMessage) {
        // The preference defaults to true when it has never been set; only photo messages are
        // stored, after runAfterDelay with 1L.
        val save = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("savePhotoMessageToGallery", true)
        if (message is PhotoMessage && save) {
            runAfterDelay(1L) {
                imageUseCases.storeOriginalToGallery(ImageType.PHOTO_MESSAGE.getRef(message.mediaId))
            }
        }
    }
}
