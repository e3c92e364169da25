/*
 * Contract for holding friend ids, online status, and incoming and outgoing friendship request
 * ids, exposing them both as synchronous snapshots and as Flowable streams. Both fetch methods
 * return a Maybe of Result, so a failure arrives as a value, and each takes the set already loaded
 * alongside its paging parameters.
 */
package com.lannetia.friends.domain

import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.FriendListUpdate
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

@Suppress("TooManyFunctions")
interface IFriendsRepository {

    fun friendsCount(): Int
    fun onlineChange(userId: Long, online: Boolean)
    fun getOnlineChanges(): Flowable<Set<Long>>
    fun getFriendsListChanges(): Flowable<FriendListUpdate>
    fun isFriendOnline(userId: Long): Boolean
    fun isFriend(userId: Long): Boolean

    fun addFriends(userIds: Set<Long>)
    fun addToFriends(userId: Long)
    fun removeFriend(userId: Long)
    /**
     * Returned as a BehaviorProcessor, so callers can read the latest flag and also emit into it
     * directly.
     */
    fun getCompleteFriendsList(): BehaviorProcessor<Boolean>
    fun setCompleteFriendsList(complete: Boolean)
    fun getFriendsIds(): List<Long>
    fun getFriendSetFlow(): Flowable<Set<Long>>
    fun fetchFriendsList(params: FriendsListRequestParams,
						 currentSet: Set<Friend> = setOf()): Maybe<Result<FriendsListAnswer>>

    fun getIncomingFriendshipRequests(): Set<Long>
    fun addIncomingFriendshipRequests(userIds: Set<Long>, insertAtStart: Boolean = false)
    fun getIncomingFriendshipRequestsFlow(): Flowable<Set<Long>>

    fun getOutgoingFriendshipRequests(): Set<Long>
    fun getOutgoingFriendshipRequestsFlow(): Flowable<Set<Long>>
    fun addOutgoingFriendshipRequest(userId: Long)
    fun addOutgoingFriendshipRequests(userIds: Set<Long>)
    fun isFriendshipRequestSent(userId: Long): Boolean

    fun removeFriendshipRequests(userIds: Set<Long>)
    fun clearOutgoingFriendshipRequestList()
    fun clearIncomingFriendshipRequestList()

    /**
     * Defaults to an empty current set, so a first page can be requested with params alone.
     */
    fun fetchFriendshipRequestList(
            params: FriendshipListRequestParams,
            currentSet: Set<ExtendedUser> = setOf(),
    ): Maybe<Result<FriendshipListRequestAnswer>>
}
