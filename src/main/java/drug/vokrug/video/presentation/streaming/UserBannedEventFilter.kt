/*
 * Predicate that keeps only stream info messages whose type is BAN and rejects every other type.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.videostreams.StreamInfoMessage

internal object UserBannedEventFilter : (StreamInfoMessage) -> Boolean {
    override fun invoke(message: StreamInfoMessage): Boolean {
        return message.type == StreamInfoMessage.Type.BAN
    }
}
