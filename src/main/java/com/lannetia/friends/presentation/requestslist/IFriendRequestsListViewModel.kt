/*
 * Contract through which the requests screen observes its state as a reactive stream.
 */
package com.lannetia.friends.presentation.requestslist

import io.reactivex.Flowable

interface IFriendRequestsListViewModel {
    val requestsListViewStateFlow: Flowable<FriendsRequestsListViewState>
}
