/*
 * Declares the server-facing friends operations, implemented by FriendsServerDataSourceImpl above.
 * The fetch methods return a Maybe of Result, so failures arrive as values. Because currentSet
 * defaults to empty, a call without it returns only the fetched page. The other methods return
 * nothing.
 */
package com.lannetia.friends.data

import com.lannetia.friends.domain.Friend
import com.lannetia.friends.domain.FriendsListAnswer
import com.lannetia.friends.domain.FriendsListRequestParams
import com.lannetia.friends.domain.FriendshipListRequestAnswer
import com.lannetia.friends.domain.FriendshipListRequestParams
import drug.vokrug.user.ExtendedUser
import io.reactivex.Maybe
import kotlin.Result

interface IFriendsServerDataSource {
    fun fetchFriendsList(params: FriendsListRequestParams, currentSet: Set<Friend> = emptySet()): Maybe<Result<FriendsListAnswer>>
    fun sendAddToFriendsRequest(userId: Long)
    fun fetchFriendshipListRequests(params: FriendshipListRequestParams, currentSet: Set<ExtendedUser> = emptySet()): Maybe<Result<FriendshipListRequestAnswer>>
    fun removeFriendshipRequest(userId: Long)
    fun removeFriend(userId: Long)
}
