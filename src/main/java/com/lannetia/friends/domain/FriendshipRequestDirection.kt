/*
 * Direction of a friendship request, each value carrying a numeric code.
 */
package com.lannetia.friends.domain

enum class FriendshipRequestDirection(val code: Long) {
    INCOMING(1L),
    OUTGOING(2L)
}
