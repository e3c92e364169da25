/*
 * Turns each chats-list page state from IChatsListPageUseCases into the row list the screen shows.
 * Each chat state is paired with its message-to-top state, given its saved draft and a formatted
 * date, and wrapped as a ChatListItem. Fixed rows for the mega chat, the invite and the loader are
 * then added around those rows. The pipeline is built once and every getItems call returns that
 * same Flowable.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.text.format.DateUtils
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItem
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListMegachatItem
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import io.reactivex.Flowable
import javax.inject.Inject

class ChatListItemMapper @Inject constructor (
        private val chatsListPageUseCases: IChatsListPageUseCases,
        private val messagesUseCases: IMessagesUseCases,
        private val locationUseCases: ILocationUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val messageToTopRepository: IMessageToTopRepository,
) {

    /**
     * Built in the property initializer, which runs after the constructor properties it reads are
     * set.
     */
    private val items: Flowable<List<ChatListItemBase>> = mapToChatListItems()

    fun getItems(): Flowable<List<ChatListItemBase>> = items

    private fun mapToChatListItems(): Flowable<List<ChatListItemBase>> {
        // Chats are mapped in list order. Only the first message-to-top value is taken, and a chat
        // whose stream completes without a value is left out of the result. The states are mapped
        // one after another, so a slower lookup can't put an older list on the screen after a newer one.
        return chatsListPageUseCases.getExtendedChatsListPageStates()
            .concatMapSingle { states ->
                Flowable.fromIterable(states.chatListItemState)
                    .concatMapMaybe { state ->
                        messageToTopRepository.getMessageToTopActivated(state.chat.id).firstElement()
                            .map { Pair(state, it) }
                    }
                    .map {
                        val state = it.first
                        val messageToTopSent = it.second
                        // The draft is read synchronously for each chat every time a new page
                        // state arrives.
                        val draft = messagesUseCases.getSavedMessageText(state.chat)
                        ChatListItem(
                            peer = state.peer,
                            chat = state.chat,
                            typingRecordingState = state.state,
                            opponent = state.opponent,
                            message = state.message,
                            stickerImageState = state.stickerImageState,
                            isPinned = state.isPinned,
                            draft = draft,
                            formattedDate = getTimestamp(state.chat.timestamp),
                            messageToTopSent = messageToTopSent is ChatMessageToTopActivatedState.Activated
                        ) as ChatListItemBase
                    }
                    .toList()
                    .map { combined ->
                        val res = combined.toMutableList().apply {
                            // The mega chat row is shown only when it is enabled and not in
                            // compact view.
                            val megaChatState = states.megaChatState
                            if (megaChatState.enabled && !megaChatState.compactView) {
                                add(
                                    0,
                                    ChatListMegachatItem(megaChatState.lastMessage, megaChatState.unreadCount)
                                )
                            }
                            // Invite is inserted at 0 after the mega chat row, so with both
                            // present the list reads INVITE, MEGACHAT, then the chats.
                            if (states.inviteVisible) {
                                add(0, ChatListItemBase(ChatListItemBase.Type.INVITE))
                            }
                            // The loader goes last and checks the incoming state list, not the
                            // mapped rows, so an empty page gets no loader even when
                            // chatListHasMore is true.
                            if (states.chatListHasMore && states.chatListItemState.isNotEmpty()) {
                                add(ChatListItemBase(ChatListItemBase.Type.LOADER))
                            }
                        }
                        res
                    }
            }
    }

    /**
     * Picks the first format that fits: a time earlier today shows only the clock time; otherwise
     * a weekday if isLessThanWeek holds, then day and month if isCurrentMonth holds, else day,
     * month and year.
     */
    private fun getTimestamp(serverTime: Long): String {
        // The local time feeds isToday and the text formatters, while the week and month checks
        // compare the raw server time with the current server time.
        val local = dateTimeUseCases.getLocalTime(serverTime)
        return when {
            DateUtils.isToday(local) -> dateTimeUseCases.getTimeText(local, false)
            dateTimeUseCases.isLessThanWeek(dateTimeUseCases.getServerTime(), serverTime) -> dateTimeUseCases.getWeekdaysText(local, false)
            dateTimeUseCases.isCurrentMonth(dateTimeUseCases.getServerTime(), serverTime) -> dateTimeUseCases.getDayAndMonthText(local, false, true)
            else -> locationUseCases.getFormattedDayMonthYear(local)
        }
    }
}
