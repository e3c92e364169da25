/*
 * Declares the controls over media uploads: starting one with sendMedia, following its state, and
 * pausing, resuming or cancelling it by message.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState
import io.reactivex.Flowable

/**
 * The uploads of photo, video and audio messages and their states.
 */
interface ISendingMediaMessagesRepo {
    /**
     * The result is nullable, so callers must check it before subscribing.
     */
    fun getSendingMediaState(message: IMediaMessage): Flowable<SendingMediaState>?
    fun pauseUploading(message: IMediaMessage)
    fun cancelUploading(message: IMediaMessage)
    fun resumeUploading(message: IMediaMessage)
    fun getPairingInfo(): Flowable<Pair<Long, Long>>
    /**
     * replaceMessage is called back with the peer and two nullable messages, so it must accept
     * null for either one.
     */
    fun sendMedia(
            sendableMedia: SendableMedia,
            peer: ChatPeer,
            senderId: Long,
            ttl: Long,
            replaceMessage: (peer: ChatPeer, currentMessage: IMessage?, replacementMessage: IMessage?) -> Unit
    ): Flowable<SendingMediaState>
}
