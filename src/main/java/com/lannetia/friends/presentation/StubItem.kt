/*
 * List entry with no user by default and no other data.
 */
package com.lannetia.friends.presentation

import drug.vokrug.user.User

data class StubItem(override val user: User? = null): IFriendListItem
