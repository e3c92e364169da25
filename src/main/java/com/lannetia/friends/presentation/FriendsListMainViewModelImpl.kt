/*
 * Backs the friends screen by passing user actions (accepting or rejecting a request, opening a
 * profile, chat, gift market or complaint) to use cases and navigators, and by answering queries
 * for request count, online status, city and the tooltip flag. Request data comes from
 * friendsUseCases.incomingFriendshipRequestsFlow. getRequestsCountFlow maps that flow to sizes,
 * and updateIncomingRequests reads it once to load each requester's extended data. That
 * subscription is kept in compositeDisposable, which onCleared clears when the ViewModel is
 * discarded.
 */
package com.lannetia.friends.presentation

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import drug.vokrug.ICommonNavigator
import drug.vokrug.IMainScreenNavigator
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FriendsListMainViewModelImpl @Inject constructor(
    private val friendsUseCases: IFriendsUseCases,
    private val userUseCases: IUserUseCases,
    private val commonNavigator: ICommonNavigator,
    private val userNavigator: IUserNavigator,
    private val prefsUseCases: IPrefsUseCases,
    private val messagingNavigator: IMessagingNavigator,
    private val mainScreenNavigator: IMainScreenNavigator,
    private val giftNavigator: IGiftsNavigator,
    private val moderationNavigator: IModerationNavigator
) : ViewModel(), IFriendsListMainViewModel {

    /**
     * Passed as the stat source to the profile and dialog navigators; addFriend and rejectFriend
     * take a parameter of the same name that shadows this field.
     */
    private val statSource = "Friends"
    /**
     * Preference key for whether the contacts tooltip was shown; it is read with a default of
     * false, so an unset key reports not shown.
     */
    private val contactsTooltipPref = "isContactsTooltipShown"
    private val compositeDisposable = CompositeDisposable()

    /**
     * Emits the size of each list the request flow emits, so a list of three requests becomes 3.
     */
    override fun getRequestsCountFlow(): Flowable<Int> = friendsUseCases.incomingFriendshipRequestsFlow.map { it.size }

    /**
     * The values returned by getExtendedUser are not used here; storing the subscription lets
     * onCleared dispose it if it is still pending.
     */
    override fun updateIncomingRequests() {
        // take(1) passes on only the current list, without waiting for the source to complete. Each user
        // in that list is then loaded with getExtendedUser on the io scheduler.
        compositeDisposable.add(friendsUseCases.incomingFriendshipRequestsFlow
            .take(1)
            .subscribeOn(Schedulers.io())
            .subscribe({ usersList ->
                usersList.forEach { userUseCases.getExtendedUser(it) }
            }, { handleThrowable(it) }))
    }

    /**
     * Only asks the use case to refresh; this method returns nothing and subscribes to nothing.
     */
    override fun fetchIncomingFriendshipRequests() {
        friendsUseCases.updateIncomingFriendshipRequests()
    }

    override fun startContactsAnalyzer(context: Context) {
        mainScreenNavigator.openContactsAnalyzer(context, false)
    }

    /**
     * Adds the friend with the caller's stat source, marks the user as a fresh familiar, then
     * shows the toast; no result of the first two calls is checked first.
     */
    override fun addFriend(userId: Long, statSource: String) {
        friendsUseCases.addToFriends(userId, statSource)
        userUseCases.addFreshFamiliar(userId)
        commonNavigator.showToast("frienship_accepted")
    }

    /**
     * Removes only this user's request by wrapping the id in a one-element set, then drops the
     * fresh familiar mark and shows the rejection toast.
     */
    override fun rejectFriend(userId: Long, statSource: String) {
        friendsUseCases.removeFriendshipRequests(setOf(userId), statSource)
        userUseCases.removeFreshFamiliar(userId)
        commonNavigator.showToast("frienship_rejected")
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException before any
     * navigation.
     */
    override fun showProfile(context: Context, userId: Long) {
        userNavigator.showProfile(context as Activity, userId, statSource)
    }

    override fun sendMessage(context: Context, userId: Long) {
        messagingNavigator.showDialog(context as Activity, userId, statSource)
    }

    override fun isUserOnline(userId: Long) = userUseCases.isUserOnline(userId)

    override fun getUserCity(userId: Long) = userUseCases.getUserCity(userId)

    override fun sendPresent(context: Context, userId: Long) {
        // This path needs a FragmentActivity and uses its own stat key instead of statSource.
        giftNavigator.showGiftMarket(context as FragmentActivity, userId, "friends.context")
    }

    override fun complaintOnUser(context: Context, userId: Long) {
        // The context is passed on uncast, unlike the other navigation methods.
        moderationNavigator.complaintOnUser(context, userId)
    }

    override fun isTooltipShown(): Boolean = prefsUseCases.get(contactsTooltipPref, false)

    override fun setTooltipShown(isShown: Boolean) {
        prefsUseCases.put(contactsTooltipPref, isShown)
    }

    /**
     * clear disposes pending subscriptions such as the one from updateIncomingRequests.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
