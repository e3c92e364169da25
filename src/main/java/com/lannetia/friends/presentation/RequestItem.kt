/*
 * Row for one incoming request with a non-null user and city; statSource defaults to the
 * requests-context key.
 */
package com.lannetia.friends.presentation

import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.User

data class RequestItem(
    override val user: User,
    val userCity: String,
    val isFamiliar: Boolean = false,
    @UnifyStatistics.AddFriendSourcesSource
    val statSource: String = "friends.requests.context"): IFriendListItem
