/*
 * Runs every paid action in the app (gifts, votes, stream likes and gifts, sticker packs,
 * compliments, photoline, notices, message-to-top) through one shared purchase pipeline. Each
 * public entry builds or receives an IPurchaseExecutor and hands it to startPurchase.
 * startPurchase resolves the price and service code, registers the executor with billingUseCases
 * and remembers its unique id in tagUniqueMap under "tag_code". It then opens the store, a confirm
 * dialog or a rewarded action, or pays from the wallet. Answers are turned into a toast and a
 * Boolean, and doAfterPurchase then drops the map entry and the executor. The get*Result methods
 * reattach to a purchase started earlier under the same tag and service, using that map entry.
 */
package drug.vokrug.billing.navigator

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.ad.IRewardedActionNavigator
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.IBillingStoreNavigator
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseInfo
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.search.domain.IPhotoLineUseCases
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.utils.payments.PhotolinePurchaseExecutor
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.VideoStreamPaid

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Holds no screen of its own: every flow takes the activity to show its sheets and dialogs on. The
 * only mutable state is tagUniqueMap, which start and result calls share, so both must use the
 * same tag for a given purchase.
 */
class BillingNavigator @Inject constructor(
        private val billingUseCases: IBillingUseCases,
        private val conversationUseCases: IConversationUseCases,
        private val stickersUseCases: IStickersUseCases,
        private val complimentUseCases: IComplimentsUseCases,
        private val photolineUseCases: IPhotoLineUseCases,
        private val broadcastUseCases: IBroadcastUseCases,
        private val billing: IBilling,
        private val currentUserInfo: CurrentUserInfo,
        private val billingStoreNavigator: IBillingStoreNavigator,
        private val billingConfirmPaidActionNavigator: IBillingConfirmPaidActionNavigator,
        private val commonNavigator: ICommonNavigator,
        private val streamUseCases: IVideoStreamUseCases,
        private val rewardedActionUseCases: IRewardedActionUseCases,
        private val rewardedNavigator: IRewardedActionNavigator,
        private val userUseCases: UserUseCases,
        private val balanceRepository: IBalanceRepository,
        private val prefUseCases: IPrefsUseCases
) : IBillingNavigator, IDestroyable {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Key is "tag_paidServiceCode", value is the executor unique, so there is at most one pending
     * purchase per tag and service. setTagWithUnique writes it, doAfterPurchase removes it, and
     * getPurchaseResult reads it to find a purchase that is still running.
     */
    private val tagUniqueMap = hashMapOf<String, Long>()

    override fun destroy() {
        compositeDisposable.dispose()
    }

    override fun sendGift(
        activity: FragmentActivity,
        tag: String,
        userId: Long,
        giftId: Long,
        needConfirm: Boolean,
        purchaseType: PurchaseType,
        statSource: String
    ): Maybe<Boolean> {
        // The last executor argument is true only for a rewarded purchase, so the executor knows
        // no coins are spent. giftId doubles as imageId so the store or confirm screen can show
        // the gift.
        return startPurchase(
            activity = activity,
            tag = tag,
            purchaseExecutor = conversationUseCases.getSendGiftPurchaseExecutor(
                userId,
                giftId,
                statSource,
                "",
                purchaseType == PurchaseType.FOR_REWARDED_ACTION
            ),
            paidServiceTypes = PaidServiceTypes.GIFT,
            needConfirm = needConfirm,
            statSource = statSource,
            imageId = giftId,
            purchaseType = purchaseType,
            userId = userId
        )
    }

    /**
     * Looks up a gift purchase started by sendGift with the same tag; it emits false if that
     * purchase is no longer registered.
     */
    override fun getSendGiftResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.GIFT)
    }

    override fun sendVote(activity: FragmentActivity, tag: String, userId: Long, needConfirm: Boolean, statSource: String): Maybe<Boolean> {
        // The sheet is shown when the caller asks for confirmation or when a rewarded action
        // exists for votes. Otherwise the vote goes straight to a coin purchase with no sheet.
        if (needConfirm || rewardedActionUseCases.checkRewardedActionAvailability(PaidServiceTypes.VOTE)) {
            return PurchasingBottomSheet.show(activity.supportFragmentManager,
                    "sendVote",
                    PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION,
                    PaidServiceTypes.VOTE,
                    null,
                    statSource)
                    .onClickFlow
                    .firstElement()
                    .map { purchaseType ->
                        when (purchaseType) {
                            // Only the rewarded choice is kept; every other value emitted by the
                            // sheet is turned into FOR_COINS before the purchase starts.
                            PurchaseType.FOR_REWARDED_ACTION -> purchaseType
                            else -> PurchaseType.FOR_COINS
                        }
                    }
                    .flatMap { type ->
                        sendVote(activity, tag, userId, type, statSource)
                    }
        } else {
            return sendVote(activity, tag, userId, PurchaseType.FOR_COINS, statSource)
        }
    }

    /**
     * needConfirm is false because the public overload has already decided whether to show the
     * sheet.
     */
    private fun sendVote(activity: FragmentActivity, tag: String, userId: Long, purchaseType: PurchaseType, statSource: String): Maybe<Boolean> {
        return startPurchase(
            activity = activity,
            tag = tag,
            purchaseExecutor = conversationUseCases.getSendVotePurchaseExecutor(userId, true, statSource, "", purchaseType == PurchaseType.FOR_REWARDED_ACTION),
            paidServiceTypes = PaidServiceTypes.VOTE,
            needConfirm = false,
            statSource = statSource,
            purchaseType = purchaseType,
            userId = userId
        )
    }

    override fun sendStreamLike(activity: FragmentActivity, tag: String, userId: Long, streamId: Long, superLikeCurrency: Long, @UnifyStatistics.StreamSuperLikeSource statSource: String): Maybe<Boolean> {
        val purchaseExecutor = streamUseCases.getSendStreamVotePurchaseExecutor(userId, streamId, superLikeCurrency, statSource)
        // A diamond-priced like becomes a super like paid in DIAMOND; any other currency value
        // becomes a plain vote paid in COIN_PURCHASED. The matching statistics event fires here,
        // before any purchase step.
        val (paidService, currency) =
            if (superLikeCurrency == VideoStreamPaid.Currency.DIAMONDS.value) {
                UnifyStatistics.clientStreamSuperLike(userId.toString(), statSource)
                PaidServiceTypes.STREAM_SUPER_LIKE to DvCurrency.DIAMOND
            } else {
                UnifyStatistics.clientStreamVote(userId.toString(), statSource)
                PaidServiceTypes.STREAM_VOTE to DvCurrency.COIN_PURCHASED
            }
        // The pref defaults to true, so the first like per service shows the sheet. The flag is
        // then cleared before the sheet opens, so later likes skip it unless needAlwaysConfirmLike
        // is true. The key is "need_confirm_" plus the string form of paidService.
        return if (prefUseCases.get(PREFS_NEED_CONFIRM + paidService, true) || streamUseCases.needAlwaysConfirmLike()) {
            prefUseCases.put(PREFS_NEED_CONFIRM + paidService, false)
            PurchasingBottomSheet.show(activity.supportFragmentManager,
                    "sendStreamLike",
                    PurchasingBottomSheet.Type.STREAM,
                    paidService,
                    null,
                    statSource)
                    .onClickFlow
                    .firstElement()
                    .map { purchaseType ->
                        when (purchaseType) {
                            PurchaseType.FOR_REWARDED_ACTION -> purchaseType
                            else -> PurchaseType.FOR_COINS
                        }
                    }
                    .flatMap { type ->
                        startPurchase(
                            activity = activity,
                            tag = tag,
                            purchaseExecutor = purchaseExecutor,
                            paidServiceTypes = paidService,
                            needConfirm = false,
                            statSource = statSource,
                            userId = userId,
                            purchaseType = type,
                            currency = currency
                        )
                    }
        } else {
            // No purchaseType is passed, so the default FOR_COINS applies and a short balance
            // leads to the store.
            startPurchase(
                activity = activity,
                tag = tag,
                purchaseExecutor = purchaseExecutor,
                paidServiceTypes = paidService,
                needConfirm = false,
                statSource = statSource,
                userId = userId,
                currency = currency
            )
        }
    }

    /**
     * Price and currency come from the gift itself: gift.price becomes customCost and replaces any
     * configured price. Overflowing Long values are truncated by toInt.
     */
    override fun sendStreamGifts(activity: FragmentActivity, tag: String, streamId: Long, userId: Long, gift: StreamAvailableGift, statSource: String): Maybe<Boolean> {
        UnifyStatistics.clientStreamGift(gift.id.toString(), userId.toString(), statSource)
        return startPurchase(
            activity = activity,
            tag = tag,
            purchaseExecutor = streamUseCases.getSendStreamGiftPurchaseExecutor(streamId, userId, gift.id, statSource),
            paidServiceTypes = PaidServiceTypes.STREAM_GIFT,
            needConfirm = false,
            statSource = statSource,
            customCost = gift.price.toInt(),
            userId = userId,
            imageId = gift.id,
            currency = gift.currency
        )
    }

    override fun getSendVoteResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.VOTE)
    }

    /**
     * The caller supplies the executor, so this method only fixes the service type and forces a
     * coin purchase.
     */
    override fun openMessageToTopWalletCharging(activity: FragmentActivity, tag: String, statSource: String, purchaseExecutor: IPurchaseExecutor): Maybe<Boolean> {
        return startPurchase(
            activity = activity,
            tag = tag,
            purchaseExecutor = purchaseExecutor,
            paidServiceTypes = PaidServiceTypes.MESSAGE_TO_TOP,
            needConfirm = false,
            statSource = statSource,
            purchaseType = PurchaseType.FOR_COINS
        )
    }

    /**
     * The category is loaded first because its price is the cost. The chain moves to the UI thread
     * since startPurchase may open screens. The image is the first sticker's id, or null for a
     * category with no stickers.
     */
    override fun purchaseStickerPack(activity: FragmentActivity, tag: String, categoryId: Long, statSource: String): Maybe<Boolean> {
        return stickersUseCases.getCategoryWithStickers(categoryId)
                .observeOn(UIScheduler.uiThread())
                .flatMap { categoryInfo ->
                    startPurchase(
                        activity = activity,
                        tag = tag,
                        purchaseExecutor = stickersUseCases.getStickersPurchaseExecutor(categoryId),
                        paidServiceTypes = PaidServiceTypes.STICKER_PACK,
                        needConfirm = false,
                        statSource = statSource,
                        customCost = categoryInfo.first.price.toInt(),
                        imageId = categoryInfo.second.firstOrNull()?.id
                    )
                }
    }

    /**
     * Reloads the category only to rebuild the same PaidService price. The map key depends only on
     * tag and service code, so the price does not affect which purchase is found.
     */
    override fun getPurchaseStickerPackResult(activity: FragmentActivity, tag: String, categoryId: Long): Maybe<Boolean> {
        return stickersUseCases.getCategory(categoryId)
                .observeOn(UIScheduler.uiThread())
                .flatMap { category ->
                    getPurchaseResult(activity, tag, PaidServiceTypes.STICKER_PACK, customCost = category.price.toInt())
                }
    }

    override fun showRewardedActionPurchasingBS(fm: FragmentManager, price: Long?, paidService: PaidServiceTypes, activity: FragmentActivity, tag: String, statSource: String): Maybe<Pair<PurchaseType, Boolean>> {
        // NOTICE_TEMPLATE is shown and checked as NOTICE, so templates share the notice sheet and
        // rewarded availability.
        val correctedPaidService = if (paidService == PaidServiceTypes.NOTICE_TEMPLATE) PaidServiceTypes.NOTICE else paidService
        return PurchasingBottomSheet.show(fm,
                tag,
                PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION,
                correctedPaidService,
                price,
                statSource)
                .onClickFlow
                .firstElement()
                .flatMap { purchaseType ->
                    if (purchaseType == PurchaseType.FOR_COINS || rewardedActionUseCases.hasAvailableRewardedActivities(correctedPaidService)) {
                        Maybe.just(purchaseType to true)
                    } else {
                        rewardedNavigator.showRewardedAction(activity, correctedPaidService, statSource)
                                .flatMap {
                                    Maybe.just(purchaseType to it)
                                }
                    }
                }
    }

    override fun purchaseCompliments(activity: FragmentActivity, tag: String, source: String): Maybe<Boolean> {
        return startPurchase(
            activity = activity,
            tag = tag,
            purchaseExecutor = complimentUseCases.getPurchaseExecutor(),
            paidServiceTypes = PaidServiceTypes.COMPLIMENTS,
            needConfirm = false,
            statSource = source
        )
    }

    override fun getPurchaseComplimentResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.COMPLIMENTS)
    }

    override fun purchasePhotoline(activity: FragmentActivity, tag: String, source: String, regionCode: String, cost: Long): Maybe<Boolean> {
        val purchaseExecutor = PhotolinePurchaseExecutor(regionCode)
        // The caller's cost becomes customCost, so the photoline price is not taken from billing
        // config.
        return startPurchase(
            activity = activity,
            tag = tag,
            purchaseExecutor = photolineUseCases.getPurchaseExecutor(),
            paidServiceTypes = PaidServiceTypes.PHOTOLINE,
            needConfirm = false,
            statSource = source,
            customCost = cost.toInt()
        )
    }

    override fun getPurchasePhotolineResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.PHOTOLINE)
    }

    /**
     * The rewarded flag tells the executor how the notice is paid, and purchaseType is forwarded
     * so startPurchase takes the rewarded branch instead of the coin checks.
     */
    override fun sendNotice(activity: FragmentActivity, tag: String, source: String, regionCode: String, themeCode: String, repliedNoticeId: Long, cost: Long, text: String, purchaseType: PurchaseType): Maybe<Boolean> {
        return startPurchase(
            activity = activity,
            tag = tag,
            purchaseExecutor = broadcastUseCases.getNoticePurchaseExecutor(regionCode, themeCode, repliedNoticeId, text, purchaseType == PurchaseType.FOR_REWARDED_ACTION, source),
            paidServiceTypes = PaidServiceTypes.NOTICE,
            needConfirm = false,
            statSource = source,
            customCost = cost.toInt(),
            purchaseType = purchaseType
        )
    }

    override fun getSendNoticeResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.NOTICE)
    }

    override fun sendNoticeTemplate(activity: FragmentActivity, tag: String, source: String, regionCode: String, themeCode: String, repliedNoticeId: Long, cost: Long, templateId: Long, templateType: Int, purchaseType: PurchaseType): Maybe<Boolean> {
        return startPurchase(
            activity = activity,
            tag = tag,
            purchaseExecutor = broadcastUseCases.getNoticeTemplatePurchaseExecutor(regionCode, themeCode, repliedNoticeId, templateId, templateType, purchaseType == PurchaseType.FOR_REWARDED_ACTION, source),
            paidServiceTypes = PaidServiceTypes.NOTICE,
            needConfirm = false,
            statSource = source,
            customCost = cost.toInt(),
            purchaseType = purchaseType
        )
    }

    /**
     * Template purchases are started under NOTICE, so their result is looked up under the NOTICE
     * key too.
     */
    override fun getSendNoticeTemplateResult(activity: FragmentActivity, tag: String): Maybe<Boolean> {
        return getPurchaseResult(activity, tag, PaidServiceTypes.NOTICE)
    }

    override fun showWallet(activity: FragmentActivity, source: String, dvCurrency: DvCurrency) {
        BillingUtils.showWallet(activity, source, dvCurrency)
    }

    /**
     * Per-service bundle: the code forms the map key, paidService carries the cost (null when
     * billing has no such service), statPaymentAction is used for payment stats and successL10n is
     * the success toast key.
     */
    private data class PaidServiceData(
            val type: PaidServiceTypes,
            val paidServiceCode: String,
            val paidService: PaidService?,
            val statPaymentAction: Statistics.PaymentActions,
            val successL10n: String
    )

    /**
     * Setup order matters. The service is resolved first; a null service emits false and registers
     * nothing. Next, any older executor under the same key is dropped, and the new executor is
     * registered before any UI opens so billing can deliver its answer. Only then are the balance
     * and stats checked.
     */
    private fun startPurchase(activity: FragmentActivity, tag: String,
                              purchaseExecutor: IPurchaseExecutor,
                              paidServiceTypes: PaidServiceTypes,
                              needConfirm: Boolean,
                              statSource: String,
                              userId: Long? = null,
                              imageId: Long? = null,
                              customCost: Int = 0,
                              purchaseType: PurchaseType = PurchaseType.FOR_COINS,
                              currency: DvCurrency = DvCurrency.COIN_PURCHASED,
    ): Maybe<Boolean> {
        /**
         * isMale is true only when a userId is given and that user is known and male; it affects
         * only the vote success text.
         */
        val isMale = userId != null && userUseCases.getUser(userId)?.isMale == true
        val paidServiceData = paidServiceTypes.toPaidServiceData(customCost, isMale)
        val paidService = paidServiceData.paidService ?: return Maybe.just(false)
        val key = getKey(tag, paidServiceData.paidServiceCode)
        setTagWithUnique(key, purchaseExecutor.unique)
        billingUseCases.addPurchaseExecutor(purchaseExecutor)
        /**
         * The check uses the service cost in the given currency. For example, cost 10 with a
         * balance of 5 gives false.
         */
        val isEnoughMoney = enoughMoney(paidService, currency)
        /**
         * A missing userId is reported as 0 in stats.
         */
        sendActionStat(paidServiceTypes, userId ?: 0, isEnoughMoney, statSource)
        return when {
            // Branch order decides the path. Short balance with coins leads to the store.
            // Confirmation with coins leads to the dialog. Anything else goes by type. A rewarded
            // purchase with a short balance therefore still goes to the rewarded branch, never the
            // store.
            !isEnoughMoney && purchaseType == PurchaseType.FOR_COINS -> {
                purchaseFromStore(activity, paidService, purchaseExecutor, currency, imageId, statSource = statSource)
            }
            needConfirm && purchaseType == PurchaseType.FOR_COINS -> {
                purchaseWithConfirm(activity, tag, paidService, paidServiceTypes, imageId, purchaseExecutor.unique)
            }
            else -> {
                when (purchaseType) {
                    PurchaseType.FOR_REWARDED_ACTION ->
                        purchaseForRewardedAction(activity, paidServiceTypes, purchaseExecutor.unique, statSource,
                            rewardedActionUseCases.hasAvailableRewardedActivities(paidServiceTypes))
                    PurchaseType.FOR_COINS ->
                        purchasedFromWallet(purchaseExecutor.unique, paidService)
                    // A cancelled type completes empty, so neither a toast nor doAfterPurchase
                    // runs for it.
                    PurchaseType.CANCELED -> {
                        Maybe.empty()
                    }
                }
            }
        }.handlePurchasingResult(paidServiceData.successL10n)
            .doAfterPurchase(key, purchaseExecutor.unique, isEnoughMoney, paidServiceData.statPaymentAction)
    }

    /**
     * Reattaches to a running purchase by tag. If no unique is stored, 0 is used, and a missing
     * executor emits false. A result from the confirm dialog is tried first; if there is none, the
     * first billing answer for this unique is awaited.
     */
    private fun getPurchaseResult(activity: FragmentActivity, tag: String, paidServiceTypes: PaidServiceTypes, customCost: Int = 0): Maybe<Boolean> {
        val paidServiceData = paidServiceTypes.toPaidServiceData(customCost)
        val paidService = paidServiceData.paidService ?: return Maybe.just(false)
        val key = getKey(tag, paidServiceData.paidServiceCode)
        val unique = tagUniqueMap[key] ?: 0L
        val isExist = billingUseCases.isPurchaseExecutorExist(unique)
        if (!isExist) {
            return Maybe.just(false)
        }
        // A dialog answer is marked as enough money because startPurchase opens the dialog only
        // after the balance check has passed.
        return billingConfirmPaidActionNavigator.getConfirmResult(activity, tag)
            .handleConfirmPaidActionResult(unique, paidService)
            // true - enough money
            .map {
                it to true
            }
            // no confirm dialog result: wait for the answer from billingUseCases
            .switchIfEmpty(
                billingUseCases.getPurchasingInfoFlow()
                    .filter { it.unique == unique }
                    .firstElement()
                    .map { it to false }
            )
            .flatMap { (info, isEnoughMoney) ->
                Maybe.just(info)
                    .handlePurchasingResult(paidServiceData.successL10n)
                    .doAfterPurchase(key, unique, isEnoughMoney, paidServiceData.statPaymentAction)
            }
    }

    /**
     * Coins and rewarded confirmations both pay from the wallet. A cancel yields a CANCEL answer
     * for the same unique without charging.
     */
    private fun Maybe<PurchaseType>.handleConfirmPaidActionResult(purchaseUnique: Long, paidService: PaidService): Maybe<PurchaseInfo> {
        return this.flatMap { purchaseType ->
            when (purchaseType) {
                PurchaseType.FOR_REWARDED_ACTION,
                PurchaseType.FOR_COINS -> {
                    purchasedFromWallet(purchaseUnique, paidService)
                }
                PurchaseType.CANCELED -> Maybe.just(PurchaseInfo(purchaseUnique, IPurchaseExecutor.AnswerType.CANCEL))
            }
        }
    }

    private fun purchasedFromWallet(executorUnique: Long, paidService: PaidService): Maybe<PurchaseInfo> {
        // The wallet charge uses the resolved service cost; its PurchaseInfo answer drives the
        // toast and the Boolean result.
        return billingUseCases.purchasedFromWallet(executorUnique, paidService.cost)
    }

    override fun purchaseFromStore(activity: FragmentActivity, paidService: PaidService,
                          purchaseExecutor: IPurchaseExecutor,
                          currency: DvCurrency,
                          imageId: Long?,
                          statSource: String
    ): Maybe<PurchaseInfo> {
        // Opens the store screen for this executor, then waits on the shared purchasing flow.
        // Answers for other uniques are filtered out and only the first match is taken.
        billingStoreNavigator.showNewBilling(activity, paidService, purchaseExecutor, currency, imageId, statSource)
        return billingUseCases.getPurchasingInfoFlow()
            .filter { it.unique == purchaseExecutor.unique }
            .firstElement()
    }

    private fun purchaseWithConfirm(activity: FragmentActivity,
                                    tag: String,
                                    paidService: PaidService,
                                    paidServiceTypes: PaidServiceTypes,
                                    imageId: Long? = null,
                                    unique: Long): Maybe<PurchaseInfo> {
        // The dialog is bound to tag, so getPurchaseResult can later read its answer with
        // getConfirmResult and the same tag.
        return billingConfirmPaidActionNavigator.showConfirmDialog(activity, tag,
                paidServiceTypes,
                imageId,
                paidService.cost)
                .handleConfirmPaidActionResult(unique, paidService)
    }

    private fun purchaseForRewardedAction(activity: FragmentActivity,
                                          paidServiceTypes: PaidServiceTypes,
                                          unique: Long,
                                          statSource: String,
                                          free: Boolean): Maybe<PurchaseInfo> {
        // When free is true the purchase is marked done at once and succeeds without showing any
        // rewarded content.
        if (free) {
            billingUseCases.purchased(unique)
            return Maybe.just(PurchaseInfo(unique, IPurchaseExecutor.AnswerType.SUCCESS))
        }
        return rewardedNavigator
                .showRewardedAction(activity, paidServiceTypes, statSource)
                .flatMap {
                    // Only a completed rewarded action marks the purchase; a false result becomes
                    // CANCEL, and nothing is charged either way.
                    if (it) {
                        billingUseCases.purchased(unique)
                    }
                    return@flatMap Maybe.just(PurchaseInfo(
                            unique, if (it) IPurchaseExecutor.AnswerType.SUCCESS else IPurchaseExecutor.AnswerType.CANCEL))
                }
    }

    private fun Maybe<PurchaseInfo>.handlePurchasingResult(
            successL10n: String,
            noMoneyErrorL10n: String = "toast_payment_no_money",
            noGeoErrorL10n: String = "wall_geo_demand_18",
            unknownErrorL10n: String = "media_message_failed"
    ): Maybe<Boolean> {
        // Each answer is mapped to a toast key: success, no money, no geo or unknown error; any
        // other answer gets no toast. Toasts are shown only when successL10n is not blank, so
        // stream votes, super likes and message-to-top show none, even for errors. The result is
        // true only for SUCCESS. For example, NO_MONEY_ERROR on a gift shows
        // "toast_payment_no_money" and emits false.
        return map { it.answer }
            .map {
                val text = when (it) {
                    IPurchaseExecutor.AnswerType.SUCCESS -> successL10n
                    IPurchaseExecutor.AnswerType.NO_MONEY_ERROR -> noMoneyErrorL10n
                    IPurchaseExecutor.AnswerType.NO_GEO_ERROR -> noGeoErrorL10n
                    IPurchaseExecutor.AnswerType.UNKNOWN_ERROR -> unknownErrorL10n
                    else -> null
                }
                text?.let {
                    if (successL10n.isNotBlank()) {
                        commonNavigator.showToast(it)
                    }
                }
                it == IPurchaseExecutor.AnswerType.SUCCESS
            }
    }

    private fun Maybe<Boolean>.doAfterPurchase(mapKey: String, uniqueId: Long, enoughMoney: Boolean, action: Statistics.PaymentActions): Maybe<Boolean> {
        // Runs on every emitted result, successful or not: it frees the map entry and the
        // executor. An empty completion skips it.
        return this.doOnSuccess { success ->
            tagUniqueMap.remove(mapKey)
            billingUseCases.removePurchaseExecutor(uniqueId)
            // Payment stats are sent only for success. A purchase that began with enough balance
            // counts as fromWallet; any other counts as fromCharge.
            if (!success) return@doOnSuccess
            when {
                enoughMoney ->
                    Statistics.trackPaymentAction(action, Statistics.PaymentResult.fromWallet)
                else ->
                    Statistics.trackPaymentAction(action, Statistics.PaymentResult.fromCharge)
            }
        }
    }

    private fun enoughMoney(service: PaidService, currency: DvCurrency): Boolean {
        return billingUseCases.hasEnoughMoney(service.cost, currency)
    }

    /**
     * A repeated start under the same key first unregisters the older executor, so only the newest
     * unique stays linked to that key.
     */
    private fun setTagWithUnique(mapKey: String, uniqueId: Long) {
        if (tagUniqueMap.containsKey(mapKey)) {
            billingUseCases.removePurchaseExecutor(tagUniqueMap.remove(mapKey) ?: 0)
        }
        tagUniqueMap[mapKey] = uniqueId
    }

    /**
     * For example, tag "chat" and code C give "chat_C".
     */
    private fun getKey(tag: String, service: String) = "${tag}_$service"

    /**
     * cost is used only by services the caller prices (sticker pack, photoline, notice, notice
     * template, stream gift). The others take their price from billing and may end up with a null
     * paidService. The default isMale of true is used by getPurchaseResult.
     */
    private fun PaidServiceTypes.toPaidServiceData(cost: Int = 0, isMale: Boolean = true): PaidServiceData {
        return when (this) {
            PaidServiceTypes.GIFT -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.PRESENT.code,
                    paidService = billing.getPaidService(PaidService.Type.PRESENT),
                    statPaymentAction = Statistics.PaymentActions.present,
                    successL10n = "toast_payment_success_present"
            )
            PaidServiceTypes.COMPLIMENTS -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.COMPLIMENT.code,
                    paidService = billing.getPaidService(PaidService.Type.COMPLIMENT),
                    statPaymentAction = Statistics.PaymentActions.compliment,
                    successL10n = "compliment_toast_success_purchase"
            )
            PaidServiceTypes.STICKER_PACK -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.STICKER.code,
                    paidService = PaidService(PaidService.Type.STICKER.code, cost),
                    statPaymentAction = Statistics.PaymentActions.sticker,
                    successL10n = "toast_payment_success_stickers"
            )
            PaidServiceTypes.PHOTOLINE -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.PHOTOLINE.code,
                    paidService = PaidService(PaidService.Type.PHOTOLINE.code, cost),
                    statPaymentAction = Statistics.PaymentActions.photoline,
                    successL10n = "photoline_toast_success_purchase"
            )
            // The success text is picked by the user's sex, using isMale from startPurchase.
            PaidServiceTypes.VOTE -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.VOTE.code,
                    paidService = billing.getPaidService(PaidService.Type.VOTE),
                    statPaymentAction = Statistics.PaymentActions.voteFor,
                    successL10n = L10n.localizeSex("toast_payment_success_vote", isMale)
            )
            PaidServiceTypes.NOTICE -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.WALL_NATIVE.code,
                    paidService = PaidService(PaidService.Type.WALL_NATIVE.code, cost),
                    statPaymentAction = Statistics.PaymentActions.liveChat,
                    successL10n = "toast_payment_success_wall"
            )
            // Templates reuse the notice code, so they share map keys and price handling with
            // NOTICE.
            PaidServiceTypes.NOTICE_TEMPLATE -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.WALL_NATIVE.code,
                    paidService = PaidService(PaidService.Type.WALL_NATIVE.code, cost),
                    statPaymentAction = Statistics.PaymentActions.liveChat,
                    successL10n = "toast_payment_success_wall"
            )
            PaidServiceTypes.STREAM_GIFT -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.VIDEO_STREAM_GIFT.code,
                    paidService = PaidService(PaidService.Type.VIDEO_STREAM_GIFT.code, cost),
                    statPaymentAction = Statistics.PaymentActions.videoStreamGift,
                    successL10n = "toast_payment_success_present"
            )
            PaidServiceTypes.STREAM_VOTE -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.VIDEO_STREAM_VOTE_UP.code,
                    paidService = billing.getPaidService(PaidService.Type.VIDEO_STREAM_VOTE_UP.code),
                    statPaymentAction = Statistics.PaymentActions.videoStreamLike,
                    successL10n = ""
            )
            PaidServiceTypes.STREAM_SUPER_LIKE -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.VIDEO_STREAM_SUPER_LIKE.code,
                    paidService = billing.getPaidService(PaidService.Type.VIDEO_STREAM_SUPER_LIKE),
                    statPaymentAction = Statistics.PaymentActions.videoStreamSuperLike,
                    successL10n = ""
            )
            // The success text is built from the coin balance at the moment this data is made, not
            // after the purchase.
            PaidServiceTypes.BONUS_COINS -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.COIN_BONUS.code,
                    paidService = billing.getPaidService(PaidService.Type.COIN_BONUS),
                    statPaymentAction = Statistics.PaymentActions.coinsBonus,
                    successL10n = L10n.localizePlural("checkout_payment_success_your_balance_n", balanceRepository.getBalance().coins.toInt())
            )
            PaidServiceTypes.MESSAGE_TO_TOP -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.MESSAGE_TO_TOP.code,
                    paidService = billing.getPaidService(PaidService.Type.MESSAGE_TO_TOP),
                    statPaymentAction = Statistics.PaymentActions.messageToTop,
                    successL10n = ""
            )
            else -> PaidServiceData(
                    type = this,
                    paidServiceCode = PaidService.Type.COIN_BONUS.code,
                    paidService = billing.getPaidService(PaidService.Type.COIN_BONUS),
                    statPaymentAction = Statistics.PaymentActions.coinsBonus,
                    successL10n = L10n.localizePlural("checkout_payment_success_your_balance_n", balanceRepository.getBalance().coins.toInt())
            )
        }
    }

    /**
     * Only gifts, votes and photoline send a tap event; votes always report the "up" direction,
     * and other types send nothing.
     */
    private fun sendActionStat(type: PaidServiceTypes, userId: Long, enoughMoney: Boolean, source: String) {
        val purchaseResult = if (enoughMoney) ENOUGH_MONEY else NOT_ENOUGH_MONEY
        when (type) {
            PaidServiceTypes.GIFT -> UnifyStatistics.clientTapBuyGift(purchaseResult, source)
            PaidServiceTypes.VOTE -> UnifyStatistics.clientTapVote(purchaseResult, userId.toString(), source, "up")
            PaidServiceTypes.PHOTOLINE -> UnifyStatistics.clientTapPurchasePhotoLine()
            else -> return
        }
    }

    /**
     * ENOUGH_MONEY and NOT_ENOUGH_MONEY are the result values sent in tap stats.
     * PREFS_NEED_CONFIRM is the prefix of the per-service confirmation flag used by
     * sendStreamLike.
     */
    companion object {
        private const val ENOUGH_MONEY = "enough"
        private const val NOT_ENOUGH_MONEY = "not_enough"

        private const val PREFS_NEED_CONFIRM = "need_confirm_"
    }
}
