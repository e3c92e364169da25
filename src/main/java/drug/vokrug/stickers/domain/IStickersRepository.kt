/*
 * Declares the storage contract behind the sticker use cases: reactive streams of categories and
 * stickers, one-shot Maybe lookups, and calls that load data, add categories, update ratings and
 * buy packs.
 */
package drug.vokrug.stickers.domain

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory

import io.reactivex.Flowable
import io.reactivex.Maybe

import kotlin.Pair

interface IStickersRepository {
    fun load()
    fun addCategory(newCategory: StickerCategory)
    /**
     * Emits the purchase answer together with the resulting balance, so the caller can store the
     * balance and keep only the answer.
     */
    fun purchasePack(categoryId: Long, unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>>

    fun updateRating(stickerId: Long)
    fun getStickers(stickersIds: List<Long>?): Maybe<List<Sticker>>
    fun getRecentStickers(): Flowable<List<Sticker>>
    fun getPromoStickers(): Flowable<List<Sticker>>
    fun getSticker(stickerId: Long): Maybe<Sticker>
    fun getCategoryIdForSticker(stickerId: Long): Maybe<Long>
    fun getCategories(): Flowable<List<StickerCategory>>

    fun getStickers(categoryId: Long): Flowable<List<Sticker>>
}
