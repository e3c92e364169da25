/*
 * Declares paid actions started from a FragmentActivity, such as votes, gifts, notices, stream
 * likes, compliments, photoline, sticker packs, wallet and store purchases. Most send or purchase
 * calls take a tag and pair with a get...Result call taking the same activity and tag, both
 * returning Maybe<Boolean>, so an outcome can be picked up under that tag.
 */
package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.currency.DvCurrency
import drug.vokrug.videostreams.StreamAvailableGift

import io.reactivex.Maybe

import kotlin.Pair

interface IBillingNavigator {
    /**
     * Emits a PurchaseType paired with a Boolean, unlike the Boolean-only send calls; price may be
     * null.
     */
    fun showRewardedActionPurchasingBS(fragmentManager: FragmentManager, price: Long?, service: PaidServiceTypes, activity: FragmentActivity, tag: String, fromScreen: String): Maybe<Pair<PurchaseType, Boolean>>
    /**
     * Returns nothing, so no result reaches the caller through this call.
     */
    fun showWallet(activity: FragmentActivity, source: String, dvCurrency: DvCurrency)
    fun sendVote(activity: FragmentActivity, tag: String, clientId: Long, needConfirm: Boolean, statisticService: String): Maybe<Boolean>
    fun getSendVoteResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun sendGift(activity: FragmentActivity, tag: String, clientId: Long, giftId: Long, needConfirm: Boolean, purchaseType: PurchaseType, source: String): Maybe<Boolean>
    fun getSendGiftResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun sendNotice(activity: FragmentActivity, tag: String, noticeSource: String, regionCode: String, themeCode: String, repliedNoticeId: Long, numberOfNotices: Long, messageText: String, purchaseType: PurchaseType): Maybe<Boolean>
    fun getSendNoticeResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    /**
     * Same parameters as sendNotice, except a template id and type replace the message text.
     */
    fun sendNoticeTemplate(activity: FragmentActivity, tag: String, noticeSource: String, regionCode: String, themeCode: String, repliedNoticeId: Long, numberOfNotices: Long, templateId: Long, templateType: Int, purchaseType: PurchaseType): Maybe<Boolean>
    fun getSendNoticeTemplateResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun sendStreamLike(activity: FragmentActivity, tag: String, clientId: Long, streamId: Long, superLikeCurrency: Long, statisticService: String): Maybe<Boolean>
    /**
     * Takes the whole StreamAvailableGift rather than a gift id, unlike sendGift.
     */
    fun sendStreamGifts(activity: FragmentActivity, tag: String, clientId: Long, streamId: Long, gift: StreamAvailableGift, statisticsSource: String): Maybe<Boolean>
    fun purchaseCompliments(activity: FragmentActivity, tag: String, statisticService: String): Maybe<Boolean>
    fun getPurchaseComplimentResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun purchasePhotoline(activity: FragmentActivity, tag: String, noticeSource: String, regionCode: String, cost: Long): Maybe<Boolean>
    fun getPurchasePhotolineResult(activity: FragmentActivity, tag: String): Maybe<Boolean>
    fun purchaseStickerPack(activity: FragmentActivity, tag: String, packId: Long, statisticsSource: String): Maybe<Boolean>
    /**
     * Unlike the other result getters, it also takes packId, so results are read per tag and pack.
     */
    fun getPurchaseStickerPackResult(activity: FragmentActivity, tag: String, packId: Long): Maybe<Boolean>
    fun openMessageToTopWalletCharging(activity: FragmentActivity, tag: String, source: String, resultExecutor: IPurchaseExecutor): Maybe<Boolean>
    /**
     * The only call here that emits PurchaseInfo instead of a Boolean; image_id may be null.
     */
    fun purchaseFromStore(activity: FragmentActivity, paidService: PaidService, resultExecutor: IPurchaseExecutor, dvCurrency: DvCurrency, image_id: Long?, source: String): Maybe<PurchaseInfo>
}
