/*
 * Serves friend and friendship-request data by forwarding reads and most writes to the local data
 * source. It adds a server call only when sending a request, removing a friend or removing
 * incoming requests. Fetches of friend and request lists go straight to the server source and do
 * not touch the local store here.
 */
package com.lannetia.friends.data

import com.lannetia.friends.domain.Friend
import com.lannetia.friends.domain.FriendsListAnswer
import com.lannetia.friends.domain.FriendsListRequestParams
import com.lannetia.friends.domain.FriendshipListRequestAnswer
import com.lannetia.friends.domain.FriendshipListRequestParams
import com.lannetia.friends.domain.IFriendsRepository
import drug.vokrug.annotations.UserScope
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.FriendListUpdate
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

@UserScope
class FriendsRepositoryImpl @Inject constructor(
    private val localDataSource: IFriendsLocalDataSource,
    private val serverDataSource: IFriendsServerDataSource
) : IFriendsRepository {
    override fun friendsCount(): Int {
        return localDataSource.friendsCount()
    }

    override fun getOutgoingFriendshipRequestsFlow(): Flowable<Set<Long>> =
        localDataSource.getOutgoingFriendshipRequestsFlow()

    override fun getIncomingFriendshipRequestsFlow(): Flowable<Set<Long>> =
        localDataSource.getIncomingFriendshipRequestsFlow()

    override fun getOutgoingFriendshipRequests(): Set<Long> =
        localDataSource.getOutgoingFriendshipRequests()

    override fun getIncomingFriendshipRequests(): Set<Long> =
        localDataSource.getIncomingFriendshipRequests()

    /**
     * The local check means a second call for the same id sends nothing, because the first call
     * already added it to the outgoing set. The server request goes out before the local record is
     * made.
     */
    override fun addOutgoingFriendshipRequest(userId: Long) {
        if (!localDataSource.isFriendshipRequestSent(userId)) {
            serverDataSource.sendAddToFriendsRequest(userId)
            localDataSource.addOutgoingFriendshipRequest(userId)
        }
    }

    /**
     * Local only: unlike the single-id version, no server request is sent and ids already present
     * are not filtered.
     */
    override fun addOutgoingFriendshipRequests(userIds: Set<Long>) {
        localDataSource.addOutgoingFriendshipRequests(userIds)
    }

    /**
     * Local only; the local data source decides how insertAtStart orders the set.
     */
    override fun addIncomingFriendshipRequests(userIds: Set<Long>, insertAtStart: Boolean) {
        localDataSource.addIncomingFriendshipRequests(userIds, insertAtStart)
    }

    override fun getFriendSetFlow() = localDataSource.getFriendSetFlow()

    override fun isFriendshipRequestSent(userId: Long): Boolean =
        localDataSource.isFriendshipRequestSent(userId)

    override fun getOnlineChanges(): Flowable<Set<Long>> {
        return localDataSource.getOnlineChanges()
    }

    override fun isFriend(userId: Long): Boolean {
        return localDataSource.isFriend(userId)
    }

    override fun getFriendsIds(): List<Long> = localDataSource.getFriendsIds()


    /**
     * Sends a friend request if none was sent yet, then marks the user as a friend locally. The
     * local addFriend also drops any incoming request from them, with no server removal call.
     */
    override fun addToFriends(userId: Long) {
        addOutgoingFriendshipRequest(userId)
        localDataSource.addFriend(userId)
    }

    override fun addFriends(userIds: Set<Long>) {
        localDataSource.addFriends(userIds)
    }

    /**
     * The server is called first, then the local store. The local side also clears an incoming
     * request from the user, again with no server call.
     */
    override fun removeFriend(userId: Long) {
        serverDataSource.removeFriend(userId)
        localDataSource.removeFriend(userId)
    }

    /**
     * Only ids currently in the incoming set get a server call. For example, with incoming {1,2}
     * and userIds {2,5}, the server is asked to remove 2 only, and the local set becomes {1}.
     */
    override fun removeFriendshipRequests(userIds: Set<Long>) {
        userIds.forEach {
            if (localDataSource.getIncomingFriendshipRequests().contains(it)) {
                serverDataSource.removeFriendshipRequest(it)
            }
        }
        localDataSource.removeFriendshipRequests(userIds)
    }

    override fun setCompleteFriendsList(complete: Boolean) {
        localDataSource.setCompleteFriendsList(complete)
    }

    override fun getCompleteFriendsList(): BehaviorProcessor<Boolean> {
        return localDataSource.getCompleteFriendsList()
    }

    override fun onlineChange(userId: Long, online: Boolean) {
        localDataSource.onlineChange(userId, online)
    }

    override fun getFriendsListChanges(): Flowable<FriendListUpdate> {
        return localDataSource.getFriendsListChanges()
    }

    override fun isFriendOnline(userId: Long): Boolean {
        return localDataSource.isFriendOnline(userId)
    }

    override fun clearOutgoingFriendshipRequestList() {
        localDataSource.clearOutgoingFriendshipRequestList()
    }

    override fun clearIncomingFriendshipRequestList() {
        localDataSource.clearIncomingFriendshipRequestList()
    }

    /**
     * Both fetch methods pass the caller's current set straight to the server source; the result
     * is not stored locally here.
     */
    override fun fetchFriendshipRequestList(
        params: FriendshipListRequestParams,
        currentSet: Set<ExtendedUser>
    ): Maybe<Result<FriendshipListRequestAnswer>> {
        return serverDataSource.fetchFriendshipListRequests(params, currentSet)
    }

    override fun fetchFriendsList(
        params: FriendsListRequestParams,
        currentSet: Set<Friend>
    ): Maybe<Result<FriendsListAnswer>> {
        return serverDataSource.fetchFriendsList(params, currentSet)
    }
}
