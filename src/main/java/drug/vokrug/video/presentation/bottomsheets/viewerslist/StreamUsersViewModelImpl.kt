/*
 * Backs the stream viewers bottom sheet: it pages the stream's viewers, merges them with moderator
 * data and the current user's role into adapter items, and runs moderation intents such as kick,
 * block, comment bans and moderator changes. Everything keys off the stream id held in a behavior
 * processor, so work requested before setStreamId waits until an id arrives. The loaded viewers
 * sit in a mutable list plus a paging cursor, and each new page is pushed through a behavior
 * processor into the combined viewers state. One-shot results leave through publish processors for
 * mini profiles, navigation and toasts, and all subscriptions go into one composite disposable
 * that is cleared with the ViewModel.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.handleThrowable
import drug.vokrug.objects.system.UserActions
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.BranchUseCases
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.video.data.server.ManageStreamingAnswerError
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.StreamUserRole
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSDividerDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSModerItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSModersHeaderItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSViewerItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBSViewersTitleItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBsNoModeratorsPlaceholderItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBsNoViewersAndModersItemDelegate
import drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates.ViewersListBsNoViewersPlaceholderItemDelegate
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamUserModer
import drug.vokrug.videostreams.StreamViewer
import drug.vokrug.videostreams.StreamViewersRequestResult
import drug.vokrug.videostreams.getFirstStreamerId
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import io.reactivex.functions.Function7
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class StreamUsersViewModelImpl @Inject constructor(
    private val streamUseCases: IVideoStreamUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
    private val userUseCases: UserUseCases,
    private val streamUserRolesUseCases: IVideoStreamUserRolesUseCases,
    private val streamUserActionsUseCases: IVideoStreamUserActionsUseCases,
    private val moderationActionsStatHelper: VideoStreamModerationActionsStatHelper,
    private val branchUseCases: BranchUseCases
) : ViewModel(), IStreamUsersViewModel {

    /**
     * Publish processor, so a mini-profile request emitted while nobody subscribes is lost rather
     * than replayed.
     */
    internal val showUserProcessor = PublishProcessor.create<ShowUserInfo>()
    internal val navigationActionProcessor = PublishProcessor.create<StreamUserNavigationAction>()

    /**
     * Carries strings for the view to show as toasts, pushed by setUserModeratorStatus when a
     * moderator change fails.
     */
    private val toastProcessor = PublishProcessor.create<String>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the latest stream id; flows here use take(1), firstElement or switchMap on it, so they
     * stay idle until setStreamId is called.
     */
    private val streamIdProcessor = BehaviorProcessor.create<Long>()
    /**
     * Has no initial value, so getViewersStateFlow, and with it adapterItems, emits nothing until
     * the first viewers page has loaded.
     */
    private val userListProcessor = BehaviorProcessor.create<List<StreamViewer>>()
    /**
     * Viewers accumulated across pages, appended in server order; the first page (null cursor)
     * clears it.
     */
    private val users = arrayListOf<StreamViewer>()

    /**
     * Paging cursor returned by the server; null means start from the first page, and "0" stops
     * any further page requests.
     */
    private var userListCursor: String? = null
    /**
     * Guards against a second page request while one is pending; reset on each emitted request
     * result, successful or not.
     */
    private var userListRequested: Boolean = false

    /**
     * Snapshot of everything the list depends on for one stream, built by getViewersStateFlow.
     */
    private data class ViewersState(
        val userRole: StreamUserRole,
        val viewersList: List<StreamViewer>,
        val moderatorsList: List<StreamUserModer>,
        val maxModerators: Int
    )

    companion object {
        /**
         * Error code of a ManageStreamingAnswerError that is shown as the maximum moderators count
         * toast instead of the generic error.
         */
        private const val MAX_MODERATORS_REACHED_ERROR_CODE = 3L
    }

    init {
        // Queues the first page request; it only runs once a stream id is set.
        updateStreamViewersList()
    }

    override fun setStreamId(streamId: Long) {
        val value = streamIdProcessor.value
        // Skips emitting an equal id so switchMap-based flows such as adapterItems and
        // viewersCountFlow do not restart for the same stream.
        if (value == null || value != streamId) {
            streamIdProcessor.onNext(streamId)
        }
    }

    private fun updateStreamViewersList() {
        // Example: after a page returns cursor "0", LoadNextViewersPage does nothing; while a
        // request is pending, repeated calls are also ignored.
        if (!userListRequested && userListCursor != "0") {
            userListRequested = true
            // Takes only the current id, so a page belongs to the stream set at request time;
            // pages are 20 users long.
            streamIdProcessor
                .take(1)
                .switchMapMaybe { streamId -> streamUseCases.getStreamViewers(streamId, 20, userListCursor) }
                .doOnNext { userListRequested = false }
                .ofType(StreamViewersRequestResult.Success::class.java)
                .subscribe({
                    // A null cursor marks a fresh load, so earlier pages are dropped before this
                    // one is added.
                    if (userListCursor == null) {
                        users.clear()
                    }
                    userListCursor = it.cursor
                    users.addAll(it.list)
                    userListProcessor.onNext(users)
                }, ::handleThrowable)
                .storeToComposite(compositeDisposable)
        }
    }

    /**
     * Restarts the stream info subscription on each new stream id and exposes its viewers count as
     * an Int.
     */
    override val viewersCountFlow: Flowable<Int> get() =
        streamIdProcessor
            .switchMap { streamUseCases.getStreamInfoFlow(it) }
            .map(StreamInfo::viewersCount)
            .map { it.toInt() }

    override fun showUserInfo() = showUserProcessor
    override val showToastFlow get() = toastProcessor

    /**
     * Subscribes to the stat helper per stream id; the subscription lives in the composite
     * disposable until the ViewModel is cleared.
     */
    @SuppressLint("CheckResult")
    private fun sendModerationActionStat(action: String, userId: Long, source: String) {
        streamIdProcessor
            .switchMapCompletable { streamId ->
                moderationActionsStatHelper.sendModerationActionStat(action, streamId, userId, source)
            }
            .subscribeWithLogError(compositeDisposable)
    }

    override fun execute(intent: StreamUsersIntent, source: String) {

        // Resolves the stream info first because ShowUserInfo also needs the first streamer's id
        // and the stream id.
        fun showMiniProfile(userId: Long) {
            withStreamInfo { streamInfo ->
                val firstStreamerId = streamInfo.getFirstStreamerId()
                val info = ShowUserInfo(userId, firstStreamerId, streamInfo.id, source)
                showUserProcessor.onNext(info)
            }
        }

        @SuppressLint("CheckResult")
        fun setCommentsAllowed(userId: Long, status: Boolean) {
            // When the server call completes, the local viewer entry is updated; when a ban
            // completes, a toast with the user's nickname is shown.
            streamIdProcessor
                .switchMapCompletable { streamId ->
                    streamUserActionsUseCases.setCommentsAllowed(streamId, userId, status)
                        .doOnComplete {
                            updateUserLocalCommentsAllowedFlag(userId, status)
                            if (!status) {
                                val nickname = userUseCases.getUser(userId).getNick()
                                DialogBuilder.showToastLong(L10n.localize("streaming_ban_comment_complete", nickname))
                            }
                        }
                }
                .subscribeWithLogError(compositeDisposable)
            // The stat is sent right away, independently of whether the server call succeeds.
            sendModerationActionStat(
                if (status) "allow_comments" else "block_comments",
                userId,
                source
            )
        }

        @SuppressLint("CheckResult")
        fun kickFromStream(userId: Long) {
            streamIdProcessor
                .switchMapCompletable { streamId ->
                    streamUserActionsUseCases.kickFromStream(streamId, userId)
                }
                .subscribeWithLogError(compositeDisposable)
            sendModerationActionStat("kick", userId, source)
        }

        // The stat goes out first; the navigation action needs the stream id, so it waits for the
        // stream info.
        fun complaintOnUser(userId: Long) {
            sendModerationActionStat("complaint", userId, source)
            withStreamInfo { navigationActionProcessor.onNext(StreamUserNavigationAction(it.id, userId)) }
        }

        @SuppressLint("CheckResult")
        fun ignoreUser(userId: Long) {
            // Reads the user's role once; a moderator loses moderation before being ignored and
            // kicked, and a role lookup error is logged and ends the chain with no action.
            streamIdProcessor
                .firstElement()
                .flatMap { streamId ->
                    streamUserRolesUseCases
                        .getUserRoleFlow(streamId, userId)
                        .firstElement()
                }
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe {
                    if (it == StreamUserRole.MODERATOR) {
                        setUserModeratorStatus(userId, false, source)
                    }
                    UserActions.ignoreUser(userId, false, null)
                    kickFromStream(userId)
                }
                .storeToComposite(compositeDisposable)
            // Sent at once, not after the role lookup finishes.
            sendModerationActionStat("block", userId, source)
        }

        // Unlike the other moderation actions, invitations send no moderation stat.
        @SuppressLint("CheckResult")
        fun inviteToStream(userId: Long) {
            streamIdProcessor
                .switchMapCompletable { streamId ->
                    streamUserActionsUseCases.inviteToStream(streamId, userId)
                }
                .subscribeWithLogError()
                .storeToComposite(compositeDisposable)
        }

        // The share title is localized by the target user's sex and the share carries both that
        // user and the current user.
        fun shareProfile(userId: Long, activity: Activity) {
            val user = userUseCases.getUser(userId)
            val title = L10n.localizeSex("deeplink_share_profile", user.isMale)
            branchUseCases.share(activity, title, BranchUseCases.ShareTypes.OPEN_PROFILE, user, userUseCases.getCurrentUser())
        }

        // Dispatches each intent to one helper; every helper that needs the stream id waits for it
        // through the processor.
        when (intent) {

            is StreamUsersIntent.LoadNextViewersPage ->
                updateStreamViewersList()

            is StreamUsersIntent.ShowUserMiniProfile ->
                showMiniProfile(intent.userId)

            is StreamUsersIntent.SetModeratorStatus ->
                setUserModeratorStatus(intent.userId, intent.status, source)

            is StreamUsersIntent.SetCommentsAllowed ->
                setCommentsAllowed(intent.userId, intent.status)

            is StreamUsersIntent.KickFromStream ->
                kickFromStream(intent.userId)

            is StreamUsersIntent.ComplaintOnUser ->
                complaintOnUser(intent.userId)

            is StreamUsersIntent.BlockUser ->
                ignoreUser(intent.userId)

            is StreamUsersIntent.InviteToStream ->
                inviteToStream(intent.userId)

            is StreamUsersIntent.KickFromStreamAndRevokeModeration -> {
                // Both requests start one after the other; the kick does not wait for the
                // moderator revoke to finish.
                setUserModeratorStatus(intent.userId, false, source)
                    kickFromStream(intent.userId)
            }

            is StreamUsersIntent.ShareProfile ->
                shareProfile(intent.userId, intent.activity)

        }
    }

    /**
     * Emits navigation targets for complaints, built from the stream id and the user id.
     */
    override val actionFlow: Flowable<StreamUserNavigationAction> get() {
        return navigationActionProcessor
    }

    /**
     * Runs block with the current stream's info once; if loading fails, the error is logged and
     * block never runs.
     */
    @SuppressLint("CheckResult")
    private fun withStreamInfo(block: (StreamInfo) -> Unit) {
        streamIdProcessor
                .firstElement()
                .flatMap { streamUseCases.getStreamInfoMaybe(it) }
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe(block)
                .storeToComposite(compositeDisposable)
    }

    /**
     * Marks the cached viewer as comment-blocked or not; the change reaches the adapter with the
     * next emission of the viewers state.
     */
    private fun updateUserLocalCommentsAllowedFlag(userId: Long, allowed: Boolean) {
        val index = users.indexOfFirst { it.user.user.userId == userId }
        if (index in 0..users.size) {
            users[index] = users[index].copy(commentsBlocked = !allowed)
        }
    }

    /**
     * True when the user is in the loaded viewers list with comments blocked; users not loaded yet
     * count as not blocked.
     */
    private fun getIsBlockedFlow(userId: Long): Flowable<Boolean> {
        return streamIdProcessor
            .switchMap { streamId -> getViewersStateFlow(streamId)  }
            .map {
                it.viewersList
                    .filter { user -> user.commentsBlocked }
                    .any { blockedUser -> blockedUser.user.user.userId == userId }
            }
    }

    /**
     * Uses the first args built for the current stream id, so the result is a single snapshot
     * rather than a live flow.
     */
    override fun getStreamerUserListItemArgs(userId: Long): Maybe<StreamUserActionsBSArgs> {
        return streamIdProcessor.switchMapMaybe { streamId ->
            getStreamerUserListItemArgs(streamId, userId)
        }.firstElement()
    }

    /**
     * combineLatest emits only after all seven sources have emitted once; firstElement then takes
     * that first combined value. The blocked flag is inverted to pass whether comments are active.
     */
    private fun getStreamerUserListItemArgs(streamId: Long, userId: Long): Maybe<StreamUserActionsBSArgs> {
        return Flowable.combineLatest(
            Flowable.just(userId),
            streamUserRolesUseCases.getUserRoleFlow(streamId, userId),
            streamUserRolesUseCases.getCurrentUserRoleFlow(streamId),
            getIsBlockedFlow(userId).map { !it },
            moderatorsUseCases.getModeratorsLimitReachedFlow(streamId),
            moderatorsUseCases.getModeratorIsActiveFlow(streamId, userId),
            moderatorsUseCases.getUserModerationEnabledFlow(),
            Function7 { userId, role1, role2, activeComments, lcr, moderIsOnline, moderIsAvailable ->
                StreamUserActionsBSArgs(
                    userId,
                    role1,
                    role2,
                    activeComments,
                    lcr,
                    moderIsOnline,
                    moderIsAvailable
                )
            }
        ).firstElement()
    }

    @SuppressLint("CheckResult")
    internal fun setUserModeratorStatus(userId: Long, status: Boolean, source: String) {
        // Granting moderation also allows the user's comments first.
        if (status) {
            streamUseCases.manageStreamingSetCommentsAllowedStatus(userId, true)
        }
        // Each condition is checked separately: an ERROR request result pushes the generic error,
        // and an error answer pushes the max-moderators string for code 3 or the generic one
        // otherwise.
        streamIdProcessor
            .switchMapMaybe { streamId: Long ->
                moderatorsUseCases.manageStreamingSetModeratorStatus(streamId, userId, status)
            }
            .subscribe({ response ->
                if (response.requestResult == RequestResult.ERROR) {
                    toastProcessor.onNext("streaming_start_error")
                }
                if (response.manageStreamingAnswer is ManageStreamingAnswerError) {
                    toastProcessor.onNext(
                        if ((response.manageStreamingAnswer as ManageStreamingAnswerError).error == MAX_MODERATORS_REACHED_ERROR_CODE) {
                            "moderators_add_moderator_max_count_reached"
                        } else {
                            "streaming_start_error"
                        }
                    )
                }
            }, ::handleThrowable)
            .storeToComposite(compositeDisposable)
        sendModerationActionStat(
            if (status) "assign_moderation_status" else "revoke_moderation_status",
            userId,
            source
        )
    }

    /**
     * Each read of this property resets the cursor and asks for the first page again, unless a
     * page request is already pending.
     */
    override val adapterItems: Flowable<List<IComparableItem>> get() {
        userListCursor = null
        updateStreamViewersList()

        // Rebuilds the whole item list on every change of moderation availability, role, viewers,
        // moderators or max count.
        return Flowable.combineLatest(
            moderatorsUseCases.getUserModerationEnabledFlow(),
            streamIdProcessor.switchMap { getViewersStateFlow(it) },
            { modersEnabled, viewersState -> modersEnabled to viewersState }
        ).map { (moderationEnabled, state: ViewersState) ->
            val (userRole, viewers, moderators, maxCount) = state
            // Example: moderation on, role STREAMER, moderators [A watching], viewers [A, B,
            // current user C] gives header(1, max, true), moderator A, divider, title, then B with
            // actions and C without.
            mutableListOf<IComparableItem>().apply {

                // Moderators are compared by user id to drop them from the viewers block when
                // moderation is enabled.
                val moderIds = moderators.map { it.user.userId }
                val viewerStates = viewers
                    .filter { unfilteredViewer ->
                        // moderators are listed in their own block when moderation is enabled
                        val isModerator = unfilteredViewer.user.user.userId in moderIds
                        val removeFromViewersList = moderationEnabled && isModerator
                        !removeFromViewersList
                    }
                    .map(StreamViewer::user)
                    .map { user ->
                        val currentUserHasModerationRights = userRole in arrayOf(StreamUserRole.STREAMER, StreamUserRole.MODERATOR)
                        // Viewer actions need both a streamer or moderator role and moderation
                        // enabled; the current user never gets actions on their own row.
                        val moderationAvailable = currentUserHasModerationRights && moderationEnabled
                        val isCurrentUser = userUseCases.isCurrentUser(user.user.userId)
                        ViewersListBSViewerItemDelegate.ViewState(user, moderationAvailable && !isCurrentUser, isCurrentUser)
                    }

                // With moderation on, a combined empty state shows for streamers and moderators
                // with no moderators and no viewers; with it off, only the streamer sees it when
                // no viewers remain.
                val emptyList =
                    if (moderationEnabled) {
                        userRole != StreamUserRole.VIEWER && moderators.isEmpty() && viewerStates.isEmpty()
                    } else {
                       userRole == StreamUserRole.STREAMER && viewerStates.isEmpty()
                    }

                if (emptyList) {
                    add(ViewersListBsNoViewersAndModersItemDelegate.ViewState)
                } else {
                    val hasActiveModers = moderators.any(StreamUserModer::watcher)
                    // Viewers see the moderators block only when a moderator is currently
                    // watching; streamers and moderators always see it while moderation is
                    // enabled.
                    val showModersBlock = (userRole != StreamUserRole.VIEWER || hasActiveModers) && moderationEnabled
                    if (showModersBlock) {
                        add(
                            ViewersListBSModersHeaderItemDelegate.ViewState(
                                moderators.size,
                                maxCount,
                                userRole == StreamUserRole.STREAMER
                            )
                        )

                        if (moderators.isEmpty()) {
                            add(ViewersListBsNoModeratorsPlaceholderItemDelegate.ViewState)
                        }

                        // Only the streamer can act on moderators, and never on their own row; the
                        // watcher flag marks whether the moderator is watching.
                        addAll(moderators.map { viewer ->
                            val moderationAvailable = userRole == StreamUserRole.STREAMER
                            val isCurrentUser = userUseCases.isCurrentUser(viewer.user.userId)
                            ViewersListBSModerItemDelegate.ViewState(viewer, isCurrentUser, moderationAvailable && !isCurrentUser, viewer.watcher)
                        })

                        // Divider and title separate moderators from viewers only when there are
                        // viewers to show.
                        if (viewerStates.isNotEmpty()) {
                            add(ViewersListBSDividerDelegate.ViewState)
                            add(ViewersListBSViewersTitleItemDelegate.ViewState)
                        }
                    }

                    addAll(viewerStates)

                    // Example: moderation off, role VIEWER, no viewers gives just the no-viewers
                    // placeholder, since the combined empty state is for streamers only.
                    if (viewerStates.isEmpty() && !showModersBlock) {
                        add(ViewersListBsNoViewersPlaceholderItemDelegate.ViewState)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every stored subscription, including a pending page request and the stat and
        // moderation calls.
        compositeDisposable.clear()
    }

    /**
     * Emits a new ViewersState whenever any of the four sources changes, once each has emitted at
     * least once.
     */
    private fun getViewersStateFlow(streamId: Long): Flowable<ViewersState> =
        Flowable.combineLatest(
            streamUserRolesUseCases.getCurrentUserRoleFlow(streamId),
            userListProcessor,
            moderatorsUseCases.getModeratorsListFlow(streamId),
            moderatorsUseCases.getModeratorsMaxCountFlow(streamId).map { it.toInt() },
            Function4 { ur, v, m, mm -> ViewersState(ur, v, m, mm) }
        )

}
