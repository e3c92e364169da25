/*
 * Shared base for notification list items: each subclass passes its data up and names a
 * notification type, while the base supplies identity, a type key and a change key. Every item is
 * extra featured and has no preset height.
 */
package drug.vokrug.contentlist.domain.entity.notifications

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.content.NotificationType
import drug.vokrug.user.User

abstract class NotificationBaseViewModel(
    val notificationId: Long,
    val timeStamp: Long,
    val aggregateCounter: Long,
    val userList: List<User>,
    val postIdList: List<Long>,
    val message: String
) : IContentViewModel {
    override val type: IContent.Type
        get() = IContent.Type.NOTIFICATION
    override val featured: IContent.Featured
        get() = IContent.Featured.EXTRA_FEATURED
    override fun id(): Any = notificationId
    /**
     * Adds the hash of the list type to that of the subclass's notification type, so the type key
     * depends on which notification type a subclass returns.
     */
    override fun type(): Any = type.hashCode() + notificationType.hashCode()
    /**
     * List hash codes come from their elements, so a list with new users or posts usually gives a
     * new value.
     */
    override fun content(): Int =
        timeStamp.hashCode() + aggregateCounter.hashCode() + userList.hashCode() + postIdList.hashCode() + message.hashCode()
    abstract val notificationType: NotificationType
    override val presetHeight: Int
        get() = 0
}
