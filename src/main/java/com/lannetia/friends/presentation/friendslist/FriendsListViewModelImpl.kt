/*
 * Builds the friends screen as one list from four reactive sources: friendship requests, online
 * friends, offline friends and fresh familiars. Each source's ids become FriendItem or RequestItem
 * rows in the helper mappers, and prepareItemsList joins the four latest lists, adding section
 * headers and a trailing stub. The flows are getters, so each read of friendsListViewStateFlow
 * builds a new chain that subscribes to the use cases again.
 */
package com.lannetia.friends.presentation.friendslist

import androidx.lifecycle.ViewModel
import com.lannetia.friends.presentation.FriendItem
import com.lannetia.friends.presentation.HeaderItem
import com.lannetia.friends.presentation.IFriendListItem
import com.lannetia.friends.presentation.RequestItem
import com.lannetia.friends.presentation.StubItem
import drug.vokrug.L10n
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class FriendsListViewModelImpl @Inject constructor(
        private val friendsUseCases: IFriendsUseCases,
        private val userUseCases: IUserUseCases
): ViewModel(), IFriendsListViewModel {
    /**
     * Read once when the view model is built; later changes to the use case value are not seen.
     */
    private val requestsPreviewListSize = friendsUseCases.requestsPreviewListSize

    private val onlineFriendsFlow get() = friendsUseCases.onlineFriends.toFriendsListItem()
    private val offlineFriendsFlow get() = friendsUseCases.offlineFriends.toFriendsListItem()

    /**
     * combineLatest emits only after all four sources have emitted at least once, then again on
     * each later emission of any of them.
     */
    override val friendsListViewStateFlow: Flowable<FriendsListViewState> get() = Flowable.combineLatest(
            requestsListPreviewFlow,
            onlineFriendsFlow,
            offlineFriendsFlow,
            freshFamiliarsFlow,
            ::prepareItemsList
    )

    /**
     * The preview is cut to the first requestsPreviewListSize ids before duplicates are removed,
     * e.g. size 3 on [5, 7, 5, 9] gives {5, 7}, so fewer rows than the limit can appear.
     */
    private val requestsListPreviewFlow get() = friendsUseCases.incomingFriendshipRequestsFlow
            .map { it.take(requestsPreviewListSize).toSet() }
            .toRequestListItem()

    private val freshFamiliarsFlow get() = userUseCases.getFreshFamiliarsFlow()
            .map { ids -> ids.filter { !userUseCases.isUserDeleted(it) }.map { RequestItem(userUseCases.getSharedUser(it), userUseCases.getUserCity(it), true, "friends.fresh_familiar.context") } }

    private fun Flowable<Set<Long>>.toFriendsListItem() = map { ids ->
        ids.map {
            // Online status is looked up per user here rather than taken from which flow the id
            // came from.
            FriendItem(userUseCases.getSharedUser(it), userUseCases.isUserOnline(it))
        }
    }

    private fun Flowable<Set<Long>>.toRequestListItem() = map { ids ->
        ids.map {
            RequestItem(userUseCases.getSharedUser(it), userUseCases.getUserCity(it), statSource = "friends.requests_short_list.context")
        }
    }

    /**
     * Each section gets a header only when it has rows, and the stub row is always last.
     */
    private fun prepareItemsList(
            friendsRequestList: List<RequestItem>,
            onlineFriendsList: List<FriendItem>,
            offlineFriendsList: List<FriendItem>,
            freshFamiliarsList: List<RequestItem>
    ): FriendsListViewState {
        val friendRequestsListTmp: List<IFriendListItem> = if (friendsRequestList.isNotEmpty()) {
            listOf(HeaderItem(title = L10n.localize("friends_requests_preview"))) + friendsRequestList
        } else {
            emptyList()
        }
        val freshFamiliarsListTmp: List<IFriendListItem> = if (freshFamiliarsList.isNotEmpty()) {
            listOf(HeaderItem(title = L10n.localize("fresh_familiars"))) + freshFamiliarsList
        } else {
            emptyList()
        }
        val onlineFriendsListTmp: List<IFriendListItem> = if (onlineFriendsList.isNotEmpty()) {
            listOf(HeaderItem(title = L10n.localize("friends_online"))) + onlineFriendsList
        } else {
            emptyList()
        }
        val offlineFriendsListTmp: List<IFriendListItem> = if (offlineFriendsList.isNotEmpty()) {
            listOf(HeaderItem(title = L10n.localize("friends_offline"))) + offlineFriendsList
        } else {
            emptyList()
        }
        val stubList: List<IFriendListItem> = listOf(StubItem())
        // Both flags are read on every emission, so a change shows on the next update from any
        // source.
        val resultList = if (friendsUseCases.freshFamiliarsEnabled) {
            if (friendsUseCases.freshFamiliarsOnTop) {
                friendRequestsListTmp + freshFamiliarsListTmp + onlineFriendsListTmp + offlineFriendsListTmp + stubList
            } else {
                friendRequestsListTmp + onlineFriendsListTmp + offlineFriendsListTmp + freshFamiliarsListTmp + stubList
            }
        } else {
            friendRequestsListTmp + onlineFriendsListTmp + offlineFriendsListTmp + stubList
        }
        // Headers and the stub are ignored here, so with every section empty the list is just
        // [StubItem] and the stub is shown. When fresh familiars are disabled they are left out,
        // so the stub can show even when familiars exist.
        val isStubVisible = resultList.filterIsInstance<FriendItem>().isEmpty() && resultList.filterIsInstance<RequestItem>().isEmpty()
        return FriendsListViewState(isStubVisible, resultList)
    }
}
