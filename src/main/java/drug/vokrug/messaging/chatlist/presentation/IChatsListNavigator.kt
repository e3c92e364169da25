/*
 * Declares the navigation contract for the chat list: group-chat creation through a user picker, a
 * progress wrapper around the creation stream, and opening chats, dialogs, profiles and the
 * per-chat action sheet.
 */
package drug.vokrug.messaging.chatlist.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatAction
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

interface IChatsListNavigator {
    fun createGroupChat(fragment: Fragment): Maybe<LongArray>
    fun getGroupChatCreationResult(fragment: Fragment): Maybe<LongArray>
    /**
     * Returns the subscription so the caller can dispose of it. In the implementation, disposing
     * also dismisses the progress dialog.
     */
    fun showCreatingChat(activity: FragmentActivity?, fragment: Fragment, createChat: Maybe<Pair<Boolean, ChatPeer>>): Disposable
    fun showGroupChat(activity: FragmentActivity?, peer: ChatPeer, source: String)
    fun showChatsListActions(activity: FragmentActivity?, chat: Chat, chatActions: Set<ChatAction>)
    fun openDialog(activity: FragmentActivity?, userId: Long, source: String)
    fun showProfile(activity: FragmentActivity?, userId: Long, source: String)
}
