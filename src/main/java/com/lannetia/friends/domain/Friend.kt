/*
 * Pairs a user with online state, a bitmask and last-online time.
 */
package com.lannetia.friends.domain

import drug.vokrug.user.ExtendedUser

data class Friend(
	val user: ExtendedUser,
	val online: Boolean,
	val bitmask: Long,
	val lastTimeOnline: Long
)
