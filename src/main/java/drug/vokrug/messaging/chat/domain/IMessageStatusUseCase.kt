/*
 * Supplies a message's status within a peer's chat as a Flowable stream.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

import io.reactivex.Flowable

interface IMessageStatusUseCase {

    fun getMessageStatus(message: IMessage, peer: ChatPeer): Flowable<MessageStatus>
}
