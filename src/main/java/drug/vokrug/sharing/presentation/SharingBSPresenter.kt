/*
 * Backs a sharing bottom sheet where the user picks chats and friends as share targets, either one
 * item at once or several confirmed by a button. On start, handleData joins four streams in one
 * combineLatest: filtered chats, online friends, offline friends and the current selection. Each
 * combined value becomes two lists for the view: a row of picked items padded with empty slots,
 * and a main list of chat and friend sections. The same selection processor drives the title,
 * subtitle, counter and confirm button, and onClick is the only place that changes it.
 */
package drug.vokrug.sharing.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.SelectElement
import drug.vokrug.SelectionFilter
import drug.vokrug.SelectionMode
import drug.vokrug.capitalize
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.conditionalComplete
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.pairFilter
import drug.vokrug.sharing.presentation.adapter.ChatItem
import drug.vokrug.sharing.presentation.adapter.ChatsItem
import drug.vokrug.sharing.presentation.adapter.EmptyItem
import drug.vokrug.sharing.presentation.adapter.HeaderItem
import drug.vokrug.sharing.presentation.adapter.ShareBsListItemBase
import drug.vokrug.sharing.presentation.adapter.UserItem
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.system.BranchUseCases
import drug.vokrug.user.IFriendsUseCases
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

/**
 * max of 1 means a tap returns its item at once, -1 means no upper limit, and any other value caps
 * preselected plus newly picked items together; selectionFilter is a bit mask of SelectionFilter
 * values.
 */
class SharingBSPresenter(
    private val viewSubsScheduler: Scheduler,
    private val title: String,
    private val subtitle: String,
    private val selectionFilter: Int,
    private val selectionMode: SelectionMode,
    private val min: Int,
    private val max: Int,
    private val preselectedElements: LinkedHashSet<SelectElement>,
    hiddenElements: Set<SelectElement> = emptySet(),
    val hideOnPause: Boolean,
    private val isNewHeader: Boolean
) : BaseCleanPresenter<SharingBSCleanView>() {

    /**
     * All use cases are fetched from Components when the presenter is built; every use case except
     * branchUseCases is read through a null check, so a missing one hides data rather than
     * failing.
     */
    private var branchUseCases: BranchUseCases = Components.getBranchUseCases()
    private val conversationUseCases = Components.getConversationUseCases()
    private val chatsListUseCases = Components.getChatListUseCases()
    private val chatsUseCases = Components.getChatsUseCases()
    private val chatParticipantsUseCases = Components.getChatParticipantsUseCases()
    private val userUseCases = Components.getUserUseCases()
    private val friendsUseCases: IFriendsUseCases? = Components.getFriendsUseCases()

    /**
     * Holds only the items picked in this sheet, never the preselected ones, which onClick refuses
     * to toggle; starting with an empty set lets combineLatest emit without waiting for a first
     * tap.
     */
    private val selectedElements = BehaviorProcessor.createDefault(LinkedHashSet<SelectElement>())
    /**
     * Hidden elements are split by type so chat filtering can test dialog opponents by user id and
     * group chats by their CHAT peer.
     */
    private val hiddenUsersIds = hiddenElements.asSequence()
        .filter { it.type == SelectElement.Type.USER }
        .map { it.id }
        .toSet()
    private val hiddenGroupChatsPeers = hiddenElements.asSequence()
        .filter { it.type == SelectElement.Type.GROUP_CHAT }
        .map { ChatPeer(ChatPeer.Type.CHAT, it.id) }
        .toSet()

    /**
     * Only newly picked items count toward min here, so with min 2 and one preselected item, two
     * new picks are still needed.
     */
    private fun setUpConfirmButton() {
        val selectedSet = selectedElements.value ?: LinkedHashSet()
        view?.setEnableConfirmButton(selectedSet.isNotEmpty() && selectedSet.size >= min)
        view?.setSelectCounter(selectedSet.size)
    }

    /**
     * With the old header, a preselected count of 2, 1 new pick and max 5 give "Title (3/5)" in
     * HERE_AND_NOW but "Title (2/5)" in DEFFERED; max 1 or -1 shows the bare title.
     */
    private fun setUpTitle() {
        val selectCounter = if (isNewHeader) ""
            else when (selectionMode) {
                SelectionMode.DEFFERED -> preselectedElements.size.toString() + "/" + max
                SelectionMode.HERE_AND_NOW -> getSelectedElementsSize().toString() + "/" + max
            }
        val header = if (isNewHeader) {
            "${if (max != 1) getSelectedElementsSize().toString() + "/" + max + " " else ""}${L10n.localize("of_friends")}"
        } else {
            title + if (max != 1 && max != -1) " ($selectCounter)" else ""
        }
        view?.setTitle(header)
    }

    /**
     * The counter is only set when there is a subtitle, and uses the combined count, as in "
     * (3/5)".
     */
    private fun setUpSubtitle() {
        view?.setSubtitle(subtitle)
        if (subtitle.isNotEmpty()) view?.setSubtitleCounter(if (max == 1) "" else " (${getSelectedElementsSize()}/$max)")
    }

    /**
     * Adds the two sets without merging them, which counts correctly because onClick never puts a
     * preselected item into selectedElements.
     */
    private fun getSelectedElementsSize(): Int = preselectedElements.size + (selectedElements.value?.size ?: 0)

    override fun onStart() {
        super.onStart()
        // The confirm button is needed for multi-pick or unlimited modes, while the selection area
        // shows only for a real cap above one.
        view?.setVisibleConfirmButton(max > 1 || max == -1)
        view?.setVisibleAreaSelection(max > 1)
        setUpConfirmButton()
        setUpTitle()
        setUpSubtitle()

        handleData()
    }

    @Suppress("DEPRECATED")
    private fun handleData() {
        // Because the processor replays its current value on subscription, this also runs once
        // right away, then again after every onClick.
        selectedElements.subscribe(
            {
                setUpConfirmButton()
                setUpTitle()
                setUpSubtitle()
            },
            { handleThrowable(it) }
        )
            .storeToComposite(onStartViewSubscription)

        // Each flag is one bit of selectionFilter; a nonzero AND means that bit is set.
        val hideSystemUser = selectionFilter and SelectionFilter.HIDE_SYSTEM_USER.value != 0
        val hideGroupChats = selectionFilter and SelectionFilter.HIDE_GROUP_CHATS.value != 0
        val hideNotFriends = selectionFilter and SelectionFilter.HIDE_NOT_FRIEND_CHATS.value != 0
        Flowable.combineLatest(
            getChatsWithCompleteFow(hideSystemUser, !hideGroupChats, hideNotFriends),
            friendsUseCases?.let { it.onlineFriends.getMergedFriendsList(hideSystemUser) },
            friendsUseCases?.let { it.offlineFriends.getMergedFriendsList(hideSystemUser) },
            selectedElements,
            io.reactivex.functions.Function4 { (allChatsUploaded, chatsList), (allFriendsOnlineUploaded, onlineFriends), (_, offlineFriends), selectedElements ->
                val (selectedUsersIds, selectedChatsIds) = getSelectedElements(chatsList, selectedElements)

                // Falls back to 0 when no current user is known, so no friend id is then excluded
                // as self.
                val currentUserId = userUseCases?.getCurrentUser()?.id ?: 0L

                val selectedList = mutableListOf<ShareBsListItemBase>()
                val list = mutableListOf<ShareBsListItemBase>()

                // DEFFERED shows only preselected items in the top row; HERE_AND_NOW appends the
                // new picks after them, in insertion order.
                val item = when (selectionMode) {
                    SelectionMode.DEFFERED -> preselectedElements
                    SelectionMode.HERE_AND_NOW -> preselectedElements.union(selectedElements)
                }

                item.forEach {element ->
                    val i = when(element.type) {
                        // A picked group chat appears only if it is in the current filtered chat
                        // list, which is capped at MAX_CHATS, otherwise it is dropped from the
                        // row.
                        SelectElement.Type.GROUP_CHAT -> chatsList.find { it.id == element.id }?.let { ChatItem(it, false) }
                        SelectElement.Type.USER -> userUseCases?.getSharedUser(element.id)?.let { UserItem(it, false) }
                    }
                    i?.let { selectedList += it }
                }

                // Pads the row to max slots, so 2 resolved items with max 5 get 3 empty slots;
                // with max -1 nothing is added.
                while (selectedList.size < max) {
                    selectedList += EmptyItem()
                }

                // The chats section stays visible while chats are still loading, even when empty,
                // and ChatsItem gets the loaded flag together with each chat's selection state.
                if ((!allChatsUploaded || chatsList.isNotEmpty())) {
                    list += HeaderItem("${L10n.localize("destination_chats").toLowerCase().capitalize()}")
                    list += ChatsItem(chatsList.map { it to selectedChatsIds.contains(it.id) }, allChatsUploaded)
                }
                if (onlineFriends.isNotEmpty()) {
                    list += HeaderItem(L10n.localize("friends_online").toLowerCase().capitalize())
                    list += onlineFriends.filter { it != currentUserId }.mapNotNull { id -> userUseCases?.getSharedUser(id)?.let { UserItem(it, selectedUsersIds.contains(id)) } }
                }
                if (offlineFriends.isNotEmpty()) {
                    list += HeaderItem(L10n.localize("friends_offline").toLowerCase().capitalize())
                    list += offlineFriends.filter { it != currentUserId }.mapNotNull { id -> userUseCases?.getSharedUser(id)?.let { UserItem(it, selectedUsersIds.contains(id)) } }
                }
                // The loader depends only on the online friends completeness flag, since the
                // offline flag is discarded, and appears only once some friend is listed.
                if (!allFriendsOnlineUploaded && (onlineFriends.isNotEmpty() || offlineFriends.isNotEmpty())) {
                    list += ShareBsListItemBase(ShareBsListItemBase.Type.LOADER)
                }

                Pair(selectedList, list)
            })
            .observeOn(viewSubsScheduler)
            .subscribe({ (selectedList, list) ->
                view?.submitSelectedList(selectedList)
                view?.submitList(list)
            }, { handleThrowable(it) })
            .storeToComposite(onStartViewSubscription)
    }

    /**
     * Возвращает выбранные чаты, пользователей и их диалоги
     */
    private fun getSelectedElements(
        chats: List<Chat>,
        selectedElements: Set<SelectElement>
    ): Pair<Set<Long>, Set<Long>> {
        // Pairs each chat with its dialog opponent; chats without one are skipped and cannot be
        // cross-linked.
        val opponents = chats.mapNotNull { chat ->
            chatParticipantsUseCases?.getDialogOpponentId(chat)?.let { Pair(chat.id, it) }
        }
        // Preselected items count as selected too; the two type predicates split them into user
        // ids and group chat ids.
        val (usersSelected, chatsSelected) = (selectedElements.union(preselectedElements)
            .pairFilter(Pair<(SelectElement) -> Boolean, (SelectElement) -> Boolean>(
                { it.type == SelectElement.Type.USER },
                { it.type == SelectElement.Type.GROUP_CHAT }
            ))).let {
                Pair(it.first.map { it.id }.toSet(), it.second.map { it.id }.toSet())
        }
        // Links chats and users in both directions: if chat 10 is a dialog with user 7, picking
        // user 7 marks chat 10 and picking chat 10 marks user 7.
        return Pair(
            usersSelected.union(opponents.filter { chatsSelected.contains(it.first) }.map { it.second }.toSet()),
            chatsSelected.union(opponents.filter { usersSelected.contains(it.second) }.map { it.first }.toSet())
        )
    }

    private fun getChatsWithCompleteFow(hideSystemUser: Boolean, showGroupChats: Boolean, hideNotFriendChats: Boolean): Flowable<Pair<Boolean, List<Chat>>> {
        // withLatestFrom emits only when the chat list emits and only after hasMore has a value.
        return getChats()
            .withLatestFrom(chatsListUseCases!!.getChatsListHasMore(), ::Pair)
            .map { (chats, hasMore) ->
                // чаты ещё загружаются
                if (hasMore && chats.isEmpty()) {
                    // Here the flag is always false, so the combined list treats the chats as not
                    // yet loaded and keeps its loader.
                    return@map !hasMore to chats
                }
                // Once any chat is present the list is reported as loaded, even if hasMore is
                // still true.
                true to (chats.filter { chat ->
                    val opponent = chatParticipantsUseCases?.getDialogOpponentId(chat)
                    // An unknown opponent counts as neither friend nor usual user, so such dialogs
                    // are removed whenever either filter is on.
                    val isFriend = opponent?.let { friendsUseCases?.isFriend(it) } == true
                    val isUsualUser = opponent?.let { userUseCases?.isUsualUser(it) } == true
                    if (hideNotFriendChats && chat.dialog && !isFriend) return@filter false

                    if (hideSystemUser && chat.dialog && !isUsualUser) return@filter false

                    if (chat.dialog && opponent in hiddenUsersIds) return@filter false

                    if (chat.peer() in hiddenGroupChatsPeers) return@filter false

                    // After the checks above, dialogs always pass and group chats pass only when
                    // they are not hidden by the filter; the survivors are then cut to MAX_CHATS.
                    return@filter chat.dialog || showGroupChats
                }).take(MAX_CHATS)
            }
            .conditionalComplete(Pair<Boolean, List<Chat>>::first) // завершаем поток после полной загрузки чатов
    }

    /**
     * withLatestFrom emits only when the friends set emits, and drops sets that arrive before the
     * completeness flag has a value. Hidden users are always removed, system users only when hideSystemUser is set.
     */
    private fun Flowable<Set<Long>>.getMergedFriendsList(hideSystemUser: Boolean): Flowable<Pair<Boolean, List<Long>>> =
        withLatestFrom(friendsUseCases?.completeFriendsList(), BiFunction<Set<Long>, Boolean, Pair<Boolean, List<Long>>> { friends, isCompleteList ->
            Pair(isCompleteList, friends
                .filter { (!hideSystemUser || userUseCases?.isUsualUser(it) == true) && it !in hiddenUsersIds }
                .toList())
        })
            .conditionalComplete { it.first }

    /**
     * Without conversation use cases a single empty list is emitted, so the chat stream still
     * emits and combineLatest is not held back by it.
     */
    private fun getChats(): Flowable<List<Chat>> = conversationUseCases?.getChatsListWithChats() ?: Flowable.just(emptyList())

    fun onClick(shareResult: SelectElement) {
        // Single-pick mode skips the selection set and closes the sheet with just the tapped item.
        if (max == 1) {
            view?.emitResult(listOf(shareResult))
            view?.finish()
        } else {
            if (preselectedElements.contains(shareResult)) return
            val selectedSet = selectedElements.value ?: LinkedHashSet()
            val selected = selectedSet.contains(shareResult)
            // With max 3, one preselected and two picked, the count is 3, so new items are refused
            // while unpicking still works; max -1 never refuses.
            val canSelect = !(getSelectedElementsSize() >= max && max != -1)
            if (selected) {
                selectedSet.remove(shareResult)
            } else if (canSelect) {
                selectedSet.add(shareResult)
            }
            // The same set instance is mutated and re-emitted, so every subscriber sees the change
            // through the processor.
            selectedElements.onNext(selectedSet)
        }
    }

    fun confirmButtonClicked() {
        // Only items picked in this sheet are returned; preselected items are left out of the
        // result.
        view?.emitResult((selectedElements.value?.toList() ?: emptyList()))
        view?.finish()
    }

    fun getNick(userId: Long) = userUseCases?.getNickOrName(userId) ?: ""

    /**
     * Returns an empty list when either user or participant use cases are missing.
     */
    fun getChatUsers(chat: Chat) =
        userUseCases?.let {
            chatParticipantsUseCases?.getUsersIdsForAva(chat)?.map { id ->
                it.getSharedUser(id)
            }
        } ?: emptyList()

    fun getChatTitle(chat: Chat) = chatsUseCases?.getChatTitle(chat)

    fun getDialogOpponentId(chat: Chat) = chatParticipantsUseCases?.getDialogOpponentId(chat)

    fun getUser(userId: Long) = userUseCases?.getSharedUser(userId)

    fun verticalScrollEnabled(enabled: Boolean) {
        view?.verticalScrollEnabled(enabled)
    }

    fun requestLink(activity: FragmentActivity, hostUserId: Long) {
        // Nothing is requested when user use cases are missing; the link opens the host's profile
        // under the streaming campaign.
        userUseCases?.let { userUseCases ->
            branchUseCases.requestLink(
                activity,
                BranchUseCases.ShareTypes.OPEN_PROFILE,
                BranchUseCases.ShareCampaign.STREAMING,
                userUseCases.getUser(hostUserId),
                userUseCases.getCurrentUser()
            )
        }

    }

    fun shareStream(activity: FragmentActivity, hostUserId: Long) {
        // The statistic is sent before the null check, so the tap is counted even when no share
        // follows.
        UnifyStatistics.clientTapButtonShareStreamDeepLink("view", "public")
        userUseCases?.let {userUseCases ->
            branchUseCases.share(
                activity,
                L10n.localizeSex("stream_sharing_out_text", userUseCases.getUser(hostUserId).isMale),
                BranchUseCases.ShareTypes.OPEN_PROFILE,
                userUseCases.getUser(hostUserId),
                userUseCases.getCurrentUser()
            )
        }
    }

    companion object {
        /**
         * Caps the chat section after filtering, so hidden chats do not use up places.
         */
        private const val MAX_CHATS = 15
    }
}
