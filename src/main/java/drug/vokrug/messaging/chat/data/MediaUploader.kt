/*
 * Uploads one media stream in fixed-size chunks through IChunkSender and reports progress as
 * UploadingState values on a BehaviorProcessor. startUpload first copies the input into a cache
 * file, then reads chunks from a FileInputStream on that file. Each successful send triggers the
 * next read, so chunks go strictly one after another. The first success supplies a media id, which
 * opens a subscription to mediaDataSource notifications that can deliver the final COMPLETE or an
 * error state. Failed sends reopen the cache file and restart from chunk zero until attemptsCount
 * is exceeded; error paths close the stream, delete the cache file and complete the processor.
 */
package drug.vokrug.messaging.chat.data

import android.content.Context

import com.ralvilin.util.ICollection

import drug.vokrug.utils.IOUtils
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.SendingMediaState

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

/**
 * delay is a total in seconds that is spread evenly over the chunks; zero sends each chunk as soon
 * as it is read.
 */
internal class MediaUploader(private val mediaDataSource: MediaDataSource,
                    private val chunkSender: IChunkSender,
                    context: Context,
                    private val attemptsCount: Int,
                    private val chunkSize: Int,
                    private val delay: Long = 0
) {

    /**
     * Keeps the latest state for late subscribers; once it holds any value, the instance counts as
     * used and startUpload rejects a second call.
     */
    private val uploadingState = BehaviorProcessor.create<UploadingState>()

    /**
     * Cache copy of the input that is reopened for every retry; the hashCode suffix keeps
     * instances from sharing one file.
     */
    private val tmpFile = File(context.getCacheDir(), "uploaderTmpFile" + hashCode())

    /**
     * Checked only before a chunk is read, so a chunk already in flight still finishes.
     */
    private var paused = false
    /**
     * Set by cancelUpload so that late timers, send results and errors are ignored.
     */
    private var canceled = false
    private var uploadStarted = false
    /**
     * Counts failures over the whole upload and is never reset when the upload restarts.
     */
    private var failedAttempts = 0

    private var processingStream: InputStream? = null

    private var disposable: Disposable? = null

    private var totalChunks = 0
    /**
     * Index of the next chunk to issue; reset to zero on each start or restart.
     */
    private var currentChunkToSend = 0

    /**
     * Taken from the first successful chunk result and repeated in later states.
     */
    private var mediaId: Long? = null

    fun startUpload(inputStream: InputStream): Flowable<UploadingState> {
        if(uploadingState.hasValue()) throw IllegalStateException("Create new uploader for every stream")

        // On a copy failure the input is already closed, and the error state is returned at once.
        if(!copyStreamToFile(inputStream)) {
            cleanup(inputStream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
            return uploadingState
        }

        IOUtils.closeQuietly(inputStream)

        // A null stream still reaches cleanup, which then only deletes the cache file.
        val stream = takeNewInputStream(tmpFile)
        if (stream == null) {
            cleanup(stream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
        } else {
            internalStartUpload(stream)
        }

        return uploadingState
    }

    /**
     * The flag stops pending timers and result handlers from sending more chunks after the
     * CANCELED state is emitted.
     */
    fun cancelUpload() {
        canceled = true
        cleanup(processingStream)
        notifyComplete(SendingMediaState.State.CANCELED)
    }

    /**
     * Reading stops at the next chunk, and resume picks up again at currentChunkToSend.
     */
    fun pause() {
        paused = true
        uploadingState.onNext(UploadingState(SendingMediaState.State.PAUSE, getProgressPercent(), null, mediaId, false))
    }

    fun resume() {
        paused = false
        sendChunk()
    }

    private fun getProgressPercent(): Int {
        // This counts the chunks already issued. Example: with totalChunks 4 and
        // currentChunkToSend 2, the result is 2*100/4 = 50.
        return if (totalChunks != 0) (currentChunkToSend * 100 / totalChunks) else 0
    }

    /**
     * Used for the first start and for every retry, so each attempt begins at chunk zero.
     */
    private fun internalStartUpload(stream: FileInputStream) {
        uploadStarted = true
        canceled = false
        processingStream = stream

        val size = processingStream?.let {
            try {
                it.available()
            } catch (e: IOException) {
                CrashCollector.logException(e)
                cleanup(processingStream)
                notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
                // Non-local return leaves internalStartUpload once the error has been reported.
                return
            }
        } ?: 0

        // An empty cache file ends the upload with a stream error.
        if (size != 0) {
            // Ceiling division, e.g. 10 bytes with chunkSize 4 gives 2 + 1 = 3 chunks.
            totalChunks = size / chunkSize + if (size % chunkSize == 0) 0 else 1
            currentChunkToSend = 0
            sendChunk()
        } else {
            cleanup(processingStream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
        }
    }

    private fun cleanup(stream: InputStream?) {
        IOUtils.closeQuietly(stream)
        tmpFile.delete()
    }

    /**
     * Returns null instead of throwing when the file cannot be opened.
     */
    private fun takeNewInputStream(file: File): FileInputStream? {
        return runCatching {
            FileInputStream(file)
        }.getOrNull()
    }

    private fun copyStreamToFile(stream: InputStream): Boolean {
        var outputStream : OutputStream? = null
        try {
            outputStream = FileOutputStream(tmpFile)
            IOUtils.copy(stream, outputStream)
            outputStream.flush()
            return true
        } catch (e: Exception) {
            CrashCollector.logException(e)
            return false
        } finally {
            IOUtils.closeQuietly(outputStream)
            IOUtils.closeQuietly(stream)
        }
    }

    private fun sendChunk() {
        if (paused) return

        try {
            // The last chunk is shorter, e.g. 10 bytes with chunkSize 4 are read as 4, 4 and 2.
            val chunk = ByteArray(processingStream !!.available().coerceAtMost(chunkSize))
            processingStream!!.read(chunk)

            if (delay > 0) {
                // Integer division, e.g. a delay of 10 over 3 chunks waits 3 seconds before each
                // one.
                val chunkDelay = delay / totalChunks
                postponeSendChunkCommand(chunk, chunkDelay)
            } else {
                sendChunkCommand(chunk)
            }
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            cleanup(processingStream)
            notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
        }
    }

    private fun postponeSendChunkCommand(currentChunk: ByteArray, chunkDelay: Long) {
        Single.timer(chunkDelay, TimeUnit.SECONDS)
                .subscribe({ if (!canceled) sendChunkCommand(currentChunk) })
    }

    private fun sendChunkCommand(currentChunk: ByteArray) {
        // The index is incremented when the send is issued, so the result handlers see the index
        // of the next chunk. An error from send is logged and handled as an upload error.
        chunkSender.send(currentChunkToSend++, totalChunks, currentChunk)
            .doOnError { handleThrowable(it); onUploadError() }
            .onErrorComplete()
            .subscribe({
                // On SUCCESS the second element of the pair is cast to the media id.
                when (it.first) {
                    ChunkResult.SUCCESS ->
                        onChunkSendSuccessfully(it.second as Long)

                    ChunkResult.ERROR_CONNECTION,
                    ChunkResult.ERROR_CHUNK_CORRUPT ->
                        onUploadError()

                    ChunkResult.ERROR_UNSUPPORTED_FILE_TYPE ->
                        onUnsupportedFile()

                    ChunkResult.ERROR_IGNORE ->
                        onIgnore()

                    ChunkResult.ERROR_PRIVACY_VIOLATION ->
                        onPrivacyViolation()

                    else -> {}
                }
            })
    }

    private fun onChunkSendSuccessfully(mediaId: Long) {
        if (canceled) return
        this.mediaId = mediaId

        // The notification subscription is opened once, on the first successful chunk.
        if (disposable == null) {
            var notified = false
            disposable = mediaDataSource.getMediaNotifications(mediaId).subscribe({
                notified = true
                // first element is the server-side media status code
                when ((it[0] as Long).toInt()) {
                    // Status 3 emits COMPLETE with the message parsed from element 3; statuses 4,
                    // 6 and 8 end as unsupported, and 7 as ignored.
                    3 -> {
                        val message = parseMessage(it[3] as ICollection)
                        uploadingState.onNext(UploadingState(SendingMediaState.State.COMPLETE, 100, message.second as IMediaMessage, mediaId, false))
                        uploadingState.onComplete()
                    }
                    4,
                    6,
                    8 -> {
                        onUnsupportedFile()
                    }

                    7 -> {
                        onIgnore()
                    }
                }
                // If the notification arrives during subscribe, disposable is still null here, so
                // the flag below disposes it afterwards.
                disposable?.dispose()
            }) { handleThrowable(it) }
            if (notified) disposable?.dispose()
        }

        // With 3 chunks, currentChunkToSend is 3 after the third success, so the upload is
        // finished; needSendToServer is true only when 1 < 2, after the first success.
        val isUploadingFinished = currentChunkToSend >= totalChunks
        val needSendToServer = currentChunkToSend < totalChunks - 1

        val state = when {
            canceled -> SendingMediaState.State.CANCELED
            paused -> SendingMediaState.State.PAUSE
            // currentChunkToSend is 1 only after the first chunk succeeds, so that result is the
            // one reported as approved.
            currentChunkToSend - 1 == 0 -> SendingMediaState.State.APPROVED_BY_SERVER
            else -> SendingMediaState.State.UPLOADING
        }
        uploadingState.onNext(UploadingState(state, getProgressPercent(), null, mediaId, needSendToServer))

        if (isUploadingFinished) {
            // Finishing only releases the stream and cache file; the processor is completed by the
            // notification handler.
            cleanup(processingStream)
        } else {
            sendChunk()
        }

    }

    private fun onUploadError() {
        if (canceled) return

        // Example: with attemptsCount 2, the third failure ends with ERROR_CONNECTION and earlier
        // ones restart from chunk zero.
        failedAttempts++
        if (failedAttempts > attemptsCount) {
            cleanup(processingStream)
            notifyComplete(SendingMediaState.State.ERROR_CONNECTION)
        } else {
            IOUtils.closeQuietly(processingStream)
            val stream = takeNewInputStream(tmpFile)
            if (stream == null) {
                cleanup(stream)
                notifyComplete(SendingMediaState.State.ERROR_STREAM_IO_EXCEPTION)
            } else {
                internalStartUpload(stream)
            }
        }
    }

    private fun onUnsupportedFile() {
        cleanup(processingStream)
        notifyComplete(SendingMediaState.State.ERROR_UNSUPPORTED_FILE)
    }

    private fun onIgnore() {
        cleanup(processingStream)
        notifyComplete(SendingMediaState.State.ERROR_IGNORE)
    }

    private fun onPrivacyViolation() {
        cleanup(processingStream)
        notifyComplete(SendingMediaState.State.ERROR_PRIVACY_VIOLATION)
    }

    /**
     * Terminal states carry progress 0 and no message or media id, and the processor completes
     * after them.
     */
    private fun notifyComplete(state: SendingMediaState.State) {
        disposable?.dispose()
        uploadingState.onNext(UploadingState(state, 0, null, null, false))
        uploadingState.onComplete()
    }
}
