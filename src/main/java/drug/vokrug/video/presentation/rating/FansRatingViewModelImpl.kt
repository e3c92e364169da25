/*
 * Builds the fan rating list of a stream for the current broadcast, a day or a month, and exposes
 * it as fansListFlow. The init block picks the id whose donators are read: the stream id for NOW,
 * the current user id when isForStreamer, and otherwise the hoster id looked up once from the
 * stream. getDonators then maps every list that getDonatorsList emits into row view states and
 * pushes them into a BehaviorProcessor. onCloseToListEnd asks for more donators, item clicks open
 * a user profile, and onCleared ends every subscription and completes the flow.
 */
package drug.vokrug.video.presentation.rating

import android.view.View
import androidx.lifecycle.ViewModel
import drug.vokrug.ICommonNavigator
import drug.vokrug.IRichTextInteractor
import drug.vokrug.IRichTextInteractor.BuildType
import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.R
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.IStreamFansUseCases
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * period and isForStreamer together decide which id the list is read under and whether the rows
 * show friend buttons.
 */
class FansRatingViewModelImpl @Inject constructor(
    private val userUserCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val streamFansUseCases: IStreamFansUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val streamId: Long,
    private val commandNavigator: ICommandNavigator,
    private val period: FansPeriodType,
    private val isForStreamer: Boolean,
    private val richTextInteractor: IRichTextInteractor,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val commonNavigator: ICommonNavigator
) : ViewModel(), IFansRatingViewModel {

    /**
     * Holds only the hoster id lookup started in init for a viewer's DAY or MONTH list.
     */
    private var getHosterIdDisposable = CompositeDisposable()
    /**
     * Keeps the latest list, so a subscriber that arrives late gets the current rows at once.
     */
    private val dataProcessor = BehaviorProcessor.create<List<FanListItemViewState>>()
    /**
     * Passed to addToFriends when the add button is tapped; it is set at the end of init, before
     * any row can be clicked.
     */
    private var statSource: String = ""
    /**
     * Stays 0 until init sets it. If the hoster lookup fails or emits nothing, getDonators is
     * never called and the id stays 0.
     */
    private var idForGetFanList: Long = 0

    /**
     * Starts disposed so that the first click passes the guard in onItemClick.
     */
    private var fanItemClickDisposable: Disposable = Disposables.disposed()
    private var dataDisposable: Disposable = Disposables.disposed()
    private var hasMoreDisposable: Disposable = Disposables.disposed()

    init {
        when (period) {
            FansPeriodType.NOW -> {
                idForGetFanList = streamId
                getDonators()
            }

            FansPeriodType.MONTH,
            FansPeriodType.DAY -> {
                // Here the current user's own id is the key, so no lookup is needed.
                if (isForStreamer) {
                    idForGetFanList = userUserCases.currentUserId
                    getDonators()
                } else {
                    // the rating of a viewed stream is kept under its hoster's id
                    streamUseCases.getHosterUserId(streamId)
                        .firstElement()
                        .doOnSuccess { idForGetFanList = it }
                        .doOnError { handleThrowable(it) }
                        .onErrorComplete()
                        .subscribe { getDonators() }
                        .let { getHosterIdDisposable.add(it) }
                }
            }
        }
        // A stat label for each period, sent along with friend requests.
        statSource = when (period) {
            FansPeriodType.DAY -> "stream.fan_list.day"
            FansPeriodType.MONTH -> "stream.fan_list.month"
            FansPeriodType.NOW -> "stream.fan_list.current"
        }
    }

    /**
     * Called once per init path; the loadDonators call uses the flag true here, and
     * onCloseToListEnd uses false.
     */
    private fun getDonators() {
        streamFansUseCases.loadDonators(idForGetFanList, true, period)
        dataDisposable = streamFansUseCases.getDonatorsList(idForGetFanList, period)
            .map { list ->
                list.filter { !userUserCases.getSharedUser(it.userId).deleted }
                    .mapIndexed { index, item ->
                        val user = userUserCases.getSharedUser(item.userId)
                        val place = index + 1
                        // The donation caption is chosen by the donator's sex.
                        val donationText = L10n.localizeSex("fan_donation_info", user.isMale)
                        val isCurrentUser = userUserCases.isCurrentUser(user.userId)
                        val isFriend = friendsUseCases.isFriend(user.userId)
                        // The current user's row gets "you" as its nick plus the highlight
                        // background and colours. Friend buttons appear only on the streamer's
                        // view.
                        FanListItemViewState(
                            user = user,
                            nick = richTextInteractor.build(
                                if (isCurrentUser) L10n.localize("you") else user.nick,
                                BuildType.SMILES_FOR_STREAM
                            ),
                            showVip = user.isVip(),
                            place = place,
                            placeText = place.toString(),
                            debitInfoText = donationText,
                            diamondsContributionText = item.diamonds.toString(),
                            coinsContributionText = item.coins.toString(),
                            bgDrawable = if (isCurrentUser) R.drawable.bg_green_with_ripple_dark_bg else R.drawable.ripple_dark_rect_bg,
                            nickColorAttr = if (isCurrentUser) R.attr.themePrimary else R.attr.themeOnSurfaceHigh,
                            placeColorAttr = if (isCurrentUser) R.attr.themePrimary else R.attr.themeOnSurfaceMedium,
                            addFriendBtnVisibility = if (isForStreamer && !isFriend) View.VISIBLE else View.GONE,
                            removeFriendBtnVisibility = if (isForStreamer && isFriend) View.VISIBLE else View.GONE,
                            addFriendBtnAction = { addBtn, removeBtn ->
                                friendsUseCases.addToFriends(user.userId, statSource)
                                addBtn.visibility = View.GONE
                                removeBtn.visibility = View.VISIBLE
                            },
                            removeFriendBtnAction = {
                                commonNavigator.showToast(
                                    L10n.localize(
                                        if (friendsUseCases.isFriend(user.userId)) "contacts_already_friend" else "contacts_already_sent"
                                    )
                                )
                            }
                        )
                    }
            }
            .subscribe(dataProcessor::onNext) { handleThrowable(it) }
    }

    override val fansListFlow: Flowable<List<FanListItemViewState>> get() {
        return dataProcessor
    }

    /**
     * Each call replaces hasMoreDisposable. False values are filtered out, so more donators are
     * requested only while hasMore reports true.
     */
    override fun onCloseToListEnd() {
        hasMoreDisposable = streamFansUseCases
            .hasMore(idForGetFanList, period)
            .filter { it }
            .subscribe({ streamFansUseCases.loadDonators(idForGetFanList, false, period) }, { handleThrowable(it) })
    }

    override fun onItemClick(item: FanListItemViewState) {
        // A lookup is still in progress, so repeat taps are ignored; the disposable reports
        // disposed once the lookup ends.
        if (!fanItemClickDisposable.isDisposed) {
            return
        }
        // The profile screen needs the hoster id, which is looked up on the io scheduler; an error
        // is reported and the click then does nothing.
        fanItemClickDisposable = streamUseCases.getHosterUserId(streamId)
            .firstElement()
            .subscribeOn(Schedulers.io())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { streamerId ->
                commandNavigator.navigate(
                    NavigationCommand.To(
                        StreamingNavigationGraphDirections.showUser(item.user.userId, streamerId, streamId)
                    )
                )
            }
    }

    /**
     * Read anew on every access, never cached.
     */
    override val currentUser: User get() {
        return userUserCases.getSharedCurrentUser()
    }

    override val withdrawalStubText: String get() {
        // Rubles scoring gets the withdrawal text and DEFAULT gets the text without it.
        return when (streamRatingUseCases.getRatingScoreType()) {
            RatingScore.DEFAULT -> L10n.localize("fans_streamer_empty_list_text_no_withdrawal")
            RatingScore.RUBLES -> L10n.localize("fans_streamer_empty_list_text_withdrawal")
        }
    }

    override val withdrawalIconVisible: Boolean get() {
        return when (streamRatingUseCases.getRatingScoreType()) {
            RatingScore.DEFAULT -> false
            RatingScore.RUBLES -> true
        }
    }

    /**
     * Completing the processor ends fansListFlow for its subscribers after the pending
     * subscriptions are disposed.
     */
    override fun onCleared() {
        dataDisposable.dispose()
        dataProcessor.onComplete()
        fanItemClickDisposable.dispose()
        getHosterIdDisposable.dispose()
        hasMoreDisposable.dispose()
    }
}
