/*
 * One page of request users, with a flag for more pages.
 */
package com.lannetia.friends.domain

import drug.vokrug.user.ExtendedUser

data class FriendshipListRequestAnswer(
        val hasMore: Boolean,
        val users: Set<ExtendedUser>
)
