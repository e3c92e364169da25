/*
 * Turns a PublishProcessor into a function: each peer-and-messages pair passed in is emitted right
 * away to current subscribers. Later subscribers never see earlier pairs.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IMessage
import io.reactivex.processors.PublishProcessor

private class RemoveGhostMessagesPublisher(
    private val processor: PublishProcessor<Pair<ChatPeer, List<IMessage>>>
) : (Pair<ChatPeer, List<IMessage>>) -> Unit {
    override fun invoke(peerAndMessages: Pair<ChatPeer, List<IMessage>>) = processor.onNext(peerAndMessages)
}
