/*
 * Contract the friends-list fragment reads its view state from.
 */
package com.lannetia.friends.presentation.friendslist

import io.reactivex.Flowable

interface IFriendsListViewModel {
    val friendsListViewStateFlow: Flowable<FriendsListViewState>
}
