/*
 * One page of friends: a completion flag, total count and set.
 */
package com.lannetia.friends.domain

data class FriendsListAnswer(
        val complete: Boolean,
        val totalCount: Long,
        val friends: Set<Friend>
)
