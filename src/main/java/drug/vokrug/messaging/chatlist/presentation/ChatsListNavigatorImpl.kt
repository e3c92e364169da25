/*
 * Routes chat-list actions to other navigators. Group-chat creation opens a user picker under a
 * fixed tag, and the picker's result is read back under that same tag. A creation stream runs
 * behind a progress dialog, then either opens the new chat or shows an error toast. The remaining
 * methods return early when the activity is null and otherwise hand off to messaging, profile or
 * bottom-sheet screens.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.app.ProgressDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.SelectionMode
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSArgs
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatsListBottomSheet
import drug.vokrug.uikit.R
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ChatsListNavigatorImpl @Inject constructor(
    private val commonNavigator: ICommonNavigator,
    private val userNavigator: IUserNavigator,
    private val selectNavigator: ISelectNavigator,
    private val messagingNavigator: IMessagingNavigator,
    private val userUseCases: IUserUseCases,
    private val conversationUseCases: IConversationUseCases
) : IChatsListNavigator {

    companion object {
        /**
         * This tag links the picker opened in createGroupChat with the result read in
         * getGroupChatCreationResult, so both must use the same value.
         */
        private const val CREATE_CHAT_TAG = "CREATE_CHAT_TAG"
        private const val MIN_PARTICIPANTS_IN_CHAT = 1
    }

    /**
     * The picker shows friends only, hides the system user, preselects the current user and is
     * capped by the conversation's participant limit. The chosen users are mapped to their ids, so
     * users 5 and 9 give [5, 9].
     */
    override fun createGroupChat(fragment: Fragment): Maybe<LongArray> {
        return selectNavigator
            .selectUsers(
                fragmentManager = fragment.parentFragmentManager,
                tag = CREATE_CHAT_TAG,
                title = L10n.localize("create_group_chat_title"),
                subtitle = "",
                buttonIcon = R.drawable.ic_arrow_forward_white_24dp,
                selectionMode = SelectionMode.HERE_AND_NOW,
                hideSystemUser = true,
                hideNotFriends = true,
                min = MIN_PARTICIPANTS_IN_CHAT,
                max = conversationUseCases.getMaxParticipantsInChat(),
                preselectedElements = listOf(userUseCases.getCurrentUserId())
            )
            .mapList(User::userId)
            .map(List<Long>::toLongArray)
    }

    /**
     * Reads the picker result stored under the shared tag and maps it to ids the same way
     * createGroupChat does.
     */
    override fun getGroupChatCreationResult(fragment: Fragment): Maybe<LongArray> {
        return selectNavigator
            .getSelectUsersResult(fragment.parentFragmentManager, CREATE_CHAT_TAG)
            .mapList(User::userId)
            .map(List<Long>::toLongArray)
    }

    override fun showCreatingChat(
        activity: FragmentActivity?,
        fragment: Fragment,
        createChat: Maybe<Pair<Boolean, ChatPeer>>
    ): Disposable {
        // The dialog appears only once subscription starts. doFinally dismisses it on success,
        // error or disposal.
        val dialog = ProgressDialog(fragment.context)
        dialog.setMessage(L10n.localize("chat_snack_not_created"))
        dialog.setCancelable(true)

        // Creation runs on the io scheduler, and results arrive on the UI thread. Errors go to
        // handleThrowable and then become plain completion, so the subscriber sees only successes.
        // An empty Maybe shows neither the chat nor a toast.
        return createChat
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { dialog.show() }
            .doFinally { dialog.dismiss() }
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { (valid, peer) ->
                if (valid && peer != null) {
                    showGroupChat(activity, peer, "Messages")
                } else {
                    commonNavigator.showToast("chat_create_error")
                }
            }
    }

    override fun showGroupChat(activity: FragmentActivity?, peer: ChatPeer, source: String) {
        activity ?: return
        messagingNavigator.showGroupChat(activity, peer, source)
    }

    override fun showChatsListActions(activity: FragmentActivity?, chat: Chat, chatActions: Set<ChatAction>) {
        activity ?: return
        // The pinned state and the peer id are read at the moment the sheet opens, not when the
        // actions were computed.
        activity.supportFragmentManager.let {
            ChatsListBottomSheet().show(
                it,
                ChatBSArgs(
                    chat.dialog,
                    conversationUseCases.isChatPinned(chat.peer()),
                    chatActions,
                    chat.peer().id
                )
            )
        }
    }

    /**
     * Like the other activity-taking methods, this one does nothing when the activity is null.
     */
    override fun openDialog(activity: FragmentActivity?, userId: Long, source: String) {
        activity ?: return
        messagingNavigator.showDialog(activity, userId, source)
    }

    override fun showProfile(activity: FragmentActivity?, userId: Long, source: String) {
        activity ?: return
        userNavigator.showProfile(activity, userId, source)
    }
}
