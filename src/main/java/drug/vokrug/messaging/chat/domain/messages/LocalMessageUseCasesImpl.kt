/*
 * Builds TextMessage objects in memory through one private helper. Each message gets server time,
 * an id from fakeIdUseCases and a sender. createTextMessage uses the caller's ttl and the current
 * user as sender. createSystemUserTextMessage uses a ttl of 0 and the given system user id.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class LocalMessageUseCasesImpl @Inject constructor(
        private val fakeIdUseCases: IFakeIdUseCases,
        private val timeUseCases: IDateTimeUseCases,
        private val userUseCases: IUserUseCases,
        private val dateRepository: IDateTimeUseCases
) : ILocalMessageUseCases {

    override fun createTextMessage(text: String, ttl: Long): TextMessage {
        // Server time comes from timeUseCases here and from dateRepository below; both have type
        // IDateTimeUseCases.
        return createNewTextMessage(timeUseCases.getServerTime(), ttl, text)
    }

    override fun createSystemUserTextMessage(systemUserId: Long, text: String): TextMessage {
        // The ttl is fixed at 0 and the sender is the given system user id instead of the current
        // user.
        return createNewTextMessage(dateRepository.getServerTime(), 0, text, systemUserId)
    }

    /**
     * Every message gets its id from fakeIdUseCases and, unless given, the current user as sender.
     */
    private fun createNewTextMessage(time: Long, ttl: Long, text: String, senderId: Long = userUseCases.getCurrentUserId()): TextMessage {
        // The sender default is evaluated on each call that omits it, so it follows whoever the
        // current user is at that moment.
        return TextMessage(
                id = fakeIdUseCases.getId(),
                senderId = senderId,
                time = time,
                messagesTtl = ttl,
                text = text
        )
    }
}
