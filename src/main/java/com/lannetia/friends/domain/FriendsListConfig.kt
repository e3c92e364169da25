/*
 * JSON config: both familiars flags default off, the request short-list size defaults to 3, and
 * validate always passes.
 */
package com.lannetia.friends.domain

import drug.vokrug.config.IJsonConfig

data class FriendsListConfig(
	val familiarsEnabled: Boolean = false,
	val familiarsOnTop: Boolean = false,
	val friendshipRequestShortListSize: Int = 3
) : IJsonConfig {
	override fun validate(): Boolean {
		return true
	}
}
