/*
 * Presenter for a pager of broadcasts, one page per place code. When the view is created it
 * subscribes to billing results, drafts from the create-notice screen, the place-code list paired
 * with a requested page, and the moderation flag. Each place code gets its own subscription that
 * pairs the selected place code with that place's set of new reply ids, and uses it to update the
 * reply button and tab titles. Selecting a page saves its place code and pushes it into
 * selectedBroadcastProcessor, which drives those subscriptions. Per-place subscriptions are kept
 * apart from onCreateViewSubscription so they can be rebuilt whenever the list changes.
 */
package drug.vokrug.broadcast.presentation

import android.Manifest
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import drug.vokrug.UIScheduler
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.LiveTemplate
import drug.vokrug.broadcast.NoticeDraft
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases
import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.moderation.IModerationUseCases
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.rating.IRatingNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BroadcastMainPresenter @Inject constructor(
        arguments: Bundle,
        private val broadcastUseCases: IBroadcastUseCases,
        private val moderationUseCases: IModerationUseCases,
        private val broadcastNavigator: IBroadcastNavigator,
        private val moderationNavigator: IModerationNavigator,
        private val ratingNavigator: IRatingNavigator,
        private val billingNavigator: IBillingNavigator,
        private val permissionsNavigator: IPermissionsNavigator,
        private val userUseCases: IUserUseCases,
        private val deviceTracker: IDeviceTrackerUseCases,
        private val rewardedUseCases: IRewardedActionUseCases,
        private val locationUseCases: ILocationUseCases
) : BaseCleanPresenter<IBroadcastMainView>(), IBroadcastMainPresenter {

    /**
     * Read on first access only; the same value is then returned for the presenter's whole
     * lifetime.
     */
    private val replyEnabled by lazy { broadcastUseCases.isBroadcastReplyEnabled }

    companion object {
        private const val TAG = "SendNotice"

        private const val STAT_SOURCE = "fab"

        /**
         * Means no page was requested, so setupBroadcasts picks one from the saved choice or the
         * user's region.
         */
        private const val UNSELECTED_BROADCAST_POSITION = -1
        private const val FIRST_BROADCAST_POSITION = 0
    }

    override fun isReplyEnabled(): Boolean = replyEnabled

    /**
     * Replays the latest selected place code to each new subscriber, so reply subscriptions built
     * after a selection still see it; before the first onNext, the combineLatest below emits
     * nothing.
     */
    private var selectedBroadcastProcessor = BehaviorProcessor.create<String>()
    /**
     * Holds only the per-place-code reply subscriptions, so they can be cleared on a list update
     * without dropping the view-level subscriptions.
     */
    private val setupNewNoticeReplyDisposables = CompositeDisposable()
    /**
     * The property is read once at construction; later writes to selectedBroadcastPref in
     * setupSelectedBroadcast do not change this field.
     */
    private val selectedPlaceCode = broadcastUseCases.selectedBroadcastPref

    override fun onViewCreated() {
        super.onViewCreated()

        // These streams are set up only when the view has an activity. The two billing results are
        // ignored; errors are passed to handleThrowable and then turned into completion by
        // onErrorComplete.
        view?.lifecycleActivity?.let { activity ->
            billingNavigator.getSendNoticeResult(activity, TAG)
                    .subscribeOn(Schedulers.io())
                    .observeOn(UIScheduler.uiThread())
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { }
                    .storeToComposite(onCreateViewSubscription)

            billingNavigator.getSendNoticeTemplateResult(activity, TAG)
                    .subscribeOn(Schedulers.io())
                    .observeOn(UIScheduler.uiThread())
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { }
                    .storeToComposite(onCreateViewSubscription)

            // Each draft from the create-notice screen goes to sendNotice; an error ends this
            // subscription.
            broadcastNavigator.getCreateNoticeUiResult(activity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(UIScheduler.uiThread())
                    .subscribe(
                            { sendNotice(it) },
                            { handleThrowable(it) }
                    )
                    .storeToComposite(onCreateViewSubscription)
        }

        // Shows the cached list at once with no requested page, so the page comes from the saved
        // choice or the user's region.
        broadcastUseCases.broadcasts?.let { setupBroadcasts(it, UNSELECTED_BROADCAST_POSITION) }

        // withLatestFrom emits only when placeCodesFlow emits, and only after the position flow
        // has emitted at least once; position updates alone do not redraw the pager.
        broadcastUseCases
                .placeCodesFlow
                .withLatestFrom(broadcastNavigator.getNeedOpenBroadcastPositionFlow(), ::Pair)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { (placeCodes, needOpenBroadcastPosition) ->
                            setupNewNoticeReplyDisposables.clear()
                            placeCodes.forEach {
                                setupNewNoticeReplyViews(it)
                            }

                            setupBroadcasts(placeCodes, needOpenBroadcastPosition)
                        },
                        { handleThrowable(it) }
                )
                .storeToComposite(onCreateViewSubscription)

        broadcastUseCases.moderationEnabledFlow()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { view?.showModeration(it) },
                        { handleThrowable(it) }
                )
                .let { onCreateViewSubscription.add(it) }
    }

    private fun setupBroadcasts(placeCodes: List<String>, needOpenBroadcastPosition: Int) {
        var newNeedOpenBroadcastPosition = needOpenBroadcastPosition

        when (newNeedOpenBroadcastPosition) {
            UNSELECTED_BROADCAST_POSITION -> {
                newNeedOpenBroadcastPosition = selectedPlaceCode?.let { placeCodes.indexOf(it) }
                        ?: placeCodes.indexOf(userUseCases.getExtendedCurrentUser().regionCode)

                // initial state
            }

            else -> broadcastNavigator.needOpenBroadcastPosition(UNSELECTED_BROADCAST_POSITION)
        }

        view?.setupBroadcasts(placeCodes, if (newNeedOpenBroadcastPosition == UNSELECTED_BROADCAST_POSITION) FIRST_BROADCAST_POSITION else newNeedOpenBroadcastPosition)
    }

    override fun navigateToRating() {
        view?.lifecycleActivity?.let { activity ->
            ratingNavigator.showRatingUi(activity)
        }
    }

    /**
     * After a moderation suggestion, the screen opens only in the callback passed to agree;
     * otherwise it opens directly.
     */
    override fun navigateToModeration() {
        view?.lifecycleActivity?.let { activity ->
            if (moderationUseCases.isSuggestionReceived) {
                moderationUseCases.agree {
                    moderationNavigator.showModerationUi(activity, STAT_SOURCE.toLowerCase())
                }
            } else {
                moderationNavigator.showModerationUi(activity, STAT_SOURCE.toLowerCase())
            }
        }
    }

    override fun navigateToBroadcastSettings() {
        view?.lifecycleActivity?.let { activity ->
            broadcastNavigator.showSettingsUi(activity)
        }
    }

    /**
     * Uses the place code at the pager's current position in the cached list. A missing activity,
     * a missing position, a position past the end of the list or an unknown broadcast each make
     * this a no-op.
     */
    override fun onClickCreateNotice() {
        view?.lifecycleActivity?.let { activity ->
            view?.getPagerCurrentPosition()?.let { pagerCurrentPosition ->
                broadcastUseCases.broadcasts?.takeIf { it.size > pagerCurrentPosition }?.let { it[pagerCurrentPosition] }?.let { placeCode ->
                    broadcastUseCases.getBroadcast(placeCode)?.let {
                        broadcastNavigator.showCreateNoticeUi(activity, it, 0, STAT_SOURCE)
                                .subscribe(
                                        { /* nop */ },
                                        { handleThrowable(it) }
                                )
                                .storeToComposite(onCreateViewSubscription)
                    }
                }
            }
        }
    }

    /**
     * Redraws the tab being left as unselected, with its name and reply count; does nothing when
     * replies are disabled or the position is out of range.
     */
    override fun onBroadcastUnselected(position: Int) {
        if (!isReplyEnabled()) return
        val broadcasts = broadcastUseCases.broadcasts ?: return
        if (broadcasts.size <= position) return
        broadcastUseCases.getBroadcast(broadcasts[position])?.let { setupTabTitle(it.placeCode, position, false) }
    }

    override fun onBroadcastSelected(position: Int, source: String) {
        val broadcasts = broadcastUseCases.broadcasts ?: return
        if (broadcasts.size <= position) return
        broadcastUseCases.getBroadcast(broadcasts[position])
                ?.let { broadcast ->
                    setupSelectedBroadcast(broadcast)

                    // Checked per call, so the stat reflects the permission state at the moment of
                    // selection.
                    val geoEnabled = locationUseCases.getPermissionsGrantedNow()
                    // A theme broadcast without location gives "stub.geo_permission". An enabled
                    // auto, region or theme broadcast gives "list" when it has notices, and
                    // "stub.empty" when it has zero notices or none are returned. Anything else
                    // gives "stub.switched_off". For example, an enabled region broadcast with 3
                    // notices gives "list".
                    val navState = when {
                        broadcast.hasTheme && !geoEnabled -> "stub.geo_permission"
                        (broadcast.auto || broadcast.hasRegion || broadcast.hasTheme) && broadcast.enable -> {
                            broadcastUseCases.getNotices(broadcast.placeCode)?.size?.let {
                                if (it == 0) "stub.empty"
                                else "list"
                            } ?: "stub.empty"
                        }
                        else -> "stub.switched_off"
                    }

                    UnifyStatistics.clientScreenBroadcast(
                            broadcastUseCases.getBroadcastType(broadcast).stat,
                            broadcast.regionCode,
                            broadcast.themeCode,
                            source,
                            navState
                    )

                    // Runs before the reply check, so the source is reset even when replies are
                    // disabled.
                    broadcastUseCases.broadcastOpenSource.onNext("unknown")
                    // Returns from onBroadcastSelected itself, skipping the tab-title update.
                    if (!isReplyEnabled()) return
                    setupTabTitle(broadcast.placeCode, position, true)
                }
    }

    private fun setupTabTitle(placeCode: String, position: Int, isSelected: Boolean) {
        val broadcastName = broadcastUseCases.getBroadcastName(placeCode)
        view?.setupTabTitle(position, broadcastName, broadcastUseCases.getNewNoticeReplyCount(placeCode), isSelected)
    }

    /**
     * Sets the create button, then saves the choice, then emits it. The emission makes every reply
     * subscription recompute which tab is selected.
     */
    private fun setupSelectedBroadcast(broadcast: Broadcast) {
        setupCreateNoticeBtnState(broadcast)
        broadcastUseCases.selectedBroadcastPref = broadcast.placeCode
        selectedBroadcastProcessor.onNext(broadcast.placeCode)
    }

    /**
     * Hides the reply button under the same conditions that hide the create button. If the
     * broadcast is null, none of the checks match and nothing is hidden.
     */
    private fun setupNewNoticeReplyViews(placeCode: String) {
        view?.lifecycleActivity?.let { activity ->
            val allGranted = permissionsNavigator
                    .check(activity, listOf(Manifest.permission.ACCESS_FINE_LOCATION))
                    .all { it.granted }

            val broadcast = broadcastUseCases.getBroadcast(placeCode)
            if (broadcast?.hasTheme?.takeIf { it && !allGranted } != null
                    || broadcast?.takeIf { !it.auto && !it.hasRegion && !it.hasTheme } != null
                    || broadcast?.takeIf { !it.enable } != null) {
                view?.hideNewNoticeReplyBtn()
            }

            // startWith gives each place an empty reply set, so a pair is emitted as soon as a
            // place code is selected, without waiting for reply data. distinctUntilChanged drops
            // pairs equal to the previous one.
            val newRepliesCountFlowable =
                    Flowable.combineLatest(
                            selectedBroadcastProcessor.doOnNext {},
                            broadcastUseCases.getNewNoticeReplyFlow(placeCode).startWith(setOf<Long>()),
                            { t1, t2 -> Pair(t1, t2) }
                    ).distinctUntilChanged()

            newRepliesCountFlowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(UIScheduler.uiThread())
                    .subscribe(
                            {
                                val (selectedPlaceCode, noticeReplyIdsList) = it

                                // Only the subscription for the selected place drives the shared
                                // reply button; every subscription updates its own tab title.
                                if (placeCode == selectedPlaceCode) {
                                    setupNewNoticeReplyBtnState(selectedPlaceCode, noticeReplyIdsList.size)
                                }

                                broadcastUseCases.broadcasts?.indexOf(placeCode)?.let {
                                    setupTabTitle(placeCode, it, placeCode == selectedPlaceCode)
                                }
                            },
                            { handleThrowable(it) }
                    )
                    .let { setupNewNoticeReplyDisposables.add(it) }
        }
    }

    /**
     * The tracker event starts even when no activity is available to send the notice.
     */
    private fun sendNotice(draft: NoticeDraft) {
        view?.lifecycleActivity?.let { activity ->
            handleSendNotice(draft, activity)
        }

        deviceTracker.startTrackOnce(TrackerEvent.BROADCAST_MESSAGE)
    }

    /**
     * User-input drafts send their text. Sticker and template drafts send the template id and
     * type. Any other type yields false, so nothing is sent or refreshed. Errors are logged and
     * end the stream without a value.
     */
    private fun handleSendNotice(draft: NoticeDraft, activity: FragmentActivity) {
        when (draft.liveTemplate.type.toInt()) {
            LiveTemplate.TYPE_USER_INPUT -> billingNavigator.sendNotice(
                    activity,
                    TAG,
                    "wall_message",
                    draft.regionCode,
                    draft.themeCode,
                    draft.repliedNoticeId,
                    draft.cost,
                    (draft.liveTemplate.param as LiveTemplate.Text).text,
                    draft.purchaseType
            )
            LiveTemplate.TYPE_STICKER, LiveTemplate.TYPE_TEMPLATE -> {
                billingNavigator.sendNoticeTemplate(
                        activity,
                        TAG,
                        "wall_message",
                        draft.regionCode,
                        draft.themeCode,
                        draft.repliedNoticeId,
                        draft.cost,
                        draft.liveTemplate.id,
                        draft.liveTemplate.type.toInt(),
                        draft.purchaseType
                )
            }
            else -> {
                Maybe.just(false)
            }
        }
                .subscribeOn(Schedulers.io())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    // On success, the broadcasts are re-read for every cached place code, unknown
                    // codes are dropped, and the list is handed back to updateBroadcasts. With no
                    // observeOn, this runs on the io scheduler.
                    if (it) {
                        broadcastUseCases.updateBroadcasts(broadcastUseCases.broadcasts?.map { broadcastUseCases.getBroadcast(it) }?.filterNotNull())
                    }
                }
                .storeToComposite(onCreateViewSubscription)
    }

    override fun setupCreateNoticeBtnState(broadcast: Broadcast) {
        view?.lifecycleActivity?.let { activity ->
            val allGranted = permissionsNavigator
                    .check(activity, listOf(Manifest.permission.ACCESS_FINE_LOCATION))
                    .all { it.granted }

            // && binds tighter than ||, so this means: a theme broadcast without fine location, or
            // a broadcast with none of auto, region or theme, or a disabled broadcast.
            if (broadcast.hasTheme && !allGranted || (!broadcast.auto && !broadcast.hasRegion && !broadcast.hasTheme) || !broadcast.enable) {
                view?.hideBtnCreateNotice()
            } else {
                view?.showBtnCreateNotice()
                if (canShowTooltipAboutFreeAction(broadcast)) {
                    view?.showTooltip()
                }
            }
        }
    }

    /**
     * The tooltip needs the broadcast to be in the user's home region, or to be a theme broadcast
     * with 18+ notices enabled. A rewarded-action tooltip must also be available for plain notices
     * or for notice templates.
     */
    private fun canShowTooltipAboutFreeAction(broadcast: Broadcast): Boolean {
        val isBroadcastNormal = userUseCases.getCurrentUserHomeRegion() == broadcast.regionCode ||
                (broadcast.hasTheme && rewardedUseCases.isSendNotice18Enabled())
        return isBroadcastNormal && (rewardedUseCases.tooltipAboutRewardedActionAvailable(PaidServiceTypes.NOTICE, false)
                || rewardedUseCases.tooltipAboutRewardedActionAvailable(PaidServiceTypes.NOTICE_TEMPLATE, false))
    }

    /**
     * Shows the button with the count only for an allowed broadcast with a count above zero: an
     * allowed broadcast with 2 replies shows 2, and one with 0 hides it. A disallowed broadcast
     * also hides it. A null broadcast returns early and leaves the button as it is.
     */
    override fun setupNewNoticeReplyBtnState(placeCode: String, noticeReplyCount: Int) {
        view?.lifecycleActivity?.let { activity ->
            val allGranted = permissionsNavigator
                    .check(activity, listOf(Manifest.permission.ACCESS_FINE_LOCATION))
                    .all { it.granted }

            val broadcast = broadcastUseCases.getBroadcast(placeCode)
            when {
                broadcast == null -> {
                    return@let
                }
                !(broadcast.hasTheme && !allGranted || !broadcast.auto && !broadcast.hasRegion && !broadcast.hasTheme || !broadcast.enable) -> {
                    noticeReplyCount > 0
                }
                else -> false
            }.let { isEnabled ->
                when {
                    isEnabled -> view?.showNewNoticeReplyBtn(noticeReplyCount)
                    !isEnabled -> view?.hideNewNoticeReplyBtn()
                }
            }
        }
    }

    /**
     * Uses the saved selected place and the first id in its reply list. An empty list or an id of
     * 0 means there is nothing to scroll to.
     */
    override fun scrollToNewNoticeReply() {
        val selectedPlaceCode = broadcastUseCases.selectedBroadcastPref ?: return
        val newestNoticeReplyId = broadcastUseCases.getNewNoticeReplyIdsList(selectedPlaceCode).firstOrNull() ?: 0L
        if (newestNoticeReplyId != 0L) {
            broadcastNavigator.scrollToNewNoticeReply(selectedPlaceCode, newestNoticeReplyId)
        } else {
            return
        }
    }

    /**
     * The reply subscriptions are not in onCreateViewSubscription, so they must be disposed here;
     * clear() leaves the composite usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        setupNewNoticeReplyDisposables.clear()
    }
}
