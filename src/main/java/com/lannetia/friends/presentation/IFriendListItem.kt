/*
 * Common type for friends list entries; user is nullable because HeaderItem and StubItem may have
 * none.
 */
package com.lannetia.friends.presentation

import drug.vokrug.user.User

interface IFriendListItem {

    val user: User?
}
