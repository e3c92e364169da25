/*
 * Turns a chat's messages, events and chat-level flags into the rows a RecyclerView adapter shows,
 * and pairs each new row list with a DiffUtil result against the previous one.
 * getMessagesAndEvents builds the message, date, ghost-mode, participant-change and title rows,
 * then reverses them. items combines that list with several flag streams in
 * buildCompleteAdapterList, which adds extra rows at either end. A scan seeded with the
 * constructor's list diffs each emission against the last one, using the sent-messages mapping so
 * that a message whose id changed is still matched.
 */
package drug.vokrug.messaging.chat.presentation

import androidx.recyclerview.widget.DiffUtil
import drug.vokrug.config.Config
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.NewParticipantChatEvent
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isCompleteParticipantList
import drug.vokrug.messaging.chat.domain.chats.isGhost
import drug.vokrug.messaging.chat.domain.chats.isGhostMessage
import drug.vokrug.messaging.chat.domain.config.ChatImpressABTestConfig
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.presentation.viewmodel.AdapterUpdate
import drug.vokrug.messaging.chat.presentation.viewmodel.AvatarVisibility
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.DateChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.GhostModeItem
import drug.vokrug.messaging.chat.presentation.viewmodel.ImpressAvatarChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.LoadingChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.PinnedToTopChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.ReadBookmarkChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartChatChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartShowilyChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithGiftChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithMessageToTopChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithNotFriendChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithVoteChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartedWithMessageToTopChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.SupportChatInfo
import drug.vokrug.messaging.chat.presentation.viewmodel.TitleUpdateChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.UserChangeChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.VipOfferChatItem
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopState
import drug.vokrug.pairFilter
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import kotlin.math.abs

/**
 * currentList is emitted first by the message stream and is also the newList of the seed update,
 * so the first real diff runs against it.
 */
class ChatItemMapper(
    private val peer: ChatPeer,
    private val messagesUseCases: IMessagesUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val userUseCases: IUserUseCases,
    private val timeUseCases: IDateTimeUseCases,
    private val messageToTopState: Flowable<ChatMessageToTopState>,
    currentList: List<ChatItem> = emptyList(),
) {
    /**
     * The diff here is computed on two empty lists and so holds no changes. The lazy value is
     * evaluated when the items scan is built.
     */
    private val initialAdapterUpdate: AdapterUpdate by lazy {
        AdapterUpdate(currentList, emptyList(), calcDiff(emptyList(), emptyList(), emptyMap()))
    }

    /**
     * combineLatest waits until every one of the eight sources has emitted, then emits on any
     * change; seeding the message list with currentList keeps it from holding the rest back. The
     * sent-messages mapping is only sampled by withLatestFrom: a change to it alone emits nothing,
     * and emissions are dropped until it has emitted once.
     */
    val items: Flowable<AdapterUpdate> = Flowable.combineLatest(
        getMessagesAndEvents().startWith(currentList),
        messagesUseCases.getChatHasMore(peer),
        messagesUseCases.chatHasVipOffer(peer),
        messagesUseCases.getChatImpressStyle(peer),
        messagesUseCases.chatHasStartInfo(peer),
        messagesUseCases.chatHasStrangerActions(peer),
        messagesUseCases.chatHasSupportInfo(peer),
        messageToTopState,
        ::buildCompleteAdapterList
    ).withLatestFrom(messagesUseCases.getSentMessagesMapping(peer), ::Pair)
        .scan(initialAdapterUpdate) { oldAdapterUpdate, (newAdapterList, sentMessagesMap) ->
            val diff = calcDiff(oldAdapterUpdate.newList, newAdapterList, sentMessagesMap)
            // The old list is the previous update's newList, so each diff is against exactly what
            // was last emitted.
            AdapterUpdate(newAdapterList, oldAdapterUpdate.newList, diff)
        }

    /**
     * Runs DiffUtil with move detection on. Messages match by id after mapping through
     * sentMessagesMapping. Example: with mapping {5 to 120}, an old item with id 5 and a new item
     * with id 120 both resolve to 120 and count as the same row.
     */
    fun calcDiff(oldList: List<ChatItem>, newList: List<ChatItem>, sentMessagesMapping: Map<Long, Long>) = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            if (newItem is MessageChatItem && oldItem is MessageChatItem) {
                val oldId = oldItem.message.id.let { sentMessagesMapping[it] ?: it }
                val newId = newItem.message.id.let { sentMessagesMapping[it] ?: it }
                return oldId == newId
            }
            // Read bookmarks count as the same row when they mark the same users, wherever they
            // sit; every other row type relies on equals.
            if (newItem !is ReadBookmarkChatItem || oldItem !is ReadBookmarkChatItem) return oldItem == newItem
            return newItem.userIds == oldItem.userIds
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Messages compare content with equalsParams. A bookmark's content changes only when
            // it moves to a different afterMessageId.
            if (newItem is MessageChatItem && oldItem is MessageChatItem) return newItem.equalsParams(oldItem)
            if (newItem is ReadBookmarkChatItem && oldItem is ReadBookmarkChatItem) return newItem.afterMessageId == oldItem.afterMessageId
            return oldItem == newItem
        }
    }, true)

    private fun getMessagesAndEvents(): Flowable<List<ChatItem>> {
        // Read once when the stream is built; later changes to the current user id are not seen by
        // this mapper.
        val myId = userUseCases.currentUserId
        // The built list follows the order of the messages list. Reversing it puts the rows of the
        // last message at index 0.
        return Flowable.combineLatest(
                messagesUseCases.getMessages(peer),
                messagesUseCases.getEvents(peer),
                chatsUseCases.getChat(peer),
                Flowable.just(myId),
                messageToTopState,
                ::buildAdapterMessagesAndEventsList)
            .map { it.reversed() }
    }

    /**
     * Appended rows land after the oldest message, while add(0, ...) rows land before the newest.
     * The index-0 inserts run in reverse of their final order: the typing row is inserted last and
     * ends first, followed by the pinned row, then the VIP offer.
     */
    private fun buildCompleteAdapterList(
        messageAndEventsList: List<ChatItem>,
        hasMore: Boolean,
        hasVipOffer: Boolean,
        impressStyle: ChatImpressABTestConfig.Type,
        hasStartChatInfo: Boolean,
        hasStrangerActions: Boolean,
        supportChatInfo: Boolean,
        messageToTopState: ChatMessageToTopState
    ): List<ChatItem> {
        return messageAndEventsList.toMutableList().apply {
            if (supportChatInfo) {
                add(SupportChatInfo())
            }
            // Impress rows are skipped only for a USER peer whose shared user is deleted; other
            // peer types always get them.
            if (peer.type != ChatPeer.Type.USER || !userUseCases.getSharedUser(peer.id).deleted) {
                when (impressStyle) {
                    ChatImpressABTestConfig.Type.VOTE_PRESENT -> add(StartShowilyChatItem())
                    ChatImpressABTestConfig.Type.VOTE -> add(StartWithVoteChatItem())
                    ChatImpressABTestConfig.Type.PRESENT -> add(StartWithGiftChatItem())
                    // For MESSAGE_TO_TOP, Inactive and Prepared each add their own start row and
                    // any other state adds none. The avatar row is added in every case.
                    ChatImpressABTestConfig.Type.MESSAGE_TO_TOP -> {
                        when {
                            messageToTopState == ChatMessageToTopState.Inactive ->
                                add(StartWithMessageToTopChatItem())
                            messageToTopState == ChatMessageToTopState.Prepared ->
                                add(StartedWithMessageToTopChatItem())
                        }
                        add(ImpressAvatarChatItem())
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            if (hasMore) add(LoadingChatItem())
            if (hasStartChatInfo) add(StartChatChatItem())
            // While the message-to-top impress is chosen, the stranger-actions and VIP-offer rows
            // are suppressed.
            val isMessageToTopImpressShown = impressStyle == ChatImpressABTestConfig.Type.MESSAGE_TO_TOP
            if (hasStrangerActions && !isMessageToTopImpressShown) add(StartWithNotFriendChatItem())
            if (hasVipOffer && !isMessageToTopImpressShown) add(0, VipOfferChatItem())
            if (messageToTopState is ChatMessageToTopState.Activated) {
                add(0, PinnedToTopChatItem())
            }
            add(0, TypingRecordingChatItem())
        }
    }

    /**
     * Walks the messages in order while tracking prev. For each message it emits, in this order: a
     * date row on the day's first message, ghost-mode boundary rows, the message row, then the
     * participant and title rows attached to that message id.
     */
    private fun buildAdapterMessagesAndEventsList(
        messages: List<IMessage>,
        events: List<IChatEvent>,
        chat: Chat,
        myId: Long,
        messageToTopState: ChatMessageToTopState
    ): List<ChatItem> {
        val ret = mutableListOf<ChatItem>()
        // Day starts already seen; add returns true only on a day's first message, which marks a
        // new day.
        val daysSet = hashSetOf<Long>()
        var prev: IMessage? = null
        val (participantsMap, titleMap) = getParticipantsAndTitleInfo(events, chat)
        // Maps each of my messages to the other participants whose last read position resolves to
        // it. Example: if users 7 and 9 have both read up to my message 40, the map holds 40 to
        // [7, 9]. Only its keys are used, to decide where tails show.
        val msgLastRead = chat.participants.asSequence()
            .filter { it.userId != myId && it.lastReadMessageId > 0 }
            .mapNotNull { p ->
                getLastReadCurrentUserMessageId(messages, p.lastReadMessageId, myId)?.let {
                    it.id to p.userId
                }
            }
            .groupBy({ it.first }, { it.second })
        val completeParticipantList = isCompleteParticipantList(chat)
        // Non-null only while the state is Activated.
        val topMessageId = (messageToTopState as? ChatMessageToTopState.Activated)?.messageId
        // Number of ghost runs already closed; it is passed into each GhostModeItem.
        var ghostCount = 0
        messages.forEach { message ->
            var timeDiffSeparate = false
            val messageId = message.id
            val dayStart = timeUseCases.getDayStart(message.time, true)
            val isNewDay = daysSet.add(dayStart)
            if (isNewDay) {
                ret += DateChatItem(dayStart, false)
            } else {
                // Within the same day, a gap larger than CHAT_TIME_DIFF_SEPARATORS flags a
                // separation. abs makes the order of the two times irrelevant. The flag adds no
                // row; it only affects the avatar and spacing.
                prev?.let { p ->
                    val timeDiff = abs(p.time - message.time)
                    if (timeDiff > Config.CHAT_TIME_DIFF_SEPARATORS.getLong()) {
                        timeDiffSeparate = true
                    }
                }
            }
            // A run of ghost messages opens with a start row and closes with an end row when a
            // non-ghost message follows, which also advances the counter. Example: ghost, ghost,
            // normal, ghost gives start(0), end(0), start(1).
            if (message.isGhostMessage) {
                if (prev == null || !prev!!.isGhostMessage) {
                    ret += GhostModeItem(true, ghostCount)
                }
            }
            if (!message.isGhostMessage && prev != null && prev!!.isGhostMessage) {
                ret += GhostModeItem(false, ghostCount)
                ghostCount++
            }
            val isDialog: Boolean = chat.dialog
            val showAva = getShowAva(isDialog, message, prev, isNewDay, timeDiffSeparate, myId)
            val haveLink = (message as? TextMessage)?.link?.isNotEmpty() == true
            val showTails = messages.lastOrNull() === message && message.senderId == myId || msgLastRead.containsKey(messageId)
            // The third argument is true when ids skip from the previous message, e.g. previous id
            // 10 and this id 12.
            ret += MessageChatItem(
                message,
                showAva,
                prev != null && message.id > prev!!.id + 1,
                showTails,
                haveLink = haveLink
            ).apply {
                addTopSpacing = getAddAir(message, prev, isNewDay, timeDiffSeparate, false)
                // Marks my own messages whose id is at or after the pinned message id.
                hasMessageToTopDecoration = topMessageId != null && topMessageId <= messageId && message.senderId == myId
            }
            // Participant-change rows appear only when the chat's participant list is complete and
            // the message id is positive.
            if (completeParticipantList) {
                if (messageId > 0 && participantsMap.containsKey(messageId)) {
                    participantsMap.getValue(messageId).forEach { (userId, isNew) ->
                        ret += UserChangeChatItem(userId, isNew)
                    }
                }
            }
            if (messageId > 0) {
                if (titleMap.containsKey(messageId)) {
                    titleMap.getValue(messageId).forEach { (userId, title) ->
                        ret += TitleUpdateChatItem(userId, title)
                    }
                }
            }
            prev = message
        }
        // if no messages
        if (messages.isEmpty()) {
            // With no messages there is no id to attach to, so every participant event gets a row
            // in event order; title events are not shown in this case.
            if (completeParticipantList) {
                events.forEach { event ->
                    when (event) {
                        is NewParticipantChatEvent -> {
                            ret += UserChangeChatItem(event.userId, true)
                        }
                        is ParticipantLeftChatEvent -> {
                            ret += UserChangeChatItem(event.userId, false)
                        }
                    }
                }
            }
        }
        // Closes the list by ghost state. A chat in ghost mode whose last message is not ghost
        // gets a start row with ghostCount + 1. A chat out of ghost mode whose last message is
        // ghost gets an end row.
        if (chat.isGhost) {
            if (prev == null || !prev!!.isGhostMessage) {
                ret += GhostModeItem(true, ghostCount + 1)
            }
        } else {
            if (prev != null && prev!!.isGhostMessage) {
                ret += GhostModeItem(false, ghostCount)
            }
        }
        return ret
    }

    /**
     * Finds the time of the read message, then returns the last of my messages in list order that
     * is that message or is no newer than it. Example: read id 50 at time 1000 with my messages at
     * 900 and 1100 returns the one at 900. Returns null when the read id is not in the list or no
     * message of mine qualifies.
     */
    private fun getLastReadCurrentUserMessageId(
        messages: List<IMessage>,
        lastReadMessageId: Long,
        myId: Long
    ): IMessage? {
        val messageTime =
            messages.find { it.id == lastReadMessageId }?.time ?: return null
        return messages
            .filter { it.senderId == myId }
            .findLast { it.id == lastReadMessageId || it.time <= messageTime }
    }

    /**
     * Splits the events with pairFilter into participant events and title events, then indexes
     * each group by the message id they follow.
     */
    private fun getParticipantsAndTitleInfo(events: List<IChatEvent>, chat: Chat): Pair<Map<Long, List<Pair<Long, Boolean>>>, Map<Long, List<Pair<Long, String>>>> {
        return events.pairFilter(
            Pair(
                { event: IChatEvent -> event is ParticipantLeftChatEvent || event is NewParticipantChatEvent },
                { event: IChatEvent -> event is TitleChatEvent }
            )
        ).let { (participantEvents, titleEvents) ->
            getParticipantsInfo(participantEvents, chat) to getTitlesInfo(titleEvents)
        }
    }

    /**
     * Keeps event order within each message id. The cast holds because only TitleChatEvent
     * instances are passed in.
     */
    private fun getTitlesInfo(events: List<IChatEvent>): Map<Long, List<Pair<Long, String>>> {
        val result = mutableMapOf<Long, MutableList<Pair<Long, String>>>()
        events.forEach { event ->
            val messageId = event.afterMessageId
            result.getOrPut(messageId) { mutableListOf() }
                .add(event.userId to (event as TitleChatEvent).title)
        }
        return result
    }

    /**
     * Groups joins (true) and leaves (false) by afterMessageId, then adds a join for each
     * participant at their firstReceivedMessageId. That join goes first in the list unless the
     * same pair is already there, so an event and the participant record give one row, not two.
     * Example: participant 7 with first received id 30 and no event gives 30 to [(7, true)].
     */
    private fun getParticipantsInfo(events: List<IChatEvent>, chat: Chat): Map<Long, List<Pair<Long, Boolean>>> {
        val result = mutableMapOf<Long, MutableList<Pair<Long, Boolean>>>()
        events.forEach { event ->
            val messageId = event.afterMessageId
            result.getOrPut(messageId) { mutableListOf() }
                .add(event.userId to (event is NewParticipantChatEvent))
        }
        chat.participants
            .filter { it.firstReceivedMessageId > 0 }
            .forEach { p ->
                val smsId = p.firstReceivedMessageId
                val enterPair = p.userId to true
                if (smsId in result) {
                    val enterList = result[smsId]
                    if (!enterList!!.contains(enterPair)) {
                        enterList.add(0, enterPair)
                    }
                } else {
                    result[smsId] = mutableListOf(enterPair)
                }
            }
        return result
    }

    private fun getAddAir(nextMessage: IMessage, previousMessage: IMessage?, newDay: Boolean, timeSeparatorAdded: Boolean, infoAdded: Boolean): Boolean {
        // The rules are checked in order. Example: a new day with a time gap gives false, because
        // the new-day check comes first. A same-day time gap gives true. Otherwise spacing is
        // added only when the sender is the same as the previous message's.
        return when {
            newDay || infoAdded -> false
            timeSeparatorAdded -> true
            previousMessage == null -> false
            else -> previousMessage.senderId == nextMessage.senderId
        }
    }

    /**
     * Avatar shows:
     * @see AvatarVisibility.VISIBLE
     * Avatar hide:
     * @see AvatarVisibility.GONE
     * Avatar invisible but layout place save:
     * INVISIBLE
     */
    private fun getShowAva(isDialog: Boolean, message: IMessage, previousMessage: IMessage?, newDay: Boolean, timeSeparatorAdded: Boolean, myId: Long): AvatarVisibility {
        // Photo messages always show the avatar, even in a dialog; other messages in a dialog
        // never do. Otherwise it shows after a day start, a time gap, on the first message, or
        // when another user takes over from a different sender. A repeat from the same other
        // sender keeps its space invisible, and my own messages get GONE unless an earlier rule
        // applied.
        return when {
            message is PhotoMessage -> AvatarVisibility.VISIBLE
            isDialog -> AvatarVisibility.GONE
            newDay || timeSeparatorAdded -> AvatarVisibility.VISIBLE
            previousMessage == null -> AvatarVisibility.VISIBLE
            message.senderId == previousMessage.senderId && myId != message.senderId -> AvatarVisibility.INVISIBLE
            message.senderId != previousMessage.senderId && myId != message.senderId -> AvatarVisibility.VISIBLE
            else -> AvatarVisibility.GONE
        }
    }
}
