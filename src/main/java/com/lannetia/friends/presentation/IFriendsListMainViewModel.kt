/*
 * Contract between the friends list views and their view model: navigation actions that take a
 * Context, handling of friend requests by user id, and queries for user status and the tooltip
 * flag.
 */
package com.lannetia.friends.presentation

import android.content.Context

import io.reactivex.Flowable

interface IFriendsListMainViewModel {

    fun getRequestsCountFlow(): Flowable<Int>

    fun updateIncomingRequests()

    fun fetchIncomingFriendshipRequests()

    fun startContactsAnalyzer(context: Context)

    /**
     * statSource comes from the caller, unlike the navigation methods, which use the
     * implementation's own source.
     */
    fun addFriend(userId: Long, statSource: String)

    fun rejectFriend(userId: Long, statSource: String)

    fun showProfile(context: Context, userId: Long)

    fun sendMessage(context: Context, userId: Long)

    fun isUserOnline(userId: Long): Boolean

    fun getUserCity(userId: Long): String?

    fun sendPresent(context: Context, userId: Long)

    fun complaintOnUser(context: Context, userId: Long)

    fun isTooltipShown(): Boolean

    fun setTooltipShown(isShown: Boolean)
}
