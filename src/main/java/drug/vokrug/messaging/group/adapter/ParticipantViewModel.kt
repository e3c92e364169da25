/*
 * Participant row model whose diff identity is the user id and whose content stamp is the
 * data-class hashCode.
 */
package drug.vokrug.messaging.group.adapter

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.user.User

data class ParticipantViewModel(
    val user: User,
    val text: String = "",
    val isFriend: Boolean
) : IComparableItem {

    override fun id() = user.userId.toLong()

    override fun content() = hashCode()

    override fun type() = ParticipantViewModel::class
}
