/*
 * Immutable state drawn by the requests list: the request items and whether the empty stub shows.
 */
package com.lannetia.friends.presentation.requestslist

import com.lannetia.friends.presentation.RequestItem

data class FriendsRequestsListViewState(
        val isStubVisible: Boolean,
        val requestsList : List<RequestItem>
) {
}
