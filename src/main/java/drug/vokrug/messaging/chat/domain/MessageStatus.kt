/*
 * Message delivery status; only Read carries data: a participants list and a loading flag that
 * defaults to false.
 */
package drug.vokrug.messaging.chat.domain

sealed class MessageStatus {
    object Sending : MessageStatus()
    object Sent : MessageStatus()
    object Error : MessageStatus()
    data class Read(val participants: List<Participant>, val loading: Boolean = false) : MessageStatus()
}
