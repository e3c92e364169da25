/*
 * Creates text messages locally: one with a caller-given ttl, and one attributed to a system user
 * id.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.TextMessage

interface ILocalMessageUseCases {

    fun createTextMessage(text: String, ttl: Long): TextMessage

    fun createSystemUserTextMessage(systemUserId: Long, text: String): TextMessage
}
