/*
 * Routes a user's online status to one of two stores: the friends use cases when the id belongs to
 * a friend, otherwise the general user use cases. Change notifications and the change stream come
 * only from the friends side. Last-seen times always go to the user side.
 */
package drug.vokrug.onlinestatus.domain

import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IOnlineStatusUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable

import javax.inject.Inject

class OnlineStatusUseCases @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases
) : IOnlineStatusUseCases {

    override fun getOnline(userId: Long): Boolean {
        // Friendship is checked first, so a friend's status is never read from the user store.
        return if (friendsUseCases.isFriend(userId)) {
            friendsUseCases.isFriendOnline(userId)
        } else {
            userUseCases.isUserOnline(userId)
        }
    }

    override fun updateOnline(userId: Long, isOnline: Boolean) {
        // Friends' online state is not updated from here
        if (!friendsUseCases.isFriend(userId)) {
            userUseCases.setUserOnline(userId, isOnline)
        }
    }

    override fun onlineChange(userId: Long, online: Boolean) {
        friendsUseCases.onlineChange(userId, online)
    }

    override fun getOnlineChanges(): Flowable<Set<Long>> {
        return friendsUseCases.onlineChanges
    }

    override fun setLastTimeOnlineForUser(userId: Long, serverLastTImeOnline: Long) {
        userUseCases.setLastTimeOnlineForUser(userId, serverLastTImeOnline)
    }
}
