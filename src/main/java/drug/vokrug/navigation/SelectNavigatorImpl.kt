/*
 * Opens the sharing bottom sheet to pick chats or users, and returns what was picked as an RxJava
 * Maybe. Every path first looks for a SharingBottomSheet already attached under the caller's tag
 * and reuses its result. Only `select` shows a new sheet, and only when none is found. The
 * user-oriented methods build a filter bit mask, wrap user ids as SelectElement values, and map
 * the chosen elements back to User objects through IUserUseCases. The single-user variants then
 * take the first entry.
 */
package drug.vokrug.navigation

import androidx.fragment.app.FragmentManager

import drug.vokrug.ISelectNavigator
import drug.vokrug.R
import drug.vokrug.SelectElement
import drug.vokrug.SelectionFilter
import drug.vokrug.SelectionMode
import drug.vokrug.sharing.presentation.SharingBottomSheet
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Maybe

import javax.inject.Inject

class SelectNavigatorImpl @Inject constructor(
    private val userUseCases: IUserUseCases
): ISelectNavigator {

    /**
     * Completes empty when no fragment carries the tag or the fragment is of another type. That
     * empty result is what lets `select` fall back to showing a new sheet.
     */
    override fun getSelectResult(fragmentManager: FragmentManager, tag: String): Maybe<List<SelectElement>> {
        val fragment = fragmentManager.findFragmentByTag(tag)
        return if (fragment != null && fragment is SharingBottomSheet) {
            fragment.result
        } else {
            Maybe.empty()
        }
    }

    override fun getSelectUsersResult(fragmentManager: FragmentManager, tag: String): Maybe<List<User>> {
        return getSelectResult(fragmentManager, tag).map { it.map { userUseCases.getSharedUser(it.id) } }
    }

    override fun getSelectUserResult(fragmentManager: FragmentManager, tag: String): Maybe<User> {
        // If the list is empty, first() throws, and the Maybe reports this as an error instead of
        // completing empty.
        return getSelectUsersResult(fragmentManager, tag).map { it.first() }
    }

    override fun select(
        fragmentManager: FragmentManager,
        tag: String,
        title: String,
        subtitle: String,
        buttonIcon: Int,
        selectionFilter: Int,
        selectionMode: SelectionMode,
        min: Int,
        max: Int,
        preselectedElements: List<SelectElement>,
        hiddenElements: Set<SelectElement>,
        showNewHeaderBs: Boolean,
        hostUserId: Long?,
    ): Maybe<List<SelectElement>> {
        // Maybe.defer stops the sheet from being shown when the chain is built. The sheet appears
        // only on subscription, and only if the lookup above completes empty.
        return getSelectResult(fragmentManager, tag)
            .switchIfEmpty(Maybe.defer {
                SharingBottomSheet.show(
                    fragmentManager, tag, title, subtitle, buttonIcon, selectionFilter, selectionMode,
                    min, max, preselectedElements, hiddenElements, false,
                    showNewHeaderBs, hostUserId
                ).result
            })
    }

    override fun selectUsers(
        fragmentManager: FragmentManager,
        tag: String,
        title: String,
        subtitle: String,
        buttonIcon: Int,
        selectionMode: SelectionMode,
        hideSystemUser: Boolean,
        hideNotFriends: Boolean,
        min: Int,
        max: Int,
        preselectedElements: List<Long>,
        showNewHeaderBs: Boolean
    ): Maybe<List<User>> {
        // Group chats are always excluded, and each flag ORs in one more bit. For example,
        // hideSystemUser = true with hideNotFriends = false gives HIDE_GROUP_CHATS or
        // HIDE_SYSTEM_USER.
        var filter = SelectionFilter.HIDE_GROUP_CHATS.value
        if (hideSystemUser) {
            filter = filter or SelectionFilter.HIDE_SYSTEM_USER.value
        }
        if (hideNotFriends) {
            filter = filter or SelectionFilter.HIDE_NOT_FRIEND_CHATS.value
        }
        return select(
            fragmentManager, tag, title, subtitle,
            buttonIcon, filter, selectionMode, min, max,
            preselectedElements.map { SelectElement(it, SelectElement.Type.USER) }, emptySet(), showNewHeaderBs)
            .map {
                it.map { userUseCases.getSharedUser(it.id) }
            }
    }

    override fun selectUser(
        fragmentManager: FragmentManager,
        tag: String,
        title: String,
        hideSystemUser: Boolean,
        hideNotFriends: Boolean
    ): Maybe<User> {
        // Sets min and max to 1, so exactly one user is requested, with an empty subtitle and no
        // preselected users.
        return selectUsers(
            fragmentManager, tag, title, "",
            R.drawable.ic_arrow_forward_white_24dp, SelectionMode.HERE_AND_NOW,
            hideSystemUser, hideNotFriends,
            1, 1, emptyList())
            .map { it.first() }
    }
}
