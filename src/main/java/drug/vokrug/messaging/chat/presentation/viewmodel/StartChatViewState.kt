/*
 * Carries a nullable creator id and a nullable list of participant ids for chat start.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class StartChatViewState(
        val creatorId: Long?,
        val participantIds: List<Long>?
)
