/*
 * Performs the chat actions offered in the chat bottom sheet: looking up a chat, closing, deleting
 * and blocking, leaving, and pinning. Each action calls the conversation or chat-list use cases
 * and then logs two statistics events. Those events carry a "friend", "stranger" or "group" type,
 * worked out from the dialog flag and the friends list.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.user.IFriendsUseCases
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class ChatBottomSheetUseCases @Inject constructor(
    private val friendsUseCases: IFriendsUseCases,
    private val conversationUseCases: IConversationUseCases,
    private val chatsListUseCases: IChatsListUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases
) {

    private val statPrefix = "profile.chat.no_friend_action"

    /**
     * Takes only the first emitted chats list. It keeps the chat whose id matches, then takes that
     * chat's first emission. If no chat matches, the Maybe completes empty.
     */
    fun getChatByPeer(peerId: Long): Maybe<Chat> {
        val result = chatsListUseCases.getChatsList()
            .firstElement()
            .filter { it.any { it.id == peerId } }
            .map { list -> list.first { it.id == peerId } }
            .flatMap { chatsUseCases.takeOneChat(it).firstElement() }

        // The chain above runs only on subscription, but this refresh request is sent as soon as
        // the method is called.
        chatsListUseCases.requestChatsList()

        return result
    }

    fun closeChat(chat: Chat) {
        conversationUseCases.closeChat(chat.peer(), deleteHistory = false)
        // For a dialog the tracked key becomes "profile.chat.no_friend_action.close_dialog",
        // otherwise it ends in ".close_chat".
        Statistics.trackAction("user.action", statPrefix + if (chat.dialog) ".close_dialog" else ".close_chat")
        UnifyStatistics.clientTapCloseChat("chat_actions_bottom_sheet", chat.getChatStatType())
    }

    fun deleteAndBlock(context: Context, chat: Chat) {
        val chatPeer = chat.peer()
        // Unlike closeChat, this also deletes the history.
        conversationUseCases.closeChat(chatPeer, deleteHistory = true)
        // The complaint and its toast happen only when the auto-complaint config flag is on. The
        // toast needs an Activity context and is posted to the UI thread.
        if (Config.REMOVE_CONVERSATION_AUTO_COMPLAINT.getBoolean()) {
            chatsUseCases.complaintChat(chatPeer)
            if (context is Activity) {
                context.runOnUiThread { Toast.makeText(context, L10n.localize("photos_complaint_sent"), Toast.LENGTH_SHORT).show() }
            }
        }
        Statistics.trackAction("user.action", statPrefix + ".complaint_dialog")
        UnifyStatistics.clientTapDeleteAndBlockChat("chat_actions_bottom_sheet", chat.getChatStatType())
    }

    /**
     * Leaving happens only when the user confirms, but both statistics events are logged as soon
     * as the dialog is shown.
     */
    fun leaveChat(contextActivity: FragmentActivity, chat: Chat) {
        ConfirmDialog()
            .setText(L10n.localize("chat_leave_confirm_text"))
            .setPositiveText(L10n.localize("yes"))
            .setPositiveAction { conversationUseCases.leaveChat(chat.peer()) }
            .show(contextActivity)

        Statistics.trackAction("user.action", statPrefix + ".leave_chat")
        UnifyStatistics.clientTapLeaveChat("chat_actions_bottom_sheet", chat.getChatStatType())
    }

    /**
     * For a dialog, the opponent's user id is checked against friends, using -1 when there is no
     * opponent. All non-dialog chats count as "group".
     */
    private fun Chat.getChatStatType(): String {
        return if (dialog) {
            val friend = chatParticipantsUseCases.opponent(this)?.userId ?: -1L
            if (friendsUseCases.isFriend(friend)) "friend" else "stranger"
            } else "group"
    }

    /**
     * Toggles the pin state. The first statistics argument is true when pinning. Unpinning emits
     * true immediately, while pinning returns the chat-list use case's own Single.
     */
    fun pinChat(chat: Chat): Single<Boolean> {
        UnifyStatistics.clientTapPinChat(!isPinned(chat), "chat_actions_bottom_sheet", chat.getChatStatType())
        Statistics.trackAction("user.action", statPrefix + if (isPinned(chat)) ".unpin_chat" else ".pin_chat")
        val chatPeer = chat.peer()
        return if (isPinned(chat)) {
            chatsListUseCases.unpinChat(chatPeer)
            Single.just(true)
        } else {
            chatsListUseCases.pinChat(chatPeer)
        }
    }

    private fun isPinned(chat: Chat): Boolean {
        return conversationUseCases.isChatPinned(chat.peer())
    }

}
