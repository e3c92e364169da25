/*
 * Lets a participant's last-read message id be read with index syntax.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.Participant

private object ParticipantLastReadMessageId {
    operator fun get(participant: Participant) = participant.lastReadMessageId
}
