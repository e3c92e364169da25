/*
 * Event saying that a set of users did or did not become friends.
 */
package drug.vokrug.user

data class FriendListUpdate(
        val userIds: Set<Long>,
        val isFriendNow: Boolean
) {
    /**
     * Wraps one id in a one-element set.
     */
    constructor(userId: Long, isFriendNow: Boolean) : this(setOf(userId), isFriendNow)
}
