/*
 * Builds the display state for one user's profile card inside a stream and turns user taps into
 * one-shot actions. The init block merges six live sources into view states: the user record, both
 * users' stream roles, the reward flag, the moderation flag and the friendship state. The latest
 * state is kept in a BehaviorProcessor, and the intent handlers read that cached value to decide
 * what to do. Results go out through a PublishProcessor. All subscriptions live in one
 * CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.command.SimpleActionCommand
import drug.vokrug.system.command.UserProfileCommand
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.StreamUserRole
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileViewState.ContextActionIconState
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserActionsBSArgs
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StreamMiniProfileBSViewModel @Inject constructor(
    private val args: StreamUserBSArgs,
    private val userStorage: UsersRepository,
    private val streamUseCases: IVideoStreamUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
    private val userRolesUseCases: IVideoStreamUserRolesUseCases,
    private val friendsUseCases: IFriendsUseCases,
    exchangeUseCases: IExchangeUseCases,
) : ViewModel(), IStreamMiniProfileBSViewModel {

    /**
     * Backed by a BehaviorProcessor, so a new subscriber receives the most recent state at once.
     */
    override val viewStateFlow: Flowable<StreamMiniProfileViewState>
        get() = viewStateProcessor
    /**
     * Backed by a PublishProcessor, so actions are not replayed: only subscribers present at
     * emission time receive them.
     */
    override val actionsFlow: Flowable<StreamMiniProfileActions>
        get() = actionsProcessor

    private val composite = CompositeDisposable()
    private val viewStateProcessor: BehaviorProcessor<StreamMiniProfileViewState> = BehaviorProcessor.create()
    private val actionsProcessor: PublishProcessor<StreamMiniProfileActions> = PublishProcessor.create()

    private var moderActionAvailable = false

    init {
        // Requests a fresh profile for the viewed user; the user observer below can then emit the
        // updated record.
        UserProfileCommand(args.userId, true).send()

        val user = userStorage.getUser(args.userId)
        // startWith supplies the cached user at once, so combineLatest does not wait for the
        // observer's first change.
        val userFlow = userStorage.getUserObserver(args.userId).startWith(user)
        val exchangeEnabledFlow = exchangeUseCases.rewardEnabled()
        val userRolesFlow = userRolesUseCases.getUserRoleFlow(args.streamId, args.userId)
        val currentUserRolesFlow = userRolesUseCases.getCurrentUserRoleFlow(args.streamId)
        val friendshipStateFlow = getFriendshipStateFlow()

        // combineLatest emits only after every source has produced a value; after that, any change
        // in one source rebuilds the whole state.
        composite.add(
            Flowable.combineLatest(
                userFlow, userRolesFlow, currentUserRolesFlow,
                exchangeEnabledFlow,
                moderatorsUseCases.getUserModerationEnabledFlow(),
                friendshipStateFlow,
                ::getViewState
            )
                .subscribe({
                    viewStateProcessor.onNext(it)
                }, {
                    // An error terminates this subscription, so no further view states are emitted
                    // afterwards.
                    handleThrowable(it)
                })
        )
    }

    override fun execute(intent: StreamMiniProfileIntents) {
        when (intent) {
            StreamMiniProfileIntents.PrimaryAction -> onPrimaryActionIntent()
            StreamMiniProfileIntents.ShowActions -> onShowActionsIntent()
            StreamMiniProfileIntents.ShowModerBlock -> onShowModerBlock()
        }
    }

    private fun getStreamUserActionsBSArgs(): Maybe<StreamUserActionsBSArgs> {
        // Takes a snapshot: firstElement keeps only the first combined value. If any source
        // completes before emitting, the Maybe completes empty.
        return Flowable.combineLatest(
            Flowable.just(args.userId),
            userRolesUseCases.getUserRoleFlow(args.streamId, args.userId),
            userRolesUseCases.getCurrentUserRoleFlow(args.streamId),
            // the blocked check is not implemented yet
            Flowable.just(true),
            moderatorsUseCases.getModeratorsLimitReachedFlow(args.streamId),
            moderatorsUseCases.getModeratorIsActiveFlow(args.streamId, args.userId),
            moderatorsUseCases.getUserModerationEnabledFlow()
        ) { it1, it2, it3, it4, it5, it6, it7 ->
            StreamUserActionsBSArgs(it1, it2, it3, it4, it5, it6, it7)
        }.firstElement()
    }

    /**
     * Disposes every subscription added to the composite, including pending one-shot actions.
     */
    override fun onCleared() {
        super.onCleared()
        composite.clear()
    }

    private fun onShowActionsIntent() {
        // If no state has been emitted yet, the value is null and the full actions sheet path is
        // taken.
        if (viewStateProcessor.value?.contextActionIconState == ContextActionIconState.ComplaintOnly) {
            actionsProcessor.onNext(StreamMiniProfileActions.ShowComplaint(args.userId, args.streamId))
        } else {
            composite.add(
                getStreamUserActionsBSArgs()
                    .map { StreamMiniProfileActions.ShowActionsBottomSheet(it) }
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { actionsProcessor.onNext(it) }
            )
        }
    }

    private fun onShowModerBlock() {
        // The moderation block opens only while this flag is true.
        if (!moderActionAvailable) return

        composite.add(
            userRolesUseCases.getUserRoleFlow(args.streamId, args.userId)
                .firstElement()
                .subscribeOn(Schedulers.io())
                .map { getModerBlockAction(it) }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { actionsProcessor.onNext(it) }
        )
    }

    /**
     * A streamer gets the streamer moderation block; any other role gets the commentator block.
     */
    private fun getModerBlockAction(role: StreamUserRole): StreamMiniProfileActions {
        return when (role) {
            StreamUserRole.STREAMER -> StreamMiniProfileActions.ShowModerBlockStreamer(args.userId, args.streamId)
            else -> StreamMiniProfileActions.ShowModerBlockCommentator(args.userId, args.streamId)
        }
    }

    private fun onPrimaryActionIntent() {
        // The value is null before the first view state arrives, which falls into the no-op
        // branch.
        when (viewStateProcessor.value?.primaryButtonState) {
            is StreamMiniProfilePrimaryButtonState.AddFriend -> toggleFriendState()
            is StreamMiniProfilePrimaryButtonState.Subscribe -> toggleSubscriptionState()
            StreamMiniProfilePrimaryButtonState.Hidden, null -> {
                //no-op
            }
        }
    }

    /**
     * Decides from a fresh friendship snapshot rather than from the button state, so the action
     * matches the current data.
     */
    private fun toggleFriendState() {
        composite.add(
            getFriendshipStateFlow()
                .firstElement()
                .subscribeOn(Schedulers.io())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { state ->
                    when (state) {
                        FriendshipState.NotFriend -> {
                            friendsUseCases.addOutgoingFriendshipRequest(args.userId)
                            UnifyStatistics.clientTapAddFriend("stream.short_profile.viewer")
                        }
                        // A pending request and an existing friendship are both undone the same
                        // way. For example, tapping while a request is pending withdraws it.
                        FriendshipState.RequestSent, FriendshipState.Friend -> {
                            SimpleActionCommand(16, args.userId).send()
                            friendsUseCases.removeFriend(args.userId)
                            UnifyStatistics.clientTapDeleteFriend("stream.short_profile")
                        }
                    }
                }
        )
    }

    private fun getFriendshipStateFlow(): Flowable<FriendshipState> {
        return Flowable.combineLatest(
            friendsUseCases.outgoingFriendshipRequestsFlow,
            friendsUseCases.isFriendFlow(args.userId)
        ) { requestsIds, isFriend ->
            val requestSent = requestsIds.contains(args.userId)
            // Friend is checked first, so a user who is a friend and still appears in the outgoing
            // requests reports Friend.
            when {
                isFriend -> FriendshipState.Friend
                requestSent -> FriendshipState.RequestSent
                else -> FriendshipState.NotFriend
            }
        }
    }

    private fun toggleSubscriptionState() {
        // Reads the stored user, not the view state; any subscription type other than UNSUBSCRIBED
        // counts as subscribed.
        val subscribed = userStorage.getUser(args.userId).subscribeState != UserInfo.SubscriptionType.UNSUBSCRIBED
        streamUseCases.setSubscriptionState(args.userId, !subscribed)
        UnifyStatistics.clientTapSubscribeOnStreamer(!subscribed, args.userId.toString(), "short_profile")

        // Optimistic update: the Subscribe button object is flipped in place and a copied state is
        // pushed. If the button is not Subscribe, the method returns here and the profile refresh
        // below is skipped.
        val subscribeState = viewStateProcessor.value?.primaryButtonState
                as? StreamMiniProfilePrimaryButtonState.Subscribe ?: return
        subscribeState.subscribed = !subscribed
        viewStateProcessor.value
            ?.copy(primaryButtonState = subscribeState)
            ?.let { viewStateProcessor.onNext(it) }

        // Reloads the profile so the user flow later emits the subscription state from storage.
        UserProfileCommand(args.userId, true).send()
    }

    private fun getViewState(
        user: UserInfo,
        userRole: StreamUserRole,
        currentUserRole: StreamUserRole,
        rewardEnabled: Boolean,
        moderationEnabled: Boolean,
        friendshipState: FriendshipState,
    ): StreamMiniProfileViewState {
        // Chooses a localization key for the donation title depending on whether rewards are
        // enabled.
        val currency = if (rewardEnabled) "of_withdrawal_currency" else "of_withdrawal_score_currency"
        val statsBarState = StreamUserBSStatsBarViewState(
            donationTitle = currency,
            donated = user.diamondsRate.toInt(),
            friends = user.friendsCount.toInt(),
            subscribers = user.subscribersCount.toInt(),
            follows = user.followsCount.toInt()
        )
        // An empty nick shows "..." and an empty name shows the localized placeholder.
        val nick = if (TextUtils.isEmpty(user.nick)) "..." else user.nick
        val name = if (TextUtils.isEmpty(user.name)) L10n.localize("username_not_defined_text") else user.name
        // With an empty city no location line is shown. Otherwise the city and region are
        // formatted through a localized template.
        val city = if (TextUtils.isEmpty(user.city)) {
            ""
        } else {
            L10n.localize("streaming_profile_city", user.city, user.getRegionName2(true))
        }
        val isSubscribed = user.subscribeState != UserInfo.SubscriptionType.UNSUBSCRIBED
        // Branch order matters: the current user's own card is always Hidden, even if that user is
        // the streamer. Streamers get Subscribe, and moderators and viewers get AddFriend.
        val primaryButtonState = when {
            userStorage.isCurrentUser(user.id) -> StreamMiniProfilePrimaryButtonState.Hidden
            userRole == StreamUserRole.STREAMER -> StreamMiniProfilePrimaryButtonState.Subscribe(isSubscribed)
            userRole == StreamUserRole.MODERATOR -> StreamMiniProfilePrimaryButtonState.AddFriend(friendshipState)
            userRole == StreamUserRole.VIEWER -> StreamMiniProfilePrimaryButtonState.AddFriend(friendshipState)
            else -> StreamMiniProfilePrimaryButtonState.Hidden
        }
        // Streamers may act on anyone, moderators only on viewers, and viewers on no one.
        val hasPermission = when (currentUserRole) {
            StreamUserRole.STREAMER -> true
            StreamUserRole.MODERATOR -> userRole == StreamUserRole.VIEWER
            StreamUserRole.VIEWER -> false
        }
        val streamerBanning = currentUserRole == StreamUserRole.STREAMER
        // && binds tighter than ||, so the current streamer always gets ActionsList even with
        // moderation disabled. A moderator looking at a viewer while moderation is off gets
        // ComplaintOnly.
        val contextActionIconState = if (moderationEnabled && hasPermission || streamerBanning) {
            ContextActionIconState.ActionsList
        } else {
            ContextActionIconState.ComplaintOnly
        }

        // moderActionVisible copies the flag that also gates onShowModerBlock, so the visible
        // control and its handler agree.
        return StreamMiniProfileViewState(
            nick = nick,
            name = name,
            isMale = user.isMale,
            photoId = user.photoId,
            badgeId = user.badgeId,
            age = user.getAge(false),
            cityTitle = city,
            userId = user.id,
            vipVisible = user.vip == 1L,
            stats = statsBarState,
            primaryButtonState = primaryButtonState,
            contextActionIconState = contextActionIconState,
            moderActionVisible = moderActionAvailable
        )
    }
}
