/*
 * Declares a picker whose results come back as RxJava Maybe values. select returns the chosen
 * SelectElements, while selectUsers and selectUser return users. The getSelect…Result methods take
 * a FragmentManager and a tag and return the same three kinds of result.
 */
package drug.vokrug

import androidx.fragment.app.FragmentManager

import drug.vokrug.user.User

import io.reactivex.Maybe

/**
 * Opens the picker of users and chats and hands back what was picked.
 */
interface ISelectNavigator {

    fun getSelectResult(fragmentManager: FragmentManager, tag: String): Maybe<List<SelectElement>>

    fun getSelectUsersResult(fragmentManager: FragmentManager, tag: String): Maybe<List<User>>

    fun getSelectUserResult(fragmentManager: FragmentManager, tag: String): Maybe<User>

    /**
     * By default exactly one element must be picked in SelectionMode.HERE_AND_NOW, with nothing
     * preselected or hidden.
     */
    fun select(
        fragmentManager: FragmentManager,
        tag: String,
        title: String,
        hint: String,
        resultIcon: Int,
        selectionFilters: Int,
        selectionMode: SelectionMode = SelectionMode.HERE_AND_NOW,
        min: Int = 1,
        max: Int = 1,
        preselectedElements: List<SelectElement> = emptyList(),
        hiddenElements: Set<SelectElement> = emptySet(),
        showNewHeaderBS: Boolean = false,
        hostUserId: Long? = null,
    ): Maybe<List<SelectElement>>

    /**
     * Here preselectedElements are user ids, not SelectElements, and min, max and selectionMode
     * have no defaults.
     */
    fun selectUsers(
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
        showNewHeaderBS: Boolean = false
    ): Maybe<List<User>>

    /**
     * The single-user form takes no min, max or selection mode.
     */
    fun selectUser(
        fragmentManager: FragmentManager,
        tag: String,
        title: String,
        hideSystemUser: Boolean,
        hideNotFriends: Boolean
    ): Maybe<User>
}
