/*
 * Compact message snapshot holding ids, text and a server timestamp.
 */
package drug.vokrug.messaging

data class MegaChatShortMessage(
        val id: Long,
        val userId: Long,
        val text: String,
        val serverTime: Long
)
