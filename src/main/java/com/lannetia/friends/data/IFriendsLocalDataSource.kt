/*
 * Declares the local store for friend state: the set of friend ids, their online status, a flag
 * for whether the friend list is complete, and the sets of incoming and outgoing friendship
 * request ids. Most kinds of state have both a snapshot getter and a Flowable, so callers can
 * either read the current value once or observe changes.
 */
package com.lannetia.friends.data

import drug.vokrug.user.FriendListUpdate
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

interface IFriendsLocalDataSource {
    fun friendsCount(): Int
    fun getFriendsIds(): List<Long>
    fun isFriend(userId: Long): Boolean
    fun addFriend(userId: Long)
    fun addFriends(userIds: Set<Long>)
    fun removeFriend(userId: Long)
    fun getFriendsListChanges(): Flowable<FriendListUpdate>
    fun getOnlineChanges(): Flowable<Set<Long>>
    /**
     * Returns the processor itself; as a BehaviorProcessor, it replays the latest completion value
     * to each new subscriber.
     */
    fun getCompleteFriendsList(): BehaviorProcessor<Boolean>
    fun setCompleteFriendsList(complete: Boolean)
    fun getFriendSetFlow(): Flowable<Set<Long>>
    fun isFriendOnline(userId: Long): Boolean
    fun onlineChange(userId: Long, online: Boolean)
    fun getOutgoingFriendshipRequestsFlow(): Flowable<Set<Long>>
    fun getOutgoingFriendshipRequests(): Set<Long>
    fun getIncomingFriendshipRequestsFlow(): Flowable<Set<Long>>
    fun getIncomingFriendshipRequests(): Set<Long>
    fun addOutgoingFriendshipRequests(userIds: Set<Long>)
    fun addOutgoingFriendshipRequest(userId: Long)
    fun addIncomingFriendshipRequests(userIds: Set<Long>, insertAtStart: Boolean)
    fun removeFriendshipRequests(userIds: Set<Long>)
    fun isFriendshipRequestSent(userId: Long): Boolean
    fun isOutgoingFriendshipRequestListEmpty(): Boolean
    fun clearOutgoingFriendshipRequestList()
    fun clearIncomingFriendshipRequestList()
}
