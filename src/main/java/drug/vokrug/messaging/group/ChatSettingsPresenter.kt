/*
 * Shows a chat's participants and lets the user open profiles, send friend requests and remove
 * participants. onCreate subscribes to the chat for the peer read from the fragment bundle and
 * turns each emission into ParticipantViewModel rows. The same step recomputes isAdmin as a side
 * effect. A long click stores userIdToKick and opens a confirmation dialog, and handleKick acts on
 * the answer. While a removal is pending, onStart subscribes again to that dialog's result, found
 * by TAG.
 */
package drug.vokrug.messaging.group

import android.os.Bundle

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.hasRole
import drug.vokrug.messaging.group.adapter.ParticipantViewModel
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases

import io.reactivex.Maybe

import javax.inject.Inject

class ChatSettingsPresenter @Inject constructor(
    private val conversationsUseCases: IConversationUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val userNavigator: IUserNavigator,
    private val commonNavigator: ICommonNavigator,
    fragmentBundle: Bundle
) : BaseCleanPresenter<IContract.IChatSettingView>(), IContract.IChatSettingsPresenter {

    /**
     * Falls back to a USER peer with id 0 when the bundle carries no peer.
     */
    private val peer: ChatPeer = fragmentBundle.getParcelable("BUNDLE_CHAT_PEER") ?: ChatPeer(ChatPeer.Type.USER, 0L)

    override fun onCreate() {
        super.onCreate()
        onCreateViewSubscription.add(chatsUseCases.getChat(peer)
            .map { chat ->
                isAdmin = chat.participants.any { participant -> userUseCases.isCurrentUser(participant.userId) && participant.hasRole(Participant.Role.ROLE_DELETE_USERS) }
                chat.participants.map { participant ->
                    ParticipantViewModel(
                        userUseCases.getSharedUser(participant.userId),
                        if (participant.hasRole(Participant.Role.ROLE_DELETE_USERS)) L10n.localize("chat_settings_admin") else "",
                        friendsUseCases.isFriend(participant.userId) || userUseCases.isCurrentUser(participant.userId)
                    )
                }
            }
            .subscribe({ participants ->
                view?.submitList(participants)
            }, { handleThrowable(it) }))
    }

    private var isAdmin: Boolean = false

    /**
     * Non-null while a removal confirmation is outstanding. onStart checks it to decide whether to
     * reattach to the dialog result.
     */
    private var userIdToKick: Long? = null

    override fun onStart() {
        super.onStart()
        if (userIdToKick == null) return
        view?.lifecycleActivity?.let { activity ->
            handleKick(commonNavigator.getConfirmUiResult(activity.supportFragmentManager, TAG))
        }
    }

    override fun onListItemClicked(id: Long) {
        view?.lifecycleActivity?.let {
            userNavigator.showProfile(it, id, STAT_SOURCE)
        }
    }

    override fun onListItemLongClick(id: Long) {
        // Non-admins may act only on their own row, which removes themself. An admin may act on
        // any row.
        if (!isAdmin && !userUseCases.isCurrentUser(id)) return
        view?.lifecycleActivity?.let { activity ->
            val fragmentManager = activity.supportFragmentManager
            // Set before the dialog is shown, so the id is still there when the answer arrives,
            // possibly through onStart.
            userIdToKick = id
            handleKick(commonNavigator.showConfirmUi(fragmentManager, TAG, L10n.localize("yes"), L10n.localize("cancel"), L10n.localize("chat_kick_confirm")))
        }
    }

    override fun onAddFriendClicked(id: Long) {
        // The toast key is chosen before addToFriends runs, so it reflects the relation before
        // this request. An incoming request is checked first, then an already sent request.
        val stringToast = when {
            userUseCases.getRelations(id) == IUserUseCases.Relations.INCOME_REQUEST -> {
                "frinedship_event_description"
            }
            friendsUseCases.isFriendshipRequestSent(id) -> {
                "contact_friendship_request_sent"
            }
            else -> {
                "toast_user_added"
            }
        }
        commonNavigator.showToast(stringToast)
        friendsUseCases.addToFriends(id, STAT_SOURCE)
    }

    // Removes the pending participant once the confirmation dialog is accepted
    private fun handleKick(result: Maybe<Boolean>) {
        onStartViewSubscription.add(result
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                if (!it) return@subscribe
                val id = userIdToKick
                if (id != null) {
                    conversationsUseCases.removeChatParticipants(peer, listOf(id))
                    userIdToKick = null
                    // When the removed participant is the current user, the settings screen is
                    // closed.
                    if (userUseCases.isCurrentUser(id)) {
                        view?.dismiss()
                    }
                }
            })
    }

    companion object {
        /**
         * Source label passed when opening profiles and adding friends.
         */
        private const val STAT_SOURCE = "ChatSettings"
        private const val TAG = "ChatSettingsPresenter"
    }
}
