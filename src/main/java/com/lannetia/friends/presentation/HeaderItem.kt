/*
 * List entry carrying a section title; user defaults to null, so a header needs no user.
 */
package com.lannetia.friends.presentation

import drug.vokrug.user.User

data class HeaderItem(override val user: User? = null, val title: String): IFriendListItem
