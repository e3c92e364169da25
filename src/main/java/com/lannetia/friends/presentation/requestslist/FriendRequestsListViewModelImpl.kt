/*
 * Maps each emission of incoming request user ids to a view state, building one RequestItem per id
 * from the shared user and its city. The getter builds a new Flowable on each access.
 */
package com.lannetia.friends.presentation.requestslist

import androidx.lifecycle.ViewModel
import com.lannetia.friends.presentation.RequestItem
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class FriendRequestsListViewModelImpl @Inject constructor(
        private val friendsUseCases: IFriendsUseCases,
        private val userUseCases: IUserUseCases
    ) : ViewModel(), IFriendRequestsListViewModel {

    override val requestsListViewStateFlow: Flowable<FriendsRequestsListViewState> get() {
        return friendsUseCases
            .incomingFriendshipRequestsFlow
            .map { requestingUserIds ->
                val requestsList =
                    requestingUserIds.map { userId -> RequestItem(
                            user = userUseCases.getSharedUser(userId),
                            userCity = userUseCases.getUserCity(userId)
                    ) }.toList()

                // Example: ids [5, 9] give two items with the stub hidden; an empty list gives no
                // items with the stub visible.
                return@map FriendsRequestsListViewState(
                        isStubVisible = requestsList.isEmpty(),
                        requestsList = requestsList
                )
            }
    }

}
