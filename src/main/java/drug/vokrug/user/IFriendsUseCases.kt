/*
 * Contract for friend operations: adding and removing friends, tracking incoming and outgoing
 * friendship requests, and checking friend, familiar and online state. State is offered two ways:
 * as synchronous reads such as isFriend and friendsCount, and as RxJava Flowable streams. The
 * set-valued streams carry user ids, and friendListUpdates emits FriendListUpdate events.
 */
package drug.vokrug.user

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

interface IFriendsUseCases {
    fun addToFriends(userId: Long, statSource: String)
    fun removeFriend(userId: Long)
    fun updateIncomingFriendshipRequests()
    fun loadFriendsList()
    val friendsIds: List<Long>
    val friends: List<User>
    val onlineFriends: Flowable<Set<Long>>
    val offlineFriends: Flowable<Set<Long>>
    val requestsPreviewListSize: Int
    val freshFamiliarsOnTop: Boolean
    fun onlineChange(userId: Long, online: Boolean)
    /**
     * Returned as a BehaviorProcessor, so each new subscriber at once gets the latest Boolean, if
     * one was emitted.
     */
    fun completeFriendsList(): BehaviorProcessor<Boolean>
    fun isFriend(userId: Long): Boolean
    fun isFamiliar(userId: Long): Boolean
    fun isFriendOnline(userId: Long): Boolean
    fun isFriendshipRequestSent(userId: Long): Boolean
    fun addOutgoingFriendshipRequest(userId: Long)
    /**
     * insertAtStart sets where the single id is placed; the set overload below takes no such flag.
     */
    fun addIncomingFriendshipRequest(userId: Long, insertAtStart: Boolean)
    fun addIncomingFriendshipRequests(userIds: Set<Long>)
    fun removeFriendshipRequest(userId: Long, statSource: String)
    fun removeFriendshipRequests(userIds: Set<Long>, statSource: String)
    fun friendsCount(): Int
    val onlineChanges: Flowable<Set<Long>>
    val freshFamiliarsEnabled: Boolean
    fun isFriendFlow(userId: Long): Flowable<Boolean>
    fun friendListUpdates(): Flowable<FriendListUpdate>
    val incomingFriendshipRequestsFlow: Flowable<Set<Long>>
    val outgoingFriendshipRequestsFlow: Flowable<Set<Long>>
}
