/*
 * Tells the list differ which rows are the same entity, whether their visible content changed, and
 * which parts changed. Chat rows are matched by peer. Every other type is matched by type alone.
 * Chat content is compared field by field, including a custom comparison of opponent users and
 * sticker image states. When a chat row changes, getChangePayload encodes the changed areas as a
 * Long bit mask built from ChatListElementFields values, and the adapter hands that mask to the
 * holder for a partial bind.
 */
package drug.vokrug.messaging.chatlist.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

import drug.vokrug.messaging.chat.domain.MediaImageState
import drug.vokrug.messaging.chatlist.domain.OpponentState
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.AVATAR
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.GHOST
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.NICK
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.ONLINE
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.TEXT
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.TIME
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.TYPING
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.UNREAD_COUNT
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItem
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase.Type
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListMegachatItem
import drug.vokrug.user.User

import kotlin.jvm.JvmStatic

class ChatsListDiffUtilsCallback : DiffUtil.ItemCallback<ChatListItemBase>() {

    companion object {
        @JvmStatic
        private fun compareImageState(old: MediaImageState?, new: MediaImageState?): Boolean {
            return if (old != null && new != null) {
                old.loading == new.loading
            } else {
                old == null && new == null
            }
        }
        /**
         * The equals check on the next line returns early when exactly one user is null, so a
         * non-null old.user at the last line implies a non-null new.user. Two null users with the
         * same online flag count as equal.
         */
        private fun compareUsers(old: OpponentState, new: OpponentState): Boolean {
            if (old.isOnline != new.isOnline) return false
            if (old.user != new.user) return false
            return if (old.user != null) compareUsers(old.user!!, new.user!!) else true
        }
        /**
         * Only these displayed user fields matter here, so differences in other User properties do
         * not trigger a redraw.
         */
        private fun compareUsers(old: User, new: User): Boolean {
            return old.userId == new.userId &&
                    old.photoId == new.photoId &&
                    old.age == new.age &&
                    old.badgeId == new.badgeId &&
                    old.nick == new.nick &&
                    old.status == new.status &&
                    old.sex == new.sex &&
                    old.deleted == new.deleted &&
                    old.vip == new.vip
        }
    }

    /**
     * Any two LOADER, INVITE or MEGACHAT items count as the same item regardless of their other
     * data. Items of different types never match.
     */
    override fun areItemsTheSame(oldItem: ChatListItemBase, newItem: ChatListItemBase): Boolean {
        return if (oldItem.type == newItem.type && oldItem.type == ChatListItemBase.Type.CHAT) {
            (newItem as ChatListItem).peer == (oldItem as ChatListItem).peer
        } else {
            oldItem.type == Type.LOADER && newItem.type == Type.LOADER
                    || oldItem.type == Type.INVITE && newItem.type == Type.INVITE
                    || oldItem.type == Type.MEGACHAT && newItem.type == Type.MEGACHAT
        }
    }

    /**
     * Falls through to return false whenever a chat or megachat comparison fails, so a changed row
     * is rebound.
     */
    override fun areContentsTheSame(oldItem: ChatListItemBase, newItem: ChatListItemBase): Boolean {
        when (oldItem.type) {
            Type.CHAT -> {
                oldItem as ChatListItem
                newItem as ChatListItem
                if (oldItem.chat == newItem.chat &&
                        (oldItem.typingRecordingState == newItem.typingRecordingState)
                        && compareUsers(oldItem.opponent, newItem.opponent)
                        && oldItem.message == newItem.message
                        && oldItem.isPinned == newItem.isPinned
                        && oldItem.draft == newItem.draft
                        && compareImageState(oldItem.stickerImageState, newItem.stickerImageState)
                        && oldItem.messageToTopSent == newItem.messageToTopSent
                        && oldItem.chat.hasMessageToTop == newItem.chat.hasMessageToTop) {
                    return true
                }
            }
            // For the megachat entry, only the message and the unread count decide whether the row
            // is redrawn.
            Type.MEGACHAT -> {
                oldItem as ChatListMegachatItem
                newItem as ChatListMegachatItem
                if (oldItem.message == newItem.message
                        && oldItem.unreadCount == newItem.unreadCount) {
                    return true
                }
            }
            else ->
                // the remaining item types have no content to compare
                return oldItem.type == newItem.type
        }
        return false
    }

    /**
     * ORs together one bit per changed area. For example, a group chat whose title and unread
     * count both changed yields NICK.value or UNREAD_COUNT.value. Non-chat items return null,
     * which means no partial payload.
     */
    override fun getChangePayload(oldItem: ChatListItemBase, newItem: ChatListItemBase): Any? {
        if (oldItem is ChatListItem) {
            newItem as ChatListItem
            var result = 0L
            if (oldItem.chat != newItem.chat) {
                if (oldItem.chat.title != newItem.chat.title) {
                    result = result or NICK.value
                }
                // Only group chats take their avatar from the participant list; in dialogs the
                // avatar follows the opponent, which is handled below.
                if (oldItem.chat.participants != newItem.chat.participants && !oldItem.chat.dialog) {
                    result = result or AVATAR.value
                }
                if (oldItem.chat.unreadCount != newItem.chat.unreadCount) {
                    result = result or UNREAD_COUNT.value
                }
                if (oldItem.chat.messagesTtl != newItem.chat.messagesTtl) {
                    result = result or GHOST.value
                }
                if (oldItem.chat.timestamp != newItem.chat.timestamp) {
                    result = result or TIME.value
                }
            }
            // A dialog's title and picture come from the opponent user, so any change there flags
            // both NICK and AVATAR.
            if (!compareUsers(oldItem.opponent, newItem.opponent) && oldItem.chat.dialog) {
                result = result or NICK.value or AVATAR.value
            }
            if (oldItem.opponent.isOnline != newItem.opponent.isOnline) {
                result = result or ONLINE.value
            }
            if (oldItem.typingRecordingState != newItem.typingRecordingState) {
                result = result or TYPING.value
            }
            if (oldItem.message != newItem.message) {
                result = result or TEXT.value
            }
            if (oldItem.isPinned != newItem.isPinned) {
                result = result or ChatListElementFields.PIN.value
            }
            // Sticker loading state and draft both show in the message line, so they share the
            // TEXT flag with the message.
            if (!compareImageState(oldItem.stickerImageState, newItem.stickerImageState)) {
                result = result or TEXT.value
            }
            if (oldItem.draft != newItem.draft) {
                result = result or TEXT.value
            }
            return result
        }
        return null
    }
}
