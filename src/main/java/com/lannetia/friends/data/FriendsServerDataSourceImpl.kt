/*
 * Sends friend-related commands to the server through IServerDataSource and turns its positional
 * array replies into domain answers. Both fetch methods send limit and offset (plus a direction
 * code for requests), cast the reply elements by index, merge the parsed page with the caller's
 * currentSet and wrap the result in Result. Errors in the stream come out as Result.failure
 * values, not as error signals. The three action methods send a request and ignore any reply, and
 * parseRawFriends builds Friend objects, falling back to server time from IDateTimeUseCases when a
 * timestamp is missing.
 */
package com.lannetia.friends.data

import android.util.Log
import com.lannetia.friends.domain.Friend
import com.lannetia.friends.domain.FriendsListAnswer
import com.lannetia.friends.domain.FriendsListRequestParams
import com.lannetia.friends.domain.FriendshipListRequestAnswer
import com.lannetia.friends.domain.FriendshipListRequestParams
import com.ralvilin.util.ICollection
import drug.vokrug.IServerDataParser
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.ExtendedUser
import io.reactivex.Maybe
import kotlin.Result
import javax.inject.Inject

class FriendsServerDataSourceImpl @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser,
    private val dateTimeUseCases: IDateTimeUseCases,
) : IFriendsServerDataSource {

    /**
     * The reply is read by position: index 0 is the completeness flag, 1 the count as Long, 2 the
     * array of friend records. The answer holds the union of the new page and currentSet, so
     * passing the friends gathered so far grows the list page by page, with equal entries kept
     * once.
     */
    override fun fetchFriendsList(params: FriendsListRequestParams, currentSet: Set<Friend>): Maybe<Result<FriendsListAnswer>> {
        return serverDataSource.request(
            FRIENDS_LIST,
            arrayOf(params.limit, params.offset)
        ).map {
            val complete = it[0] as Boolean
            val count = it[1] as Long
            val friends = parseRawFriends(it[2] as Array<ICollection>)
            Result.success(
                FriendsListAnswer(
                    complete,
                    count,
                    friends + currentSet
                )
            ) as Result<FriendsListAnswer>
        }.onErrorReturn {
            Result.failure(it)
        }
    }

    /**
     * Fire-and-forget: nothing tells the caller whether the server accepted the request.
     */
    override fun sendAddToFriendsRequest(userId: Long) {
        serverDataSource.requestWithIgnoreResult(
            ADD_TO_FRIENDS_REQUEST,
            arrayOf(userId)
        )
    }

    override fun fetchFriendshipListRequests(params: FriendshipListRequestParams, currentSet: Set<ExtendedUser>): Maybe<Result<FriendshipListRequestAnswer>> {
        return serverDataSource.request(
            FRIENDSHIP_REQUEST_LIST,
            arrayOf(params.limit, params.offset, params.direction.code)
        ).map {
            // Element 0 must be an array of at least two Booleans for this destructuring to
            // succeed.
            val (moreData, complete) = it[0] as Array<Boolean>
            val users = serverDataParser.parseExtendedUsers(it[1] as Array<Any?>)
            // The new page comes before currentSet, and toSet below keeps one copy of each user.
            val resultUsers = users + currentSet
            Result.success(
                FriendshipListRequestAnswer(
                    // more pages only while the server reports them and this page was not empty
                    moreData && users.isNotEmpty(),
                    resultUsers.toSet()
                )
            ) as Result<FriendshipListRequestAnswer>
        }.onErrorReturn {
            Result.failure(it)
        }
    }

    /**
     * Fire-and-forget, like the other action methods.
     */
    override fun removeFriendshipRequest(userId: Long) {
        serverDataSource.requestWithIgnoreResult(
            REJECT_FRIENDSHIP,
            arrayOf(userId)
        )
    }

    override fun removeFriend(userId: Long) {
        serverDataSource.requestWithIgnoreResult(
            REMOVE_FRIEND,
            arrayOf(userId)
        )
    }

    /**
     * Each record is read with next() in a fixed order (user collection, online flag, last
     * activity id, nullable Long), so the calls must match the server's layout. The HashSet does
     * not keep the server's ordering.
     */
    private fun parseRawFriends(data: Array<ICollection>): Set<Friend> {
        val friends = hashSetOf<Friend>()
        data.forEach {
            val data = it.iterator()
            val user = serverDataParser.parseExtendedUser(data.next() as ICollection)
            Log.i("FRIENDS","user is :"+user.name)
            val online = data.next() as Boolean
            val lastActivityId = data.next() as Long
            val deleteAt = (data.next() as Long?)
            // For example, a fourth element of 5000 gives a lastTimeOnline of 5000, while null
            // gives the current server time.
            val lastTimeOnline = deleteAt ?: dateTimeUseCases.getServerTime()
            Log.i("FRIENDS","lastTimeOnline is :"+lastTimeOnline)

            friends.add(
                Friend(
                user,
                online,
                lastActivityId,
                lastTimeOnline)
            )
        }
        return friends
    }

    /**
     * Command codes passed as the first argument to request; they must match the values the server
     * expects.
     */
    companion object {
        const val FRIENDS_LIST = 17
        const val ADD_TO_FRIENDS_REQUEST = 15
        const val FRIENDSHIP_REQUEST_LIST = 349
        const val REJECT_FRIENDSHIP = 46
        const val REMOVE_FRIEND = 16
    }
}
