/*
 * Declares removal of a friendship notification keyed by a user id.
 */
package drug.vokrug

interface INotificationStorageDecorator {
    fun removeFriendshipNotification(userId: Long)
}
