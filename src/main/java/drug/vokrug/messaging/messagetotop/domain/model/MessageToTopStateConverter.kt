/*
 * Maps the activated state onto the chat state and keeps the message id; Prepared is never
 * produced here.
 */
package drug.vokrug.messaging.messagetotop.domain.model

object MessageToTopStateConverter {

    fun fromActivatedState(state: ChatMessageToTopActivatedState): ChatMessageToTopState =
            when (state) {
                is ChatMessageToTopActivatedState.Activated -> ChatMessageToTopState.Activated(state.messageId)
                ChatMessageToTopActivatedState.Inactive -> ChatMessageToTopState.Inactive
            }

}
