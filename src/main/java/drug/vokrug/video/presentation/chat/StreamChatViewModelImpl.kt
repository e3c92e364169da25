/*
 * Builds the live chat list for one video stream, plus the UI signals around it: user-card
 * requests, the share menu and scroll commands. Comments, text-to-speech comments, ban notices,
 * join and subscribe notices, like and viewer milestones, share and subscribe prompts, onboarding
 * tips and a rules notice are combined in chatListFlow. That flow sorts them newest first, drops
 * expired items and throttles the result. Init blocks subscribe to stream info and moderator data
 * and, for viewers only, schedule the share and subscribe prompts; these subscriptions are cleared
 * in onCleared. Join and subscribe notices are grouped on an interval that grows while comments
 * keep arriving and resets after each group. Scroll and adapter callbacks keep a flag that decides
 * when the list is pushed back to position zero.
 */
package drug.vokrug.video.presentation.chat

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.Optional
import drug.vokrug.RxListExtensions
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserRole
import drug.vokrug.video.R
import drug.vokrug.video.data.StreamOnboardingTipItemConfig
import drug.vokrug.video.domain.IStreamOnboardingUseCases
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.ShowUsersInfo
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.TtsState
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * userId is the user this chat belongs to. When it is the current user, the model runs in streamer
 * mode. It is also the target of the subscribe prompt and of the subscribed check.
 */
class StreamChatViewModelImpl @Inject constructor(
        private val userUseCases: IUserUseCases,
        private val streamUseCases: IVideoStreamUseCases,
        moderatorsUseCases: IVideoStreamModeratorsUseCases,
        private val textInteractor: IRichTextInteractor,
        private val navigator: IVideoStreamNavigator,
        private val streamOnboardingUseCases: IStreamOnboardingUseCases,
        configUseCases: IConfigUseCases,
        context: Context,
        @Named("streamId") private val streamId: Long,
        @Named("userId") private val userId: Long
) : ViewModel(), IStreamChatViewModel {

    companion object {
        /**
         * Buffer window in milliseconds; only the last list of each non-empty window reaches the
         * UI.
         */
        private const val FINAL_LIST_BUFFER_TIME = 500L
        /**
         * Aggregated join and subscribe text names at most this many users. Any further users are
         * summed into a plural count.
         */
        private const val MAX_NICKS_IN_TEXT = 3
        /**
         * Ascending like milestones. addLikesMessages posts at most one per stream-info update:
         * the lowest limit crossed.
         */
        private val LIKE_LIMITS = intArrayOf(5, 25, 100, 250, 500, 1000, 2000, 3000, 4000, 5000, 7500,
                10000, 15000, 30000, 50000, 100000, 500000, 1000000, 5000000, 10000000, 50000000)
        /**
         * Ascending viewer milestones, addressed by markedViewersIndex. Index 0 is never posted,
         * because the search stops above markedViewersIndex, which starts at 0.
         */
        private val VIEWERS_LIMITS = intArrayOf(0, 3, 5, 10, 15, 20, 30, 40, 50, 75, 100, 150, 200,
                300, 400, 500, 750, 1000, 1500, 3000, 5000, 10000)
        /**
         * The only tip description that is never passed to markAsShow.
         */
        private const val ALWAYS_SHOW_TIP_DESCRIPTION = "streaming_ban_rule"
    }

    /**
     * Falls back to a default StreamingConfig when getJson returns null.
     */
    private val streamConfig = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
            ?: StreamingConfig()

    /**
     * Kept current by getUserModerationEnabledFlow. Together with currentModerIds it sets
     * isModerator on items when they are built.
     */
    internal var moderationEnabled = false
    /**
     * Last seen like count. While it is 0, no stream info has been seen, so the first update only
     * records the count and posts no milestones.
     */
    private var currentLikes = 0L
    /**
     * Index in VIEWERS_LIMITS of the highest milestone already posted; only higher indices are
     * checked later.
     */
    private var markedViewersIndex = 0L
    private val showUserInfoProcessor = PublishProcessor.create<ShowUserInfo>()
    private val showUsersProcessor = PublishProcessor.create<ShowUsersInfo>()
    private val showShareMenuProcessor = PublishProcessor.create<Long>()
    /**
     * Volatile because it is written from scroll callbacks and from the timer callback in
     * startAutoScrollTimer.
     */
    @Volatile
    private var autoScrollToBottom = true
    /**
     * Emits (position, flag) pairs. The flag is false for insert and move scrolls and true only
     * for the timer-driven return.
     */
    private val scrollProcessor = PublishProcessor.create<Pair<Int, Boolean>>()
    private val messageTextColor = ContextCompat.getColor(context, R.color.white)
    private val infoTextColor = ContextCompat.getColor(context, R.color.stream_info)
    /**
     * Runs during construction; it needs userUseCases and userId, which are constructor properties
     * and already set.
     */
    private val rulesList = getRules()
    /**
     * Both prompt processors start with an empty Optional, so combineLatest in chatListFlow can
     * emit before any prompt exists. Pushing an empty Optional hides the prompt.
     */
    private val shareMessageProcessor: BehaviorProcessor<Optional<ShareActionItem>> = BehaviorProcessor.createDefault(Optional(null))
    private val subscribeMessageProcessor: BehaviorProcessor<Optional<SubscribeActionItem>> = BehaviorProcessor.createDefault(Optional(null))
    /**
     * Milestone lists are kept newest first and start empty so chatListFlow is not blocked.
     */
    private val likesMilestonesProcessor = BehaviorProcessor.createDefault<List<InfoItem>>(emptyList())
    private val viewersMilestonesProcessor = BehaviorProcessor.createDefault<List<InfoItem>>(emptyList())
    /**
     * Times of the last join and subscribe grouping, seeded with the creation time. The first
     * grouping therefore waits at least one full interval.
     */
    private val lastJoinInfoEmittedTimeProcessor = BehaviorProcessor.createDefault(System.currentTimeMillis())
    private val lastSubscribeInfoEmittedTimeProcessor = BehaviorProcessor.createDefault(System.currentTimeMillis())
    /**
     * Grouped notices accumulate here across chatListFlow runs and are never removed. Each item's
     * id is the list size at insertion; the age filter only hides old entries.
     */
    private val joinInfoItemLocalList = mutableListOf<JoinInfoItem>()
    private val subscribeInfoItemLocalList = mutableListOf<SubscribeInfoItem>()
    /**
     * Tips already turned into items. Each TipItem id is the tip description, which is used to
     * avoid adding a tip twice.
     */
    private val tipsItemList = mutableListOf<TipItem>()
    /**
     * Current grouping interval in milliseconds, compared with currentTimeMillis. It is raised by
     * getCommentMessages and reset to the minimum after each grouping.
     */
    private val chatMetaAggregationInterval = BehaviorProcessor.create<Long>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts disposed, so the first dispose in startAutoScrollTimer does nothing.
     */
    private var autoScrollDisposable: Disposable = Disposables.disposed()
    /**
     * Split point for TTS messages. Messages older than this are shown as they are; newer ones
     * appear only when the state is SHOW_IN_CHAT.
     */
    private val flowStartTime = System.currentTimeMillis()
    /**
     * Moderator user ids for this stream, refreshed by the first init block.
     */
    internal var currentModerIds: List<Long> = emptyList()

    init {
        // Each stream-info update may post a like milestone between the previous and new counts
        // and a viewer milestone, then records the new like count. Example: 20 likes, then 120.
        // Limits 25 and 100 are both in range, but only 25 is posted. On the next update the
        // previous count is 120, so 100 is never posted.
        streamUseCases.getStreamInfoFlow(streamId)
                .subscribeWithLogError { info ->
                    if (currentLikes > 0L) {
                        addLikesMessages(currentLikes, info.likesCount)
                    }
                    // Viewer milestones are checked on every update, including the first.
                    addViewersMessage(info.viewersCount)
                    currentLikes = info.likesCount
                }
                .storeToComposite(compositeDisposable)
        // with(RxListExtensions) brings mapList into scope; it maps each emitted moderator list
        // down to user ids.
        with(RxListExtensions) {
            moderatorsUseCases.getModeratorsListFlow(streamId)
                    .mapList { it.user }
                    .mapList { it.userId }
        }
                .subscribeWithLogError(this::currentModerIds::set)
                .storeToComposite(compositeDisposable)
        // Feeds moderationEnabled; items already built keep the flag value they had when built.
        moderatorsUseCases.getUserModerationEnabledFlow()
                .subscribeWithLogError(this::moderationEnabled::set)
                .storeToComposite(compositeDisposable)
    }

    /**
     * Property initializers and init blocks run in the order they are written, so these read
     * streamConfig after it is set.
     */
    private val chatAutoScrollDelaySec: Int = streamConfig.chatAutoScrollDelaySec
    private val rulesTTl: Int = streamConfig.rulesTTL
    private val messageTTl = streamConfig.messageTTL

    init {
        // Share and subscribe prompts are scheduled only in viewer mode.
        if (!isForStreamer()) {
            handleShareMessage(streamConfig)
            handleSubscribeMessage(streamConfig)
        }
    }

    /**
     * Millisecond bounds and step for the adaptive grouping interval used by
     * getTimeForEmitSysMessages and getCommentMessages.
     */
    private val infoMessageMinInterval: Long = streamConfig.infoMessageMinInterval
    private val infoMessageMaxInterval: Long = streamConfig.infoMessageMaxInterval
    private val infoMessageIncrementStep: Long = streamConfig.infoMessageIncrementStep

    init {
        // Must follow the assignment of infoMessageMinInterval above; if placed earlier, it would
        // push the field's default 0.
        chatMetaAggregationInterval.onNext(infoMessageMinInterval)
    }

    /**
     * autoScrollDisposable is disposed separately because it is not stored in compositeDisposable.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        autoScrollDisposable.dispose()
    }

    /**
     * Routes a tap on a chat item to a user card, a user list, the subscribe screen or the share
     * menu. Any other item type is ignored.
     */
    override fun clickOnItem(item: ChatItem) {
        when (item) {
            is CommentChatItem -> {
                // The source string tells the user card whether the comment came from a donator.
                val source = if (item.commentType == CommentType.BY_DONATOR) "message_by_donator" else "message"
                showUserInfoProcessor.onNext(ShowUserInfo(item.userId, userId, streamId, source))
            }
            is SubscribeActionItem -> {
                // hide subscribe message
                subscribeMessageProcessor.onNext(Optional(null))
                // Subscribes the current user to userId, which is the owner of this chat.
                navigator.showSubscribeOnUser(userId, true, "stream_chat_subscribe_item")
            }
            is ShareActionItem -> showShareMenuProcessor.onNext(streamId)
            is JoinInfoItem -> {
                // A group of one opens that user's card; a larger group opens a list with a title
                // key.
                if (item.userIds.size == 1) {
                    showUserInfoProcessor.onNext(ShowUserInfo(item.userIds.first(), userId, streamId, "joined_user_stream_chat"))
                } else {
                    showUsersProcessor.onNext(ShowUsersInfo(item.userIds, "stream_joined_title", userId, streamId))
                }
            }
            is SubscribeInfoItem -> {
                if (item.userIds.size == 1) {
                    showUserInfoProcessor.onNext(ShowUserInfo(item.userIds.first(), userId, streamId, "subscription_stream_chat"))
                } else {
                    showUsersProcessor.onNext(ShowUsersInfo(item.userIds, "stream_subscribes_title", userId, streamId))
                }
            }
            is UserBannedInfoItem -> {
                // A ban notice opens the card of the banned user.
                showUserInfoProcessor.onNext(ShowUserInfo(item.userId, userId, streamId, "viewer_banned_stream_chat"))
            }
            else -> Unit
        }
    }

    /**
     * Exposes the processor itself; each emission is the streamId to share.
     */
    override fun showShareMenu() = showShareMenuProcessor

    override fun showUserInfo() = showUserInfoProcessor

    /**
     * Streamer mode holds when the chat owner is the current user.
     */
    override fun isForStreamer(): Boolean = userUseCases.isCurrentUser(userId)

    /**
     * Nine sources are merged. combineLatest waits until each has emitted once, so every source
     * starts with a value (defaults, startWith or just), except the comment and ban flows from
     * streamUseCases. The combiner also updates local state. Afterwards, equal lists are dropped,
     * emissions are buffered for 500 ms, and only the last list of a non-empty window is passed
     * on. For example, three lists within one window yield only the third.
     */
    override fun chatListFlow(): Flowable<List<ChatItem>> =
            Flowable.combineLatest(
                    getCommentMessages(),
                    getBanMessages(),
                    getMergedInfoMessages(),
                    likesMilestonesProcessor,
                    viewersMilestonesProcessor,
                    shareMessageProcessor,
                    subscribeMessageProcessor,
                    getTipsFlow(),
                    getTtsFlow(),
                    { commentList: List<CommentChatItem>,
                      banMessageList: List<StreamInfoMessage>,
                      infoMessages: Pair<List<StreamInfoMessage>, List<StreamInfoMessage>>,
                      likes: List<InfoItem>,
                      viewers: List<InfoItem>,
                      shareAction: Optional<ShareActionItem>,
                      subscribeAction: Optional<SubscribeActionItem>,
                      chatTipList: List<StreamOnboardingTipItemConfig>,
                      ttsList: List<CommentChatItem> ->
                        mutableListOf<ChatItem>().run {
                            // Insertion order does not matter here because the list is sorted by
                            // time below; rules are the only exception.
                            addAll(commentList)
                            addAll(banMessageList.map { toBanItem(it) })
                            addAll(ttsList)
                            addAll(likes)
                            addAll(viewers)
                            // A prompt is present only while its Optional holds a value.
                            shareAction.value?.let { add(it) }
                            subscribeAction.value?.let { add(it) }

                            val (joinMessages, subscribeMessages) = infoMessages
                            // A new subscribe group is stored only when its user ids differ from
                            // the last stored group. Otherwise, each run triggered by another
                            // source would add the same pair again. One subscriber gets a detailed
                            // item with avatar data; several get one aggregated item.
                            if (subscribeMessages.isNotEmpty()) {
                                if (subscribeInfoItemLocalList.isEmpty() ||
                                        subscribeInfoItemLocalList.last().userIds != subscribeMessages.map { it.userId }) {
                                    if (subscribeMessages.size == 1) {
                                        subscribeInfoItemLocalList += subscribeMessages
                                                .map { getSubscribedInfoItem(listOf(it)).copy(id = subscribeInfoItemLocalList.size) }
                                    } else {
                                        subscribeInfoItemLocalList.add(getSubscribedInfoItem(subscribeMessages)
                                                .copy(id = subscribeInfoItemLocalList.size))
                                    }
                                }
                            }
                            // The same duplicate check applies to join groups, but joins always
                            // become a single aggregated item.
                            if (joinMessages.isNotEmpty()) {
                                if (joinInfoItemLocalList.isEmpty() ||
                                        joinInfoItemLocalList.last().userIds != joinMessages.map { it.userId }) {
                                    joinInfoItemLocalList.add(getJoinInfoItem(joinMessages).copy(id = joinInfoItemLocalList.size))
                                }
                            }
                            // Every stored group is re-added on each run; expired ones are removed
                            // only by the age filter below.
                            addAll(joinInfoItemLocalList)
                            addAll(subscribeInfoItemLocalList)

                            // Tips not yet stored become TipItems stamped with the current time.
                            // Each one is marked as shown, except the always-show rule tip.
                            chatTipList.filterNot { chatTip: StreamOnboardingTipItemConfig ->
                                tipsItemList.map { tipItem -> tipItem.id }.contains(chatTip.description)
                            }.map { chatTip ->
                                if (chatTip.description != ALWAYS_SHOW_TIP_DESCRIPTION) {
                                    streamOnboardingUseCases.markAsShow(chatTip.description)
                                }
                                TipItem(chatTip.description,
                                        L10n.localize(chatTip.title),
                                        L10n.localize(chatTip.description),
                                        System.currentTimeMillis())
                            }.forEach { tipItem -> tipsItemList.add(tipItem) }

                            addAll(tipsItemList)

                            // Newest first. Rules are appended after sorting, so they stay at the
                            // end whatever their time.
                            sortByDescending { item -> item.time }
                            addAll(rulesList)
                            // Age filter: rules live rulesTTl seconds and everything else
                            // messageTTl seconds. For example, with messageTTl 60, an item older
                            // than 60000 ms is dropped. The filter runs only when some source
                            // emits, so an item expires on the next emission after its TTL. The
                            // filtered list is the value returned by run.
                            filter { item ->
                                (System.currentTimeMillis() - item.time) < (if (item is RuleItem) rulesTTl else messageTTl) * 1000
                            }
                        }
                    })
                    .distinctUntilChanged()
                    .buffer(FINAL_LIST_BUFFER_TIME, TimeUnit.MILLISECONDS)
                    .filter { it.isNotEmpty() }
                    .map { it.last() }

    /**
     * Tips go only to the streamer: non-tooltip tips, and only while streaming is ACTIVE.
     * withLatestFrom drops tips that arrive before any streaming info. Because chatListFlow needs
     * one value from this flow, the streamer's chat emits nothing until tips pass these checks.
     * Viewers get a single empty list.
     */
    private fun getTipsFlow(): Flowable<List<StreamOnboardingTipItemConfig>> =
            if (isForStreamer()) streamOnboardingUseCases.getTipsFlow()
                    .map { tips: List<StreamOnboardingTipItemConfig> -> tips.filter { !it.isToolTip } }
                    .distinctUntilChanged()
                    .withLatestFrom(streamUseCases.getStreamingInfoFlow()) { tips, streamingInfo -> tips to streamingInfo }
                    .filter { (_, streamingInfo) -> streamingInfo.state == StreamingInfo.StreamingState.ACTIVE }
                    .map { it.first }
            else Flowable.just(emptyList())

    /**
     * Position 0 holds the newest item. Scrolling away from it turns auto-scroll off and restarts
     * the timer. Coming back to 0 turns auto-scroll on again.
     */
    override fun onScroll(scrolling: Boolean, firstVisibleItemPosition: Int) {
        if (scrolling && firstVisibleItemPosition > 0) {
            autoScrollToBottom = false
            startAutoScrollTimer()
        } else if (firstVisibleItemPosition == 0) {
            autoScrollToBottom = true
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // New items inserted at the top scroll the list to 0 only while auto-scroll is on.
        if (positionStart == 0 && itemCount > 0 && autoScrollToBottom) {
            // Synchronized because the timer thread also calls onNext; calls into a
            // PublishProcessor must not overlap.
            synchronized(scrollProcessor) { scrollProcessor.onNext(0 to false) }
        }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Items moved to the top are handled the same way as inserts.
        if (toPosition == 0 && itemCount > 0 && autoScrollToBottom) {
            synchronized(scrollProcessor) { scrollProcessor.onNext(0 to false) }
        }
    }

    /**
     * Every scroll event restarts the countdown. After chatAutoScrollDelaySec seconds with no
     * further scroll, auto-scroll is turned back on and (0, true) is emitted.
     */
    private fun startAutoScrollTimer() {
        autoScrollDisposable.dispose()
        autoScrollDisposable = Single.timer(chatAutoScrollDelaySec.toLong(), TimeUnit.SECONDS)
                .subscribeWithLogError {
                    autoScrollToBottom = true
                    synchronized(scrollProcessor) { scrollProcessor.onNext(0 to true) }
                }
    }

    /**
     * Returns the processor itself; each read yields the same stream.
     */
    override val scrollFlow: Flowable<Pair<Int, Boolean>> get() {
        return scrollProcessor
    }

    override fun showUsers(): Flowable<ShowUsersInfo> {
        return showUsersProcessor
    }

    /**
     * Only viewers get the rules notice. It is stamped at creation, so it disappears rulesTTl
     * seconds after the view model is created.
     */
    private fun getRules() =
            L10n.localize("streaming_comment_rules").let {
                if (isForStreamer()) {
                    emptyList<ChatItem>()
                } else {
                    listOf(RuleItem(0, it, System.currentTimeMillis()))
                }
            }

    /**
     * The id 0 is replaced by the caller through copy with the list position.
     */
    private fun getJoinInfoItem(messages: List<StreamInfoMessage>): JoinInfoItem {
        val text = getAggregatedStreamInfoText(messages,
                "streaming_info_new_watcher",
                "stream_joined_multiple",
                "stream_joined")
        return JoinInfoItem(0, messages.map { it.userId }, text, System.currentTimeMillis())
    }

    /**
     * One subscriber gets an item with nick, avatar, age, sex and badge flags. Several get only
     * ids and aggregated text, with blank user fields.
     */
    private fun getSubscribedInfoItem(messages: List<StreamInfoMessage>): SubscribeInfoItem =
            if (messages.size == 1) {
                val message = messages[0]
                val sharedUser = userUseCases.getSharedUser(message.userId)
                val text = getText(L10n.localizeSex("streaming_info_new_subscriber", sharedUser.sex), infoTextColor)
                val userNick = textInteractor.build(sharedUser.nick, IRichTextInteractor.BuildType.SMILES_FOR_STREAM)
                // The avatar is included only when showChatAvatar is set in the config.
                val photoId = if (streamConfig.showChatAvatar) sharedUser.photoId else null
                val isPlainUser = sharedUser.role == UserRole.USUAL
                // Any role other than USUAL counts as verified, and so does a system user.
                val isVerified = !isPlainUser || userUseCases.isSystemUser(sharedUser.userId)
                val isModerator = message.userId in currentModerIds && moderationEnabled
                SubscribeInfoItem(0,
                        photoId,
                        sharedUser.nick,
                        userNick,
                        sharedUser.age,
                        sharedUser.sex,
                        sharedUser.isVip(),
                        isPlainUser,
                        isVerified,
                        isModerator,
                        listOf(message.userId),
                        text,
                        System.currentTimeMillis())
            } else {
                // Several subscribers reuse the shared aggregation text with the subscribe keys.
                val text = getAggregatedStreamInfoText(messages,
                        "streaming_info_new_subscriber",
                        "stream_subscribes_multiple",
                        "stream_user_subscribes")
                SubscribeInfoItem(0,
                        null,
                        "",
                        null,
                        0,
                        false,
                        false,
                        false,
                        false,
                        false,
                        messages.map { message -> message.userId },
                        text,
                        System.currentTimeMillis())
            }

    /**
     * Keeps one entry per user, the one with the latest time; groupingBy keeps the order in which
     * users first appear. Messages A, B, A become two users. One user gives nick plus gendered
     * single text. Five users give "n1, n2, n3 " plus the plural text for 2. Two or three users
     * give their nicks plus the multiple text.
     */
    private fun getAggregatedStreamInfoText(
            messages: List<StreamInfoMessage>,
            singleL10n: String,
            multipleL10n: String,
            pluralL10n: String
    ): CharSequence {
        // keeps the latest message of each user
        val latestMessages = messages.groupingBy { it.userId }
                .reduce { _, accumulator, element -> maxOf(accumulator, element, compareBy { it.time }) }.toList()
                .map { it.second }
        // A single remaining user gets the sex-specific single text, even when several messages
        // came from that user.
        return if (latestMessages.size == 1) {
            val userId = latestMessages.first().userId
            val sharedUser = userUseCases.getSharedUser(userId)
            getTextWithNick(sharedUser.nick, L10n.localizeSex(singleL10n, sharedUser.sex), infoTextColor)
        } else {
            val nicks = latestMessages.take(MAX_NICKS_IN_TEXT).map { message ->
                val sharedUser = userUseCases.getSharedUser(message.userId)
                sharedUser.nick to ForegroundColorSpan(infoTextColor)
            }
            SpannableStringBuilder().apply {
                nicks.forEachIndexed { idx, (nick, _) ->
                    append(textInteractor.build(nick, IRichTextInteractor.BuildType.SMILES_FOR_STREAM))
                    // A comma goes between nicks and a space after the last one, before the
                    // trailing phrase.
                    append(if (idx < nicks.lastIndex) ", " else " ")
                }
                if (latestMessages.size > MAX_NICKS_IN_TEXT) {
                    // The count passed is how many users were left unnamed.
                    append(L10n.localizePlural(pluralL10n, latestMessages.size - MAX_NICKS_IN_TEXT))
                } else {
                    append(L10n.localize(multipleL10n))
                }
                // The color span covers the whole text, nicks included.
                setSpan(ForegroundColorSpan(infoTextColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * A ban item keeps the message's own time and uses the banned user's id as its id. It sorts by
     * ban time, unlike grouped notices, which are stamped when built.
     */
    private fun toBanItem(message: StreamInfoMessage): UserBannedInfoItem {
        val sharedUser = userUseCases.getSharedUser(message.userId)
        val text = getText(L10n.localizeSex("streaming_info_block", sharedUser.sex), infoTextColor)
        val userNick = textInteractor.build(sharedUser.nick, IRichTextInteractor.BuildType.SMILES_FOR_STREAM)
        val photoId = if (streamConfig.showChatAvatar) sharedUser.photoId else null
        val isPlainUser = sharedUser.role == UserRole.USUAL
        val isVerified = !isPlainUser || userUseCases.isSystemUser(sharedUser.userId)
        val isModerator = sharedUser.userId in currentModerIds && moderationEnabled
        return UserBannedInfoItem(message.userId,
                photoId,
                sharedUser.nick,
                userNick,
                sharedUser.age,
                sharedUser.sex,
                sharedUser.isVip(),
                isPlainUser,
                isVerified,
                isModerator,
                text,
                message.time)
    }

    // emits the type of info messages to show next and the time they are collected from
    private fun getTimeForEmitSysMessages() = Flowable.combineLatest(Flowable.interval(300L, TimeUnit.MILLISECONDS),
            lastJoinInfoEmittedTimeProcessor,
            lastSubscribeInfoEmittedTimeProcessor,
            chatMetaAggregationInterval,
            { _: Long, lastJoinInfoEmittedTimeMs: Long, lastSubscribeInfoEmittedTimeMs: Long, aggregationInterval: Long ->
                if (System.currentTimeMillis() >= (lastJoinInfoEmittedTimeMs + aggregationInterval) &&
                        System.currentTimeMillis() >= (lastSubscribeInfoEmittedTimeMs + aggregationInterval)) {
                    (if (lastJoinInfoEmittedTimeMs > lastSubscribeInfoEmittedTimeMs) StreamInfoMessage.Type.SUBSCRIBE
                    else StreamInfoMessage.Type.JOIN) to
                            if (lastJoinInfoEmittedTimeMs > lastSubscribeInfoEmittedTimeMs) lastSubscribeInfoEmittedTimeMs
                            else lastJoinInfoEmittedTimeMs
                } else {
                    // BAN with time 0 marks "not yet" and is dropped by the filter below. Each 300
                    // ms tick checks that a full interval has passed since both last groupings,
                    // then picks the type grouped longer ago, with its own last time. Example:
                    // join at 10000, subscribe at 9000, interval 3000. At 13000 this yields
                    // SUBSCRIBE with 9000.
                    StreamInfoMessage.Type.BAN to 0L
                }
            })
            .filter { (type, time) -> type != StreamInfoMessage.Type.BAN && time != 0L }

    /**
     * Before fetching, the interval is reset to the minimum and the chosen type's last time is
     * stamped. This makes the next tick wait again instead of repeating the pair. Then one
     * snapshot of info messages is taken, keeping messages of that type since its last grouping
     * and placing them in the matching side of the pair. An empty result emits nothing.
     */
    private fun getInfoMessageBufferedFlow() = getTimeForEmitSysMessages()
            .doOnNext { (type, _) ->
                chatMetaAggregationInterval.onNext(infoMessageMinInterval)
                if (type == StreamInfoMessage.Type.JOIN) {
                    lastJoinInfoEmittedTimeProcessor.onNext(System.currentTimeMillis())
                } else {
                    lastSubscribeInfoEmittedTimeProcessor.onNext(System.currentTimeMillis())
                }
            }
            .flatMap { (type, time) ->
                streamUseCases
                        .getInfoMessagesListFlow(streamId)
                        .take(1)
                        .map { infoMessageList -> infoMessageList.filter { it.type == type && it.time >= time } }
                        .filter { it.isNotEmpty() }
                        .map { (if (type == StreamInfoMessage.Type.JOIN) it to emptyList<StreamInfoMessage>() else emptyList<StreamInfoMessage>() to it) }
                        .filter { it.first.isNotEmpty() || it.second.isNotEmpty() }
            }

    /**
     * Each side is sorted newest first. startWith supplies an empty pair so chatListFlow can emit
     * before the first grouping; empty sides are skipped by the combiner.
     */
    private fun getMergedInfoMessages(): Flowable<Pair<List<StreamInfoMessage>, List<StreamInfoMessage>>> =
            getInfoMessageBufferedFlow().map { (joinedMessages, subscribedMessages) ->
                joinedMessages.sortedByDescending { it.time } to subscribedMessages.sortedByDescending { it.time }
            }.startWith(Pair(emptyList<StreamInfoMessage>(), emptyList<StreamInfoMessage>()))

    /**
     * Each emission re-filters the whole info list, so all current ban notices are rebuilt every
     * time.
     */
    private fun getBanMessages() = streamUseCases.getInfoMessagesListFlow(streamId).map { infoMessageList ->
        infoMessageList.filter { it.type == StreamInfoMessage.Type.BAN }
    }

    /**
     * The share prompt first appears after shareMessageDelay seconds, then repeats every
     * shareMessagePeriod seconds, at most messageRepeatCount times. It appears only for public
     * streams, and ticks before the first stream info are dropped. Each new item replaces the
     * previous one and carries a fresh time, so it sorts to the top.
     */
    private fun handleShareMessage(config: StreamingConfig) {
        Flowable.interval(config.shareMessageDelay, config.shareMessagePeriod, TimeUnit.SECONDS)
                .take(config.messageRepeatCount.toLong())
                .withLatestFrom(streamUseCases.getStreamInfoFlow(streamId)) { _, info ->
                    info
                }
                .filter { streamInfo -> streamInfo.type == StreamingTypes.PUBLIC.value }
                .subscribeWithLogError {
                    val item = ShareActionItem(L10n.localize("streaming_share_stream_motivation_description"),
                            L10n.localize("streaming_share_stream_motivation"),
                            System.currentTimeMillis())
                    shareMessageProcessor.onNext(Optional(item))
                }
                .storeToComposite(compositeDisposable)
    }

    /**
     * The subscribe prompt uses the same schedule but skips ticks while the current user is
     * subscribed to userId. Tapping it clears it in clickOnItem.
     */
    private fun handleSubscribeMessage(config: StreamingConfig) {
        Flowable.interval(config.subscribeMessageDelay, config.subscribeMessagePeriod, TimeUnit.SECONDS)
                .take(config.messageRepeatCount.toLong())
                .filter { !userUseCases.getSubscribed(userId) }
                .subscribeWithLogError {
                    val item = SubscribeActionItem(L10n.localize("streaming_subscribe_on_streamer_description"),
                            L10n.localize("streaming_subscribe_on_streamer"),
                            System.currentTimeMillis())
                    subscribeMessageProcessor.onNext(Optional(item))
                }
                .storeToComposite(compositeDisposable)
    }

    /**
     * The nick is built with smiles and left uncolored; nickColor is applied only to the text
     * after the space.
     */
    private fun getTextWithNick(nick: String, text: String, @ColorInt nickColor: Int) =
            SpannableStringBuilder().apply {
                append(textInteractor.build(nick, IRichTextInteractor.BuildType.SMILES_FOR_STREAM))
                append(" ")
                append(getText(text, nickColor))
            }

    /**
     * The text is first run through the rich-text builder, then colored over its whole length.
     */
    private fun getText(text: String, @ColorInt textColor: Int) = SpannableStringBuilder().apply {
        append(textInteractor.build(text, IRichTextInteractor.BuildType.SMILES_FOR_STREAM))
        setSpan(ForegroundColorSpan(textColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Posts the lowest limit in the range (currentLikes, newLikes] and then stops. Example: 4
     * likes, then 30. Limits 5 and 25 both match, and only 5 is posted. The new item is prepended,
     * keeping the list newest first.
     */
    private fun addLikesMessages(currentLikes: Long, newLikes: Long) {
        LIKE_LIMITS.forEach { limit ->
            if ((currentLikes + 1) <= limit && limit <= newLikes) {
                val values = likesMilestonesProcessor.value ?: emptyList()
                val text = getColorText(L10n.localizePlural("streaming_likes_info", limit), infoTextColor)
                val item = InfoItem(InfoType.LIKES, text, System.currentTimeMillis())
                val newValues = values.toMutableList()
                newValues.add(0, item)
                likesMilestonesProcessor.onNext(newValues)
                return
            }
        }
    }

    /**
     * Searches from the highest limit down to just above the last posted index and posts the
     * highest limit reached. Example: index 0 and 12 viewers. The first match is index 3 (10),
     * which is posted and becomes the new index. Falling viewer counts never post anything and
     * never lower the index.
     */
    private fun addViewersMessage(viewers: Long) {
        for (i in VIEWERS_LIMITS.lastIndex.toLong() downTo markedViewersIndex + 1) {
            if (viewers >= VIEWERS_LIMITS[i.toInt()]) {
                markedViewersIndex = i
                val values = viewersMilestonesProcessor.value ?: emptyList()
                val item = InfoItem(InfoType.VIEWERS,
                        getColorText(L10n.localizePlural("streaming_watchers_info", VIEWERS_LIMITS[i.toInt()]), infoTextColor),
                        System.currentTimeMillis())
                val newValues = values.toMutableList()
                newValues.add(0, item)
                viewersMilestonesProcessor.onNext(newValues)
                return
            }
        }
    }

    /**
     * start is always 0 because the builder is new.
     */
    private fun getColorText(text: String, @ColorInt textColor: Int): CharSequence = SpannableStringBuilder().apply {
        val start = length
        append(text)
        setSpan(ForegroundColorSpan(textColor), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * TTS comments are removed here because getTtsFlow supplies them. When a later list is longer
     * than the one before, the grouping interval grows by infoMessageIncrementStep, capped at
     * infoMessageMaxInterval. For example, with min 2000, step 1000 and max 5000, it goes 3000,
     * 4000, 5000 and stays there. The first emission is passed through unchanged.
     */
    private fun getCommentMessages() = streamUseCases.getChatListFlow(streamId)
            .map { list -> list.map { toCommentMessage(it) }.filter { it.commentType != CommentType.TEXT_TO_SPEECH } }
            .scan { oldList: List<CommentChatItem>, value: List<CommentChatItem> ->
                if (oldList.isNotEmpty() && value.size > oldList.size) {
                    // The interval grows only while it is below the maximum; a missing value
                    // counts as the minimum.
                    if ((chatMetaAggregationInterval.value ?: infoMessageMinInterval) < infoMessageMaxInterval) {
                        val updatedValue = (chatMetaAggregationInterval.value ?: infoMessageMinInterval) + infoMessageIncrementStep
                        if (updatedValue > infoMessageMaxInterval) {
                            chatMetaAggregationInterval.onNext(infoMessageMaxInterval)
                        } else {
                            chatMetaAggregationInterval.onNext(updatedValue)
                        }
                    }
                }
                value
            }

    /**
     * In SHOW_IN_CHAT state, the state is set to READY_SHOW_NEXT. Messages newer than
     * flowStartTime are then given consecutive times starting just after now. In any other state,
     * only messages older than flowStartTime pass. scan appends only items with unseen ids. The
     * streamer gets just the first new one per emission, and viewers get all of them.
     */
    private fun getTtsFlow() = Flowable.combineLatest(
            streamUseCases.getTtsListFlow(streamId),
            streamUseCases.getTtsStateFlow()
    ) { list: List<StreamChatMessage>, state: TtsState ->
        (if (state == TtsState.SHOW_IN_CHAT) {
            streamUseCases.setTtsState(TtsState.READY_SHOW_NEXT)
            var currentTimeStamp = System.currentTimeMillis()
            if (list.isNotEmpty()) {
                // Retiming example: now is 1000 and there are two messages, so they get 1001 and
                // 1002. This keeps their order and places them at the top.
                list.filter { it.time > flowStartTime }.map { it.copy(time = ++currentTimeStamp) }
            } else {
                list
            }
        } else {
            list.filter { it.time < flowStartTime }
        }).map { toCommentMessage(it) }
    }
            .scan { list: List<CommentChatItem>, value: List<CommentChatItem> ->
                val last = value.filter { cj -> !(list.map { it.id }).contains(cj.id) }
                // In streamer mode, at most one new TTS item is added per emission; later ones
                // wait for a later emission that still lists them.
                if (isForStreamer() && last.isNotEmpty()) list + last[0] else list + last
            }
            .startWith(emptyList<CommentChatItem>())


    /**
     * Author details and badge flags are looked up when the item is built; the moderator flag
     * reflects currentModerIds and moderationEnabled at that moment.
     */
    private fun toCommentMessage(message: StreamChatMessage): CommentChatItem {
        val sharedUser = userUseCases.getSharedUser(message.userId)
        val userNick = textInteractor.build(sharedUser.nick, IRichTextInteractor.BuildType.SMILES_FOR_STREAM)
        val photoId = if (streamConfig.showChatAvatar) sharedUser.photoId else null
        val isPlainUser = sharedUser.role == UserRole.USUAL
        val isVerified = !isPlainUser || userUseCases.isSystemUser(sharedUser.userId)
        val isModerator = sharedUser.userId in currentModerIds && moderationEnabled
        return CommentChatItem(
                message.id,
                message.userId,
                message.commentType,
                message.ttsId,
                message.diamondAmount,
                photoId,
                sharedUser.nick,
                userNick,
                sharedUser.age,
                sharedUser.sex,
                sharedUser.isVip(),
                isPlainUser,
                isVerified,
                isModerator,
                getText(message.text, messageTextColor),
                message.time)
    }
}
