/*
 * Snapshot emitted to the view: the stub flag plus the rows to show.
 */
package com.lannetia.friends.presentation.friendslist

import com.lannetia.friends.presentation.IFriendListItem

data class FriendsListViewState(
        val isStubVisible: Boolean,
        val friendsList: List<IFriendListItem>
) {
}
