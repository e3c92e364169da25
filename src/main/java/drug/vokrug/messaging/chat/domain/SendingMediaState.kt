/*
 * Snapshot of a media upload: its state, an optional preview bitmap, a percent, the message, the
 * media id and whether pausing is allowed.
 */
package drug.vokrug.messaging.chat.domain

import android.graphics.Bitmap

data class SendingMediaState(
        val state: State, val image: Bitmap?, val percent: Int,
        val message: IMediaMessage?, val mediaId: Long?, val pausable: Boolean) {

    /**
     * The five ERROR_ values are the failures; PAUSE and CANCELED are separate tags.
     */
    enum class State {

        PREPROCESSING,
        START_UPLOADING,
        APPROVED_BY_SERVER,
        UPLOADING,
        COMPLETE,
        PAUSE,
        CANCELED,
        ERROR_CONNECTION,
        ERROR_STREAM_IO_EXCEPTION,
        ERROR_UNSUPPORTED_FILE,
        ERROR_IGNORE,
        ERROR_PRIVACY_VIOLATION
    }
}
