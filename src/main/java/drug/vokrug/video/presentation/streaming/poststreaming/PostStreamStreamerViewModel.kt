/*
 * Builds the streamer's end-of-stream summary screen from several reactive sources. At
 * construction the init block starts a day-period donators load and requests the streamer's
 * profile once. viewStatesFlow combines stream info, stream state, earned cash and withdrawal
 * rating, and runs getViewState on each combined emission. getViewState works out the nick,
 * duration, caption, ban flag and six counter rows. The first emission also adds the earned cash
 * into the stored balance, and updateBalance stops later emissions from adding it again; the init
 * subscription is disposed in onCleared.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.video.domain.IStreamFansUseCases
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetDirections
import drug.vokrug.video.presentation.streaming.poststreaming.StreamRuleItemView.Rule
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.isBanedState
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * streamId comes from the fragment's "stream_id" argument through
 * PostStreamStreamerViewModelModule, and is 0 when the fragment has no arguments.
 */
class PostStreamStreamerViewModel @Inject constructor(
    private val streamId: Long,
    private val videoStreamUseCases: IVideoStreamUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val richTextInteractor: IRichTextInteractor,
    fansUseCases: IStreamFansUseCases,
    private val imageUseCases: IImageUseCases,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val commandNavigator: ICommandNavigator,
    private val userNavigator: IUserNavigator
) : ViewModel(), IPostStreamStreamerViewModel {

    /**
     * One counter row: addedCount is what this stream contributed and totalCount is the overall
     * value. getItemViewStates sets isClickable to true only for the withdrawal and coins rows.
     */
    data class ItemViewState(
        @DrawableRes
        val icon: Int,
        val itemName: String,
        val addedCount: Long = 0L,
        val totalCount: Long,
        val isClickable: Boolean = false
    )

    /**
     * Captured once when the ViewModel is created, so every emission measures the stream duration
     * up to this same moment rather than up to the emission time.
     */
    private val streamEndTime: Long = System.currentTimeMillis()
    /**
     * Read once at construction; getViewState subtracts it from the current subscriber count to
     * get subscribersAdded.
     */
    private val subscribersCountBeforeStream: Long = videoStreamUseCases.getSubscribersBeforeStream()

    /**
     * getIconResId matches on these localized labels and takes the first branch whose text equals
     * the row's label.
     */
    private val subscribersText = L10n.localize("subscribers_count")
    /**
     * Chosen once from the rating score type; getWithdrawalDrawableRes makes the same RUBLES check
     * to pick the icon.
     */
    private val withdrawalText = getWithdrawalText()
    private val coinsText = L10n.localize("stream_counter_coins")
    private val superLikesText = L10n.localize("stream_super_likes")
    private val votesText = L10n.localize("vote_for_message_text")
    private val likesText = L10n.localize("stream_likes")

    /**
     * Flipped to false on the first call to updateStreamerBalance, so earned cash is credited only
     * once per ViewModel instance, even if getEarnedCashFlow emits again.
     */
    private var updateBalance = true
    private val compositeDisposable = CompositeDisposable()

    /**
     * Errors, including NoSuchElementException from first() on an empty streamersIds list, go to
     * handleThrowable and are then swallowed by onErrorComplete, so in that case no profile is
     * requested.
     */
    init {
        fansUseCases.loadDonators(streamId, true, FansPeriodType.DAY)
        videoStreamUseCases.getStreamInfoFlow(streamId)
            .firstElement()
            .map { it.streamersIds.first() }
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { userUseCases.requestUserProfile(it, true) }
            .storeToComposite(compositeDisposable)
    }

    private fun getWithdrawalText() = if (streamRatingUseCases.getRatingScoreType() == RatingScore.RUBLES) {
        L10n.localize("withdrawal_currency")
    } else {
        L10n.localize("withdrawal_score_currency")
    }

    /**
     * Returns six rows in a fixed order: subscribers, withdrawal, coins, super likes, votes,
     * likes. The last three rows use the same stream counter for both added and total. Example:
     * 125 subscribers before and 120 now gives subscribersAdded -5, shown as added 0 with total
     * 120.
     */
    private fun getItemViewStates(
        streamInfo: StreamInfo,
        subscribersCount: Long,
        subscribersAdded: Long,
        earnedCash: StreamEarnedCash,
        coins: Long,
        withdrawal: Long
    ): List<ItemViewState> {
        return listOf(
            ItemViewState(
                icon = getIconResId(subscribersText),
                itemName = subscribersText,
                addedCount = subscribersAdded.coerceAtLeast(0),
                totalCount = subscribersCount,
                isClickable = false
            ),
            ItemViewState(
                icon = getIconResId(withdrawalText),
                itemName = withdrawalText,
                addedCount = earnedCash.withdrawal,
                totalCount = withdrawal,
                isClickable = true
            ),
            ItemViewState(
                icon = getIconResId(coinsText),
                itemName = coinsText,
                addedCount = earnedCash.coins,
                totalCount = coins,
                isClickable = true
            ),
            ItemViewState(
                icon = getIconResId(superLikesText),
                itemName = superLikesText,
                addedCount = streamInfo.superLikeDiamondsCount,
                totalCount = streamInfo.superLikeDiamondsCount,
                isClickable = false
            ),
            ItemViewState(
                icon = getIconResId(votesText),
                itemName = votesText,
                addedCount = streamInfo.voteCoinsCount,
                totalCount = streamInfo.voteCoinsCount,
                isClickable = false
            ),
            ItemViewState(
                icon = getIconResId(likesText),
                itemName = likesText,
                addedCount = streamInfo.likesCount,
                totalCount = streamInfo.likesCount,
                isClickable = false
            )
        )
    }

    /**
     * Adds earned coins to bonus and earned withdrawal to withdrawal, keeping purchased and
     * diamonds. Example: bonus 50 and withdrawal 10 with 30 coins and 5 withdrawal earned gives
     * bonus 80 and withdrawal 15.
     */
    private fun updateStreamerBalance(earnedCash: StreamEarnedCash) {
        if (updateBalance) {
            updateBalance = false
            val currentBalance = balanceRepository.getBalance()
            // Remaining balance fields take their defaults
            balanceRepository.storeBalance(
                Balance(
                    currentBalance.bonus + earnedCash.coins,
                    currentBalance.purchased,
                    currentBalance.diamonds,
                    currentBalance.withdrawal + earnedCash.withdrawal
                )
            )
        }
    }

    /**
     * A getter, so each access builds a new combineLatest chain. Nothing is emitted until all four
     * sources have emitted at least once; after that, any source's emission rebuilds the whole
     * state.
     */
    override val viewStatesFlow: Flowable<PostStreamStreamerViewState> get() {
        return Flowable.combineLatest(
            videoStreamUseCases.getStreamInfoFlow(streamId),
            videoStreamUseCases.getStreamStateFlow(),
            videoStreamUseCases.getEarnedCashFlow(streamId),
            streamRatingUseCases.getCurrentUserWithdrawalRatingFlow(),
            ::getViewState
        )
    }

    private fun getViewState(
        streamInfo: StreamInfo,
        streamState: StreamStates,
        earnedCash: StreamEarnedCash,
        withdrawal: Long
    ): PostStreamStreamerViewState {
        // first() throws on an empty streamersIds list, and that exception ends the combined flow
        // with an error.
        val streamerId = streamInfo.streamersIds.first()
        val user = userUseCases.getSharedUser(streamerId)
        val streamerNick = richTextInteractor.build(user.nick, IRichTextInteractor.BuildType.SMILES)
        val streamTime = getStreamTime(streamInfo.start)
        val subscribersCount = userUseCases.getSubscribersCount(streamerId)
        val isStreamBan = streamState.isBanedState()
        Log.d("POST_STREAM_BAN", "Current stream state is ${streamState.name}")
        // Can be negative if subscribers were lost. The row clamps it to 0, and the caption treats
        // only values above 0 as a subscriber change.
        val subscribersAdded = subscribersCount - subscribersCountBeforeStream
        // The coins total is read after updateStreamerBalance, so every emission uses the
        // balance that includes the credit.
        updateStreamerBalance(earnedCash)
        // A cash change takes priority in the caption: if coins or withdrawal is non-zero, the
        // subscriber change is not mentioned.
        return PostStreamStreamerViewState(
            user = user,
            formattedNick = streamerNick,
            postStreamCaption = getPostStreamCaption(
                isCashChanged = earnedCash.coins != 0L || earnedCash.withdrawal != 0L,
                isSubscribersChanged = subscribersAdded > 0
            ),
            streamTime = streamTime,
            isBlocked = isStreamBan,
            items = getItemViewStates(
                streamInfo,
                subscribersCount = subscribersCount,
                subscribersAdded = subscribersAdded,
                earnedCash,
                coins = balanceRepository.getBalance().coins,
                withdrawal
            )
        )
    }

    /**
     * Navigates through commandNavigator, which the module resolves to the activity-scoped
     * CommandNavigatorViewModel.
     */
    override fun showFansBottomSheet() {
        commandNavigator.navigate(
            NavigationCommand.To(
                StreamerFansListBottomSheetDirections.showFansForStreamer(streamId)
            )
        )
    }

    /**
     * A new list on each access; LABEL comes first, followed by the individual rules in display
     * order.
     */
    override val streamRules get() = listOf(
        Rule.LABEL,
        Rule.PORN,
        Rule.DRUGS,
        Rule.VIOLENCE,
        Rule.ABUSE
    )

    override fun openProfile(activity: Activity, userId: Long, statSource: String) {
        userNavigator.showProfile(activity, userId, statSource)
    }

    override fun blurImage(bitmap: Bitmap): Bitmap = imageUseCases.blurImage(bitmap)

    /**
     * Converts the start time with getLocalTime and subtracts it from the fixed streamEndTime.
     * Example: local start 10:00:00 and end 11:02:03 gives 3,723,000 ms, which
     * getDifferenceHHMMMSS then formats.
     */
    private fun getStreamTime(startTime: Long): String {
        val timeDiff = streamEndTime - dateTimeUseCases.getLocalTime(startTime)
        return dateTimeUseCases.getDifferenceHHMMMSS(timeDiff)
    }

    /**
     * Branches are checked in order, so a cash change wins over a subscriber change; with neither,
     * the no-change text is used.
     */
    private fun getPostStreamCaption(isCashChanged: Boolean, isSubscribersChanged: Boolean): String {
        return when {
            isCashChanged -> L10n.localize("stream_end_cash_changed")
            isSubscribersChanged -> L10n.localize("stream_end_subs_changed")
            else -> L10n.localize("stream_end_no_change")
        }
    }

    @DrawableRes
    private fun getIconResId(itemName: String): Int = when (itemName) {
        subscribersText -> R.drawable.ic_stream_checkbox_white
        withdrawalText -> getWithdrawalDrawableRes()
        coinsText -> R.drawable.ic_drugli_white
        superLikesText -> R.drawable.ic_super_like
        votesText -> R.drawable.ic_vote_up
        likesText -> R.drawable.ic_double_heart_white
        else -> 0
    }

    /**
     * Uses the same RUBLES check as getWithdrawalText, so the withdrawal icon and its label always
     * follow the same score type.
     */
    private fun getWithdrawalDrawableRes() = if (streamRatingUseCases.getRatingScoreType() == RatingScore.RUBLES) {
        R.drawable.ic_withdrawal_empty
    } else {
        R.drawable.ic_streamer_point_empty
    }

    /**
     * Disposes only the init subscription; subscriptions to viewStatesFlow belong to whoever
     * subscribed.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
