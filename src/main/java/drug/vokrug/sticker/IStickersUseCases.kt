/*
 * Declares sticker operations: Flowable streams of categories, stickers and recents, Maybe lookups
 * that can complete empty, text-driven hints, rating updates, purchase support and loading.
 */
package drug.vokrug.sticker

import drug.vokrug.billing.IPurchaseExecutor

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import kotlin.Pair

interface IStickersUseCases {

    fun getCategoryList(): Flowable<List<StickerCategory>>
    fun addCategory(newCategory: StickerCategory)

    fun getStickers(categoryId: Long): Flowable<List<Sticker>>

    fun getRecentStickers(): Flowable<List<Sticker>>

    fun getCategoryId(stickerId: Long): Maybe<Long>

    fun getCategoryForSticker(stickerId: Long): Maybe<StickerCategory>

    fun getCategory(categoryId: Long): Maybe<StickerCategory>

    fun getSticker(stickerId: Long): Maybe<Sticker>

    fun getCategoryWithStickers(categoryId: Long): Maybe<Pair<StickerCategory, List<Sticker>>>

    /**
     * Hints come from a stream of typed text and the user's sex; each emission pairs the matching
     * stickers with a string.
     */
    fun getStickersHints(textFlow: Flowable<CharSequence>, currentUserSex: Boolean): Flowable<Pair<List<Sticker>, String>>

    fun updateRating(stickerId: Long)

    fun getStickersPurchaseExecutor(categoryId: Long): IPurchaseExecutor

    fun isStickerPurchased(stickerId: Long) : Single<Boolean>

    fun loadStickers()
}
