/*
 * Sends photo, video and audio messages to a chat peer. Each send builds a local media message
 * from a fake id and the server time, opens the file as a stream and hands it to a MediaUploader,
 * which sends it in chunks through server requests. Photos are compressed first and emit
 * PREPROCESSING states, and their upload starts only after compression completes. Videos whose
 * duration falls outside the configured bounds are rejected. While an upload runs, its uploader is
 * registered under every message it emitted, so pause, resume and cancel can find it. Chunk
 * responses for user peers publish peer/chat id pairs on pairingInfo.
 */
package drug.vokrug.messaging.chat.data

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore

import com.lannetia.stat.domain.IStatUseCases

import drug.vokrug.FilePickUtils
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases
import drug.vokrug.image.IMemoryManager
import drug.vokrug.image.ImageCompressorConfig
import drug.vokrug.imageloader.IImageCompressUseCases
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.data.chats.serverParam
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.video.VideoMessagesConfig
import drug.vokrug.repeatLastElementBeforeComplete
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.stats.Statistics

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

class MediaDataSource @Inject constructor(
    private val context: Context,
    private val serverDataSource: IServerDataSource,
    private val fakeIdUseCases: IFakeIdUseCases,
    private val configUseCases: IConfigUseCases,
    private val timeUseCases: IDateTimeUseCases,
    private val memoryManager: IMemoryManager,
    private val compressImagesUseCases: IImageCompressUseCases,
    private val statUseCases: IStatUseCases
) {

    companion object {
        /**
         * The same command code is used both to listen for media notifications and to send every
         * upload chunk request.
         */
        private const val MEDIA_MESSAGE = 137
    }

    /**
     * Created once, at construction, and shared by every getMediaNotifications call, which only
     * filters it.
     */
    private val mediaNotifications = serverDataSource.listen(MEDIA_MESSAGE)
    /**
     * A PublishProcessor does not replay, so subscribers to pairingInfo see only the pairs emitted
     * after they subscribe.
     */
    private val pairingProcessor = PublishProcessor.create<Pair<Long, Long>>()

    val pairingInfo: Flowable<Pair<Long, Long>> = pairingProcessor

    /**
     * A concurrent map, because entries are added in doOnNext and removed in doFinally on the
     * upload's threads, while pause, resume and cancel read the map from their callers' threads.
     */
    private val activeUploaders: MutableMap<IMediaMessage, MediaUploader> = ConcurrentHashMap()

    /**
     * An unsupported media type yields one ERROR_UNSUPPORTED_FILE state with no message, no media
     * id and no upload.
     */
    fun sendMedia(media: SendableMedia, peer: ChatPeer, senderId: Long, ttl: Long): Flowable<SendingMediaState> {
        return when (media.type) {
            IMediaCollectionProvider.Media.Type.VIDEO -> sendVideoMessage(media.uri, peer, senderId, ttl)
            IMediaCollectionProvider.Media.Type.AUDIO -> sendAudioMessage(media.uri, peer, senderId, ttl)
            IMediaCollectionProvider.Media.Type.PHOTO -> sendPhotoMessage(media.uri, peer, senderId, ttl)
            else -> Flowable.just(SendingMediaState(SendingMediaState.State.ERROR_UNSUPPORTED_FILE, null, 0, null, null, false))
        }
    }

    private fun sendPhotoMessage(uri: Uri, peer: ChatPeer, senderId: Long, ttl: Long): Flowable<SendingMediaState> {
        val compressorConfig = configUseCases.getJson(Config.IMAGE_COMPRESSION, ImageCompressorConfig::class.java)
        // Each value comes from the JSON compression config when that config, its message section
        // and the field are all present; otherwise it falls back to the separate int key.
        val quality = compressorConfig?.message?.quality ?: configUseCases.getInt(Config.PHOTO_MESSAGE_QUALITY)
        val maxImageSizeInPixels = compressorConfig?.message?.width ?: configUseCases.getInt(Config.PHOTO_MESSAGE_MAX_WIDTH)
        // The thumbnail bound comes from a dimension resource, so it is in device pixels and
        // scales with screen density.
        val thumbnailSizeInPixels = context.resources.getDimensionPixelSize(R.dimen.photo_message_max_size)
        // Width and height start at 0 and are filled in later by copying the message with the
        // dimensions that compression reports.
        val message = createMessage { id, time, extraId ->
            PhotoMessage(
                mediaId = id,
                senderId = senderId,
                time = time,
                messagesTtl = ttl,
                id = extraId,
                mediaAvailable = true,
                height = 0L,
                width = 0L
            )
        }

        // The stream is opened when sendPhotoMessage is called, not when the returned Flowable is
        // subscribed.
        val stream = FilePickUtils.getStream(uri, context)
        // The same limit is passed for width and height, so the image is bounded by a square box
        // of maxImageSizeInPixels on each side; the thumbnail is bounded the same way.
        val compressedImageFlowable = compressImage(
                context,
                stream,
                context.cacheDir,
                quality,
                maxImageSizeInPixels,
                maxImageSizeInPixels,
                thumbnailSizeInPixels,
                thumbnailSizeInPixels,
                compressImagesUseCases,
                memoryManager
        ).map { processingState ->
            Pair(processingState, SendingMediaState(
                SendingMediaState.State.PREPROCESSING,
                processingState.thumbnail,
                0,
                message.copy(width = processingState.width.toLong(), height = processingState.height.toLong()),
                message.mediaId,
                false
            ))
        }.repeatLastElementBeforeComplete()


        // Only the repeated last element (second == true) starts the upload of the processed image
        return compressedImageFlowable
                .flatMap { (processingAndSendingMediaState, second) ->
                    if (!second) {
                        // Intermediate compression states are forwarded as they are, each carrying
                        // the message copy that holds the current dimensions.
                        Flowable.just(processingAndSendingMediaState!!.second)
                    } else {
                        val processingState = processingAndSendingMediaState?.first
                        // If compression produced no processed stream, nothing is uploaded and the
                        // result completes after the preprocessing states.
                        processingState?.processedStream?.let {
                            sendMediaMessage(
                                it,
                                processingState.thumbnail,
                                peer,
                                processingAndSendingMediaState.second.message!!
                            )
                        } ?: Flowable.empty()
                    }
                }
            .subscribeOn(Schedulers.computation())
            .share()
    }

    private fun sendVideoMessage(uri: Uri, peer: ChatPeer, senderId: Long, ttl: Long): Flowable<SendingMediaState> {
        // A failure to build the thumbnail is logged and treated as null; the video is still sent
        // without a thumbnail.
        val thumbnail = try {
            ThumbnailUtils.createVideoThumbnail(uri.path ?: "", MediaStore.Video.Thumbnails.MINI_KIND)
        } catch (e: Exception) {
            CrashCollector.logException(e)
            null
        }
        if (thumbnail == null) {
            statUseCases.reportEvent("SendMedia", "video thumbnail is null")
        }
        val mediaDuration = getMediaDuration(uri)
        // The duration check runs only when the video config exists. For example, with minDuration
        // 1000 and an unreadable file that gives duration 0, 0 < 1000 and the single error state
        // is returned.
        configUseCases.getJson(Config.VIDEO_MESSAGES, VideoMessagesConfig::class.java)?.let { config ->
            if (mediaDuration < config.minDuration || mediaDuration > config.maxDuration)
                return Flowable.just(SendingMediaState(SendingMediaState.State.ERROR_UNSUPPORTED_FILE, thumbnail, 0, null, null, false))
        }
        // This try catches only exceptions thrown synchronously while opening the stream or
        // building the uploader; errors that the returned Flowable emits later pass through it.
        return try {
            sendMediaMessage(
                    FilePickUtils.getStream(uri, context),
                    thumbnail,
                    peer,
                    createMessage { id, time, extraId ->
                        VideoMessage(
                                mediaId = id,
                                senderId = senderId,
                                time = time,
                                messagesTtl = ttl,
                                id = extraId,
                                mediaAvailable = true,
                                duration = mediaDuration,
                                watched = true
                        )
                    }
            )
        } catch (e: Exception) {
            Statistics.userAction("attach.send.video_not_found")
            CrashCollector.logException(e)
            Flowable.just(SendingMediaState(SendingMediaState.State.ERROR_UNSUPPORTED_FILE, thumbnail, 0, null, null, false))
        }
    }

    /**
     * Uses a fresh retriever each time and always releases it in finally. A missing duration key
     * or any exception gives 0 rather than an error.
     */
    private fun getMediaDuration(uri: Uri) = MediaMetadataRetriever().run {
            try {
                setDataSource(context, uri)
                val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                duration?.toLong() ?: 0L
            } catch (ignore: Exception) {
                0L
            } finally {
                release()
            }
        }

    /**
     * Audio has no duration bounds check and no thumbnail, unlike video.
     */
    private fun sendAudioMessage(uri: Uri, peer: ChatPeer, senderId: Long, ttl: Long): Flowable<SendingMediaState> {
        val mediaDuration = getMediaDuration(uri)
        return try {
            sendMediaMessage(
                    FilePickUtils.getStream(uri, context),
                    null,
                    peer,
                    createMessage { id, time, extraId ->
                        AudioMessage(
                                mediaId = id,
                                senderId = senderId,
                                time = time,
                                messagesTtl = ttl,
                                id = extraId,
                                mediaAvailable = true,
                                duration = mediaDuration,
                                listened = true
                        )
                    }
            )
        } catch (e: Exception) {
            Statistics.userAction("attach.send.video_not_found")
            CrashCollector.logException(e)
            Flowable.just(SendingMediaState(SendingMediaState.State.ERROR_UNSUPPORTED_FILE, null, 0, null, null, false))
        }
    }

    /**
     * The same fake id is passed as both the media id and the extra id, so a new message carries
     * one local id in both fields.
     */
    private fun <T: IMediaMessage> createMessage(
            messageCreator: (id: Long, time: Long, extraId: Long) -> T
    ): T {
        val id = fakeIdUseCases.getId()
        val time = timeUseCases.getServerTime()
        return messageCreator(id, time, id)

    }

    private fun sendMediaMessage(
            stream: InputStream,
            thumbnail: Bitmap?,
            peer: ChatPeer,
            message: IMediaMessage
    ): Flowable<SendingMediaState> {
        // A new uploader is built for every send, and its retry limit and chunk size are read from
        // config at that moment.
        val uploader = MediaUploader(
                this,
                getChunkSender(peer, message),
                context,
                configUseCases.getInt(Config.UPLOAD_PHOTO_MAX_ATTEMPTS_KEY),
                configUseCases.getInt(Config.UPLOAD_PHOTO_CHUNK_SIZE_KEY)
        )

        // The START_UPLOADING state is added with startWith after doOnNext, so it does not
        // register the uploader. pause, resume and cancel find the upload only after the uploader
        // emits its first state. share() lets several subscribers observe one upload instead of
        // starting another.
        return uploader
                .startUpload(stream)
                .map {
                    // When the uploader supplies a final message, it replaces the local one in
                    // every later state.
                    SendingMediaState(
                            it.state,
                            thumbnail,
                            it.percent,
                            it.finalMessage ?: message,
                            it.mediaId,
                            it.pausable
                    )
                }
                .doOnNext {
                    // Every message this uploader has emitted, including a final message that
                    // replaces the original, is mapped to it. Pause, resume and cancel then work
                    // with whichever copy the caller holds. On termination or disposal, every key
                    // that points to this uploader is removed.
                    it.message?.let { message ->
                        activeUploaders[message] = uploader
                    }
                }
                .doFinally { activeUploaders.filterValues { it == uploader }.forEach { activeUploaders.remove(it.key) } }
                .startWith(SendingMediaState(
                    SendingMediaState.State.START_UPLOADING,
                    thumbnail,
                    0,
                    message,
                    message.mediaId,
                    true
                ))
                .share()
    }

    /**
     * Each upload gets its own chunk sender, so the media id it remembers is never shared between
     * uploads.
     */
    private fun getChunkSender(peer: ChatPeer, message: IMediaMessage): IChunkSender {
        return object: IChunkSender {
            /**
             * Null for the first chunk; each successful response then replaces it with the
             * server's value, which is sent with the next chunk.
             */
            var mediaId: Long? = null

            override fun send(currentChunk: Int, chunkCount: Int, data: ByteArray): Maybe<Pair<ChunkResult, Long?>> {
                // The arguments are the chunk index, the chunk count and the message time, then
                // the remembered media id and the chunk bytes.
                return serverDataSource.request(MEDIA_MESSAGE,
                        peer.serverParam(),
                        arrayOf(
                                currentChunk.toLong(),
                                chunkCount.toLong(),
                                message.time
                        ),
                        mediaId,
                        data
                ).map { response ->
                    val answerType = (response[0] as Long).toInt()
                    // The response holds the answer type at index 0, a nullable media id at index
                    // 1 and the chat id at index 2.
                    val mediaId = response[1] as Long?
                    val chatId = response[2] as Long
                    if (peer.type == ChatPeer.Type.USER) {
                        // Emitted on every chunk response for a user peer, so one upload can
                        // publish the same pair many times.
                        pairingProcessor.onNext(peer.id to chatId)
                    }
                    // Both the chunk answer and the whole-file answer count as success. Any answer
                    // type not listed maps to ERROR_CHUNK_CORRUPT.
                    when (answerType) {
                        UploadAnswerTypes.CHUNK_UPLOADED.answer -> ChunkResult.SUCCESS
                        UploadAnswerTypes.FILE_UPLOADED.answer -> ChunkResult.SUCCESS
                        UploadAnswerTypes.UNKNOWN_TYPE_ERROR.answer -> ChunkResult.ERROR_UNSUPPORTED_FILE_TYPE
                        UploadAnswerTypes.TOO_BIG_FILE_ERROR.answer -> ChunkResult.ERROR_UNSUPPORTED_FILE_TYPE
                        UploadAnswerTypes.IGNORE_OR_SPAM_ERROR.answer -> ChunkResult.ERROR_IGNORE
                        UploadAnswerTypes.PRIVACY_ERROR.answer -> ChunkResult.ERROR_PRIVACY_VIOLATION
                        else -> ChunkResult.ERROR_CHUNK_CORRUPT
                    } to mediaId
                }.doOnSuccess { (_, mediaid) ->
                    this.mediaId = mediaid
                }.onErrorResumeNext { error: Throwable ->
                    if (error is DgvgCommandTimeoutException) {
                        // A timeout becomes a connection result instead of an error. doOnSuccess
                        // runs before this point, so the remembered media id is not reset to null.
                        Maybe.just(ChunkResult.ERROR_CONNECTION to null)
                    } else {
                        // Any other error is passed on to the uploader unchanged.
                        Maybe.error(error)
                    }
                }
            }

        }
    }

    /**
     * Keeps only notifications whose element at index 1 is a Long equal to mediaId; entries of any
     * other type there are dropped.
     */
    fun getMediaNotifications(mediaId: Long): Flowable<Array<Any>> {
        return mediaNotifications.filter {
            val longs = it[1]
            longs is Long && mediaId == longs
        }
    }

    /**
     * Returns null when no uploader is registered for this message, for example before the
     * uploader's first state or after the upload has terminated.
     */
    fun pauseUploading(message: IMediaMessage): Unit? {
        return activeUploaders[message]?.pause()
    }

    /**
     * Returns null, as pause does, when the message has no registered uploader.
     */
    fun resumeUploading(message: IMediaMessage): Unit? {
        return activeUploaders[message]?.resume()
    }

    /**
     * Returns null when the message has no registered uploader; otherwise the uploader handles the
     * cancel.
     */
    fun cancelUploading(message: IMediaMessage): Unit? {
        return activeUploaders[message]?.cancelUpload()
    }

}
