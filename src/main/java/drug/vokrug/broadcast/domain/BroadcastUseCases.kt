/*
 * Keeps the broadcast (wall) state held in IBroadcastRepository up to date and exposes it to
 * callers. At construction it reads two config values and subscribes to three push flows: new
 * broadcast lists, new notices and deleted notices, each applied to the repository. The read
 * methods mostly pass straight through to the repository. Request methods such as
 * subscribeToBroadcast, requestNotices and the purchase executors send a call through the
 * repository and then write the result back into the repository, balance, statistics or a toast.
 * The push and notice-request subscriptions share one CompositeDisposable, which destroy clears
 * before cleaning up the repository.
 */
package drug.vokrug.broadcast.domain

import androidx.core.os.bundleOf

import drug.vokrug.ICommonNavigator
import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.IPurchaseExecutor.AnswerType
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastType
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.NoticeText
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.content.ContentNotice
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.helpers.getImageFlows
import drug.vokrug.notifications.push.domain.helpers.toNotificationUser
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * One instance lives per user scope, so the push subscriptions made in init last until destroy is
 * called.
 */
@UserScope
class BroadcastUseCases @Inject constructor(
    private val broadcastRepository: IBroadcastRepository,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val regionUseCases: IRegionUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val prefsUseCases: IPrefsUseCases,
    private val commonNavigator: ICommonNavigator,
    private val notificationsUseCases: INotificationsUseCases,
    private val imageUseCases: IImageUseCases,
    private val configUseCases: IConfigUseCases,
    private val rewardedUseCases: IRewardedActionUseCases
) : IBroadcastUseCases {

    /**
     * Both preference keys are used only by the selected-broadcast and notice-reply preference
     * accessors below.
     */
    companion object {
        const val RUSSIA_REGION_ID = "0"
        const val PREFERENCE_KEY_BROADCAST_PLACE_CODE = "drug.vokrug.broadcast.domain.PREFERENCE_KEY_BROADCAST_PLACE_CODE"
        const val PREFERENCE_KEY_BROADCAST_NOTICE_REPLY_ID = "drug.vokrug.broadcast.domain.PREFERENCE_KEY_BROADCAST_NOTICE_REPLY_ID"
    }

    /**
     * Holds the three push subscriptions from init and every requestNotices call;
     * subscribeToBroadcast does not add to it.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Property initializers run in declaration order, so this is computed once during
     * construction, before init. Later config changes are not picked up.
     */
    private val broadcastReplyEnabled: Boolean = getBroadcastConfig().replyEnabled

    override fun isBroadcastReplyEnabled() = broadcastReplyEnabled

    /**
     * Read once at construction; when getJson returns null, a default-constructed config is used.
     */
    private val broadcastRewardedActionConfig =
        configUseCases.getJson(
            Config.BROADCAST_REWARDED_ACTION_BS_DISPLAY,
            BroadcastRewardedActionBsDisplayConfig::class.java
        ) ?: BroadcastRewardedActionBsDisplayConfig()
    /**
     * Starts with "unknown" and is handed out as-is, so callers can both push a new source and
     * read the latest one.
     */
    private val broadcastOpenSource = BehaviorProcessor.createDefault("unknown")

    override fun getBroadcastOpenSource(): BehaviorProcessor<String> = broadcastOpenSource

    /**
     * Each push flow is subscribed on the io scheduler. An error goes to handleThrowable and, as
     * with any Rx stream, ends that subscription.
     */
    init {
        broadcastRepository.newBroadcastsPushFlow
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The repository is cleaned, then the pushed list replaces the broadcasts. The
                // first page of notices is then requested for every place code whose notice list
                // is null or empty.
                broadcastRepository.cleanUp()
                broadcastRepository.updateBroadcasts(it.broadcasts)
                broadcastRepository.getBroadcasts()
                    ?.filter { broadcastRepository.getNotices(it).isNullOrEmpty() }
                    ?.forEach { requestNotices(it) }
            }, { handleThrowable(it) })
            .storeToComposite(subscriptions)

        // A notice push is matched to the first cached broadcast with the same region and theme
        // code. If none matches, its notices and users are dropped, but its replies are still
        // turned into notifications below.
        subscriptions.add(
            broadcastRepository.newNoticePushFlow
                .subscribeOn(Schedulers.io())
                .subscribe({ newNoticePush ->
                    broadcastRepository.getBroadcasts()?.mapNotNull { broadcastRepository.getBroadcast(it) }
                        ?.find { it.regionCode == newNoticePush.regionCode && it.themeCode == newNoticePush.themeCode }
                        ?.let { broadcast ->
                            broadcastRepository.addNotices(broadcast.placeCode, newNoticePush.notices)
                            // Only notices that reply to one of the current user's notices are
                            // recorded as new reply ids (see getNoticeReplyIds).
                            broadcastRepository.setNewNoticeReplyIds(broadcast.placeCode, getNoticeReplyIds(newNoticePush.notices))
                            userUseCases.setSharedUsersFromExtendedUsers(newNoticePush.users)
                        }

                    // A notification is raised for each reply whose replied notice belongs to the
                    // current user. For example, three such replies in one push raise three
                    // notifications.
                    newNoticePush.noticeReplies.filter { it.repliedNotice?.userId == userUseCases.getCurrentUserId() }
                        .forEach {
                            val user = userUseCases.getSharedUser(it.userId).toNotificationUser()
                            // The bundle carries the theme, region and reply id so the
                            // notification can point back to the wall and notice; the id is stored
                            // as a string.
                            val pushTextData = bundleOf(
                                "noticeTheme" to newNoticePush.themeCode,
                                "noticeRegionCode" to newNoticePush.regionCode,
                                "noticeId" to it.id.toString()
                            )
                            notificationsUseCases.addNotification(
                                NotificationTypes.NOTICE_REPLY.name,
                                emptyList(), "", user, 0L,
                                user.getImageFlows(imageUseCases), pushTextData
                            )
                        }
                }, { handleThrowable(it) })
        )

        // A deleted notice is removed from every broadcast whose notice list contains its id. The
        // removal needs the cached notice object, so if getNotice returns null nothing is removed.
        subscriptions.add(
            broadcastRepository.deleteNoticePushFlow
                .subscribeOn(Schedulers.io())
                .subscribe({ push ->
                    broadcastRepository.getBroadcasts()
                        ?.map { it to broadcastRepository.getNotices(it) }
                        ?.forEach { (key, value) ->
                            if (value != null && value.contains(push.noticeId)) {
                                broadcastRepository.getNotice(push.noticeId)?.let {
                                    broadcastRepository.delNotices(key, listOf(it))
                                }
                            }
                        }
                }, { handleThrowable(it) })
        )
    }

    override fun getBroadcast(placeCode: String) = broadcastRepository.getBroadcast(placeCode)

    override fun getBroadcastFlow(placeCode: String) = broadcastRepository.getBroadcastFlow(placeCode)

    /**
     * A non-auto broadcast with both region and theme codes empty is given the localized
     * "chosen_live_chat" name; any other broadcast uses its own name. An unknown place code or a
     * null name yields "".
     */
    override fun getBroadcastName(placeCode: String): String {
        val broadcast = getBroadcast(placeCode)
        return when {
            broadcast?.auto == false && broadcast.regionCode.isEmpty() && broadcast.themeCode.isEmpty() -> L10n.localize("chosen_live_chat")
            else -> broadcast?.name
        } ?: ""
    }

    /**
     * Branches are tried in order, so MAIN wins over SELF when the broadcast's region equals the
     * user's parent country code. hasTheme and hasRegion are compared with == true/false, so a
     * null value falls through. For example, if the user is in "r1" with parent "p1", a
     * region-only broadcast for "p1" is MAIN and one for "r1" is SELF.
     */
    override fun getBroadcastType(broadcast: Broadcast): BroadcastType {
        val currentUserRegionCode = userUseCases.getExtendedCurrentUser().regionCode
        val parentCurrentUserRegionCode = regionUseCases.getParentCountryRegionCode(currentUserRegionCode)
        return when {
            // For example, a themed broadcast is THEMED whatever its region. A non-auto broadcast
            // with hasTheme null is FREE.
            broadcast.hasTheme == false && broadcast.hasRegion == true && broadcast.regionCode == parentCurrentUserRegionCode -> BroadcastType.MAIN
            broadcast.hasTheme == false && broadcast.hasRegion == true && broadcast.regionCode == currentUserRegionCode -> BroadcastType.SELF
            broadcast.hasTheme == true -> BroadcastType.THEMED
            broadcast.auto == false -> BroadcastType.FREE
            else -> BroadcastType.UNKNOWN
        }
    }

    /**
     * True only when a cached, non-auto broadcast has exactly this region code. Place codes
     * without a cached broadcast are skipped.
     */
    override fun hasOptionalBroadcastForRegion(regionCode: String): Boolean =
        getBroadcasts()?.mapNotNull { getBroadcast(it) }
            ?.firstOrNull { it.regionCode == regionCode && it.auto == false } != null

    /**
     * Returns the first non-auto broadcast in the order of the place-code list, or null when there
     * is none.
     */
    override fun getOptionalBroadcast(): Broadcast? =
        getBroadcasts()?.mapNotNull { getBroadcast(it) }
            ?.firstOrNull { it.auto == false }

    override fun getBroadcasts() = broadcastRepository.getBroadcasts()

    override fun getPlaceCodesFlow() = broadcastRepository.broadcastsFlow

    override fun updateBroadcasts(broadcasts: List<Broadcast>?) {
        broadcastRepository.updateBroadcasts(broadcasts)
    }

    override fun getNotice(noticeId: Long) = broadcastRepository.getNotice(noticeId)

    override fun getNoticeFlow(noticeId: Long) = broadcastRepository.getNoticeFlow(noticeId)

    /**
     * The notice is removed from every broadcast's list, not only the one it came from. Nothing
     * happens if the notice is not cached.
     */
    override fun hideNotice(noticeId: Long) {
        broadcastRepository.getNotice(noticeId)?.let { notice ->
            broadcastRepository.getBroadcasts()?.forEach { broadcastRepository.delNotices(it, listOf(notice)) }
        }
    }

    override fun getNotices(placeCode: String) = broadcastRepository.getNotices(placeCode)

    override fun getNoticesFlow(placeCode: String) = broadcastRepository.getNoticesFlow(placeCode)

    override fun getNoticesHasMoreFlow(placeCode: String) = broadcastRepository.getNoticesHasMoreFlow(placeCode)

    override fun getNoticesRefreshFlow(placeCode: String) = broadcastRepository.getNoticesRefreshFlow(placeCode)

    override fun setNoticesRefresh(placeCode: String) = broadcastRepository.setNoticesRefresh(placeCode)

    /**
     * Stored under the plain "moderationEnabled" key; it defaults to true when unset.
     */
    override fun moderationEnabled() = prefsUseCases.get("moderationEnabled", true)

    override fun moderationEnabledFlow() = prefsUseCases.getFlow("moderationEnabled", true)

    /**
     * Errors are logged and then turned into completion, so the caller never sees a failure. Only
     * a SUCCESS result is acted on.
     */
    override fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean) {
        broadcastRepository.subscribeToBroadcast(placeCode, themed, subscribe)
            .subscribeOn(Schedulers.io())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                when (it.result) {
                    RequestResult.SUCCESS -> when (it.resultCode) {
                        // Result code 0 clears this place's notices and then replaces the
                        // broadcast list with the one in the answer. Codes 2, 3 and 4 show a
                        // failure toast; every other code is ignored.
                        0L -> {
                            broadcastRepository.cleanUpNotices(placeCode)
                            broadcastRepository.updateBroadcasts(it.broadcasts)
                        }
                        2L, 3L, 4L ->
                            commonNavigator.showToast("action_enable_wall_fail")
                        else -> return@subscribe
                    }
                    else -> return@subscribe
                }
            }
    }

    override fun requestNotices(placeCode: String, needLoadMore: Boolean) {
        val broadcast = broadcastRepository.getBroadcast(placeCode) ?: return
        // No-op for an unknown or disabled broadcast, an empty place code, or a next page when no
        // more pages are expected; the first page (a refresh) is always asked for.
        if (!broadcast.enable || broadcast.placeCode.isEmpty() || (needLoadMore && !broadcastRepository.getNoticesHasMore(placeCode))) {
            return
        }

        // The request is kept in subscriptions, so destroy cancels any request still in flight.
        broadcastRepository.requestNotices(placeCode, needLoadMore)
            .subscribeOn(Schedulers.io())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                when (it.result) {
                    RequestResult.SUCCESS -> {
                        // On success, users are stored, the page of notices is appended and the
                        // hasMore flag is replaced. Reply ids for the current user's notices are
                        // then recorded.
                        userUseCases.setSharedUsersFromExtendedUsers(it.users)
                        broadcastRepository.addNotices(placeCode, it.notices)
                        broadcastRepository.setNoticesHasMore(placeCode, it.hasMore)
                        broadcastRepository.setNewNoticeReplyIds(placeCode, getNoticeReplyIds(it.notices))
                    }
                    // A failed load clears hasMore, so later next-page calls stop at the guard above.
                    RequestResult.TIMEOUT, RequestResult.ERROR ->
                        broadcastRepository.setNoticesHasMore(placeCode, false)
                    else -> return@subscribe
                }
            }
            .storeToComposite(subscriptions)
    }

    /**
     * The report is sent before the notice is hidden locally. hideNotice needs the notice to still
     * be cached to find it.
     */
    override fun reportNotice(noticeId: Long) {
        broadcastRepository.reportNotice(noticeId)
        hideNotice(noticeId)
        commonNavigator.showToast("photos_complaint_sent")
    }

    override fun getNoticePurchaseExecutor(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        text: String,
        isFreeAction: Boolean,
        statSource: String
    ): IPurchaseExecutor {
        // A wallet purchase passes no unique value and leaves isFreeAction false. A regular
        // purchase passes the executor's unique and the given isFreeAction.
        return object : IPurchaseExecutor() {
            override fun purchasedFromWallet(costCoins: Int) =
                purchaseNotice(regionCode, themeCode, repliedNoticeId, text, statSource = statSource)

            override fun purchased() =
                purchaseNotice(regionCode, themeCode, repliedNoticeId, text, unique, isFreeAction, statSource)
        }
    }

    override fun getNoticeTemplatePurchaseExecutor(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        templateId: Long,
        templateType: Int,
        isFreeAction: Boolean,
        statSource: String
    ): IPurchaseExecutor {
        // The paths split the same way as the text executor: only purchased() passes unique and
        // isFreeAction.
        return object : IPurchaseExecutor() {
            override fun purchasedFromWallet(costCoins: Int) =
                purchaseNoticeTemplate(
                    regionCode, themeCode, repliedNoticeId, templateId,
                    templateType = templateType, statSource = statSource
                )

            override fun purchased() =
                purchaseNoticeTemplate(
                    regionCode, themeCode, repliedNoticeId, templateId,
                    unique, templateType, isFreeAction, statSource
                )
        }
    }

    override fun setSelectedBroadcastPref(placeCode: String) {
        prefsUseCases.put(PREFERENCE_KEY_BROADCAST_PLACE_CODE, placeCode)
    }

    /**
     * An empty string is returned when no broadcast has been selected.
     */
    override fun getSelectedBroadcastPref() = prefsUseCases.get(PREFERENCE_KEY_BROADCAST_PLACE_CODE, "")

    /**
     * A null place code is never active. Otherwise the code must equal the stored selection
     * exactly.
     */
    override fun isActiveBroadcast(placeCode: String?) = placeCode != null && placeCode == getSelectedBroadcastPref()

    override fun setNoticeReplyPref(noticeReplyId: Long) {
        prefsUseCases.put(PREFERENCE_KEY_BROADCAST_NOTICE_REPLY_ID, noticeReplyId)
    }

    /**
     * Returns 0 when no notice-reply id has been stored.
     */
    override fun getNoticeReplyPref() = prefsUseCases.get(PREFERENCE_KEY_BROADCAST_NOTICE_REPLY_ID, 0L)

    override fun getNewNoticeReplyFlow(placeCode: String) = broadcastRepository.getNewNoticeReplyIdsFlow(placeCode)

    override fun getNewNoticeReplyIdsList(placeCode: String) = broadcastRepository.getNewNoticeReplyIdsList(placeCode)

    override fun setShownNoticeReplyId(placeCode: String, noticeReplyId: Long) =
        broadcastRepository.setShownNoticeReplyId(placeCode, noticeReplyId)

    /**
     * Counts the ids the repository still lists as new for this place; setShownNoticeReplyId is
     * the call that changes that list.
     */
    override fun getNewNoticeReplyCount(placeCode: String) =
        broadcastRepository.getNewNoticeReplyIdsList(placeCode).size

    /**
     * clear disposes every stored subscription but leaves the composite usable. The repository is
     * then cleaned.
     */
    override fun destroy() {
        subscriptions.clear()
        broadcastRepository.cleanUp()
    }

    /**
     * Resolution order: when the A/B config is enabled and a group config parses, the current
     * user's group config is used; otherwise, or if that group has none, the default group's
     * config is used. Without any A/B JSON, the default is a fresh BroadcastGroupConfig.
     */
    private fun getBroadcastConfig(): BroadcastConfig {
        var broadcastConfig: BroadcastConfig? = null
        val broadcastAbTestConfig = configUseCases.getJson(Config.BROADCAST_AB_TEST, BroadcastABTestConfig::class.java)
        val defaultConfig = broadcastAbTestConfig?.default
            ?: BroadcastGroupConfig()

        if (broadcastAbTestConfig?.enabled == true) {
            Config.BROADCAST_AB_TEST.parseABConfig(BroadcastGroupConfig::class.java)?.let { groupConfig ->
                broadcastConfig = (groupConfig.getConfig(userUseCases.getCurrentUserId()) as BroadcastGroupConfig?)?.broadcastConfig
            }

            broadcastConfig = broadcastConfig ?: defaultConfig.broadcastConfig
        } else {
            broadcastConfig = defaultConfig.broadcastConfig
        }

        return broadcastConfig!!
    }

    private fun purchaseNotice(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        text: String,
        unique: Long? = null,
        isFreeAction: Boolean = false,
        statSource: String = ""
    ): Maybe<AnswerType> {
        // A replied-notice id of 0 means a new notice rather than a reply. The value feeds only
        // the statistics call.
        val isReply = repliedNoticeId != 0L
        return broadcastRepository.purchaseNotice(regionCode, themeCode, repliedNoticeId, text, unique, isFreeAction).doOnSuccess { answer ->
            when (answer.result) {
                // The balance from the answer is stored for every SUCCESS result, whatever its
                // result code.
                RequestResult.SUCCESS -> {
                    balanceRepository.storeBalance(answer.balance)
                    when (answer.resultCode) {
                        // success / needs premoderation
                        0L, 5L -> {
                            // For codes 0 and 5, a NoticeText is built locally from the answer's
                            // notice id, the current user, server time and the cached replied
                            // notice (or null). It is added to the first broadcast matching the
                            // region and theme. Statistics are logged only when such a broadcast
                            // is found.
                            broadcastRepository.getBroadcasts()
                                ?.mapNotNull { broadcastRepository.getBroadcast(it) }
                                ?.find { it.regionCode == regionCode && it.themeCode == themeCode }
                                ?.let { broadcast ->
                                    broadcastRepository.addNotices(
                                        broadcast.placeCode,
                                        listOf(
                                            NoticeText(
                                                answer.noticeId,
                                                repliedNoticeId,
                                                userUseCases.getCurrentUserId(),
                                                dateTimeUseCases.getServerTime(),
                                                0L,
                                                broadcastRepository.getNotice(repliedNoticeId),
                                                text
                                            )
                                        )
                                    )

                                    UnifyStatistics.clientBroadcastNoticeBought(getBroadcastType(broadcast).stat, isReply, broadcast.regionCode, broadcast.themeCode, "text", "wall_message")
                                }
                        }
                        1L, 2L -> {
                            // Codes 1 and 2 show a failure toast here, and the map step below
                            // turns them into NO_MONEY_ERROR.
                            commonNavigator.showToast("media_message_failed")
                        }
                        else -> return@doOnSuccess
                    }
                }
                else -> return@doOnSuccess
            }
        }.map {
            // The mapping reads resultCode whatever the result field says, so a non-SUCCESS answer
            // is still mapped by its code. For example, 5 gives SUCCESS, 12 gives NO_GEO_ERROR and
            // 7 gives UNKNOWN_ERROR.
            when (it.resultCode) {
                0L, 5L -> AnswerType.SUCCESS
                1L, 2L -> AnswerType.NO_MONEY_ERROR
                12L -> AnswerType.NO_GEO_ERROR
                else -> AnswerType.UNKNOWN_ERROR
            }
        }
    }

    private fun purchaseNoticeTemplate(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        templateId: Long,
        unique: Long? = null,
        templateType: Int,
        isFreeAction: Boolean = false,
        statSource: String = ""
    ): Maybe<AnswerType> {
        // A replied-notice id of 0 means a new notice rather than a reply; here too it only feeds
        // statistics.
        val isReply = repliedNoticeId != 0L
        return broadcastRepository.purchaseNoticeTemplate(regionCode, themeCode, repliedNoticeId, templateId, unique, isFreeAction).doOnSuccess { answer ->
            when (answer.result) {
                RequestResult.SUCCESS -> {
                    balanceRepository.storeBalance(answer.balance)
                    when (answer.resultCode) {
                        // Unlike purchaseNotice, no notice is added locally, and only code 0 logs
                        // statistics. Code 5 still maps to SUCCESS below.
                        0L -> {
                            broadcastRepository.getBroadcasts()
                                ?.mapNotNull { broadcastRepository.getBroadcast(it) }
                                ?.find { it.regionCode == regionCode && it.themeCode == themeCode }
                                ?.let {
                                    UnifyStatistics.clientBroadcastNoticeBought(
                                        getBroadcastType(it).stat, isReply, regionCode, themeCode,
                                        // template type 1 is a text template
                                        if (templateType == 1) "template.text" else "template.sticker", "wall_message"
                                    )
                                }
                        }
                        1L, 2L -> {
                            commonNavigator.showToast("media_message_failed")
                        }
                        else -> return@doOnSuccess
                    }
                }
                else -> return@doOnSuccess
            }
        }.map {
            // Uses the same code-to-answer mapping as purchaseNotice, again read regardless of the
            // result field.
            when (it.resultCode) {
                0L, 5L -> AnswerType.SUCCESS
                1L, 2L -> AnswerType.NO_MONEY_ERROR
                12L -> AnswerType.NO_GEO_ERROR
                else -> AnswerType.UNKNOWN_ERROR
            }
        }
    }

    /**
     * Keeps the ids of notices whose replied notice was written by the current user. For example,
     * two replies to the user's notice and one to someone else's give two ids.
     */
    private fun getNoticeReplyIds(notices: List<ContentNotice>) =
        notices.filter { it.repliedNotice?.userId == userUseCases.getCurrentUserId() }.map { it.id }

    /**
     * The first expression is true when the action is blocked for this region and theme, or when
     * the NOTICE rewarded action is unavailable. The result is true only when the action is not
     * blocked, the counted balance is below the price and the config allows it. When
     * checkCoinsBalance is false, the balance counts as 0, so any price above 0 passes the balance
     * test and a price of 0 never does.
     */
    override fun rewardedActionAvailable(regionCode: String, themeCode: String, price: Long): Boolean {
        val isValueAvailableForRegionAndBroadcastId = ((!rewardedUseCases.isSendNoticeCountryEnabled() &&
            (regionCode == RUSSIA_REGION_ID || !regionCode.contains(userUseCases.getCurrentUserHomeRegion())) &&
            (themeCode != "18+" || !rewardedUseCases.isSendNotice18Enabled())) ||
            !rewardedUseCases.checkRewardedActionAvailability(PaidServiceTypes.NOTICE))

        // With checkCoinsBalance on, a balance of 30 coins against a price of 50 passes the
        // balance test; a balance of 50 or more fails it.
        val availableBalance = if (checkCoinsBalance()) balanceRepository.getBalance().coins else 0L
        return !isValueAvailableForRegionAndBroadcastId && availableBalance < price && getRewardedActionAvailability()
    }

    /**
     * Read from the rewarded-action config loaded at construction.
     */
    private fun checkCoinsBalance() = broadcastRewardedActionConfig.checkCoinsBalance

    /**
     * Config switch checked last in rewardedActionAvailable; it comes from the same config loaded
     * at construction.
     */
    private fun getRewardedActionAvailability() = broadcastRewardedActionConfig.rewardedActionAvailable
}
