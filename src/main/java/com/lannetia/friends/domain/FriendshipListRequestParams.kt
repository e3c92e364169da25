/*
 * Paging for a request-list fetch; direction has no default, limit defaults to 100.
 */
package com.lannetia.friends.domain

data class FriendshipListRequestParams(
        val limit: Long = 100,
        val offset: Long = 0,
        val direction: FriendshipRequestDirection
)
