/*
 * Paging for a friends fetch; defaults fetch ten from offset zero.
 */
package com.lannetia.friends.domain

data class FriendsListRequestParams(
	val limit: Long = 10,
	val offset: Long = 0
)
