/*
 * Tracks media uploads started through mediaDataSource and remembers the latest SendingMediaState
 * seen for each message, so a later caller can rejoin an upload already under way. sendMedia wraps
 * the source stream: each emitted state is stored in sendingMedia and triggers replaceMessage,
 * which swaps the message shown for the peer. When the stream ends, every entry tied to it is
 * removed. Pause, cancel and resume are passed straight to mediaDataSource and change the tracked
 * state only through what the source later emits.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.MediaDataSource
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.SendableMedia
import drug.vokrug.messaging.chat.domain.SendingMediaState

import io.reactivex.Flowable

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

@UserScope
class SendingMediaMessagesRepoImpl @Inject constructor(
        private val mediaDataSource: MediaDataSource
) : ISendingMediaMessagesRepo {

    /**
     * Maps each message to its upload's source stream and the last state seen for it; a
     * ConcurrentHashMap because emissions and lookups may run on different threads.
     */
    private val sendingMedia: MutableMap<IMediaMessage, Pair<Flowable<SendingMediaState>, SendingMediaState>> = ConcurrentHashMap()

    /**
     * Returns null once the upload has terminated or was never started; otherwise the stream
     * replays the cached state first, so a new subscriber sees progress at once.
     */
    override fun getSendingMediaState(message: IMediaMessage): Flowable<SendingMediaState>? {
        val stateInfo = sendingMedia[message]
        return stateInfo?.let { it.first?.startWith(it.second) }
    }

    override fun pauseUploading(message: IMediaMessage) {
        mediaDataSource.pauseUploading(message)
    }

    override fun cancelUploading(message: IMediaMessage) {
        mediaDataSource.cancelUploading(message)
    }

    override fun resumeUploading(message: IMediaMessage) {
        mediaDataSource.resumeUploading(message)
    }

    override fun getPairingInfo(): Flowable<Pair<Long, Long>> {
        return mediaDataSource.pairingInfo
    }

    @Throws(IOException::class)
    override fun sendMedia(sendableMedia: SendableMedia,
                           peer: ChatPeer,
                           senderId: Long,
                           ttl: Long,
                           replaceMessage: (peer: ChatPeer,
                                            currentMessage: IMessage?,
                                            replacementMessage: IMessage?
                                            ) -> Unit): Flowable<SendingMediaState> {
        // The side effects below run only while the returned flowable is subscribed, and once per
        // subscriber.
        val sourceFlowable = mediaDataSource.sendMedia(sendableMedia, peer, senderId, ttl)
        // Holds the message last passed to replaceMessage, so each new state replaces the previous
        // one; e.g. states with m1 then m2 call replaceMessage(peer, null, m1) and then
        // replaceMessage(peer, m1, m2).
        var currentMessage: IMessage? = null
        val flowable = sourceFlowable.doOnError {
            // On failure the message currently shown is replaced with null.
            replaceMessage(peer, currentMessage, null)
        }.doOnNext { state ->
                    val message = state.message
                    if (message != null) {
                        sendingMedia[message] = Pair(sourceFlowable, state)
                    }
                    // Audio messages are shown only on COMPLETE; other media stay shown through
                    // every listed in-progress state.
                    if (message is AudioMessage) {
                        when (state.state) {
                            SendingMediaState.State.COMPLETE ->
                                replaceMessage(peer, currentMessage, message)
                            else ->
                                replaceMessage(peer, currentMessage, null)
                        }
                    } else {
                        when (state.state) {
                            SendingMediaState.State.START_UPLOADING,
                            SendingMediaState.State.PREPROCESSING,
                            SendingMediaState.State.APPROVED_BY_SERVER,
                            SendingMediaState.State.UPLOADING,
                            SendingMediaState.State.PAUSE,
                            SendingMediaState.State.COMPLETE ->
                                replaceMessage(peer, currentMessage, message)
                            else ->
                                replaceMessage(peer, currentMessage, null)
                        }
                    }
                    // Updated after the replacement so the next call gets the message that was
                    // just shown as current.
                    currentMessage = message
                }
                .doOnTerminate {
                    // Forget every message that was tracked for this upload
                    sendingMedia.filterValues { it.first == sourceFlowable }.forEach { sendingMedia.remove(it.key) }
                }
        return flowable
    }
}
