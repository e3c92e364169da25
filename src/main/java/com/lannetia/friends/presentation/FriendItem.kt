/*
 * Pairs a user with an online flag as one entry in the friend list.
 */
package com.lannetia.friends.presentation

import drug.vokrug.user.User

data class FriendItem(
    override val user: User,
    val isOnline: Boolean
) : IFriendListItem
