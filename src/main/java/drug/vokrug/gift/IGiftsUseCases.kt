/*
 * Declares gift operations: loading catalog and user gifts, which are watched as Flowables, adding
 * a gift to a category, and checking whether a gift is available.
 */
package drug.vokrug.gift

import drug.vokrug.CompletableList
import io.reactivex.Flowable
import io.reactivex.Single

interface IGiftsUseCases {
    fun loadGiftsInfo()
    fun getCategories(): Flowable<CompletableList<Long>>
    fun getGiftsForCategory(categoryId: Long): Flowable<CompletableList<Gift>>
    fun getUserGifts(userId: Long): Flowable<UserGiftsInfo<UserGift>>

    fun getShortGiftsInfo(userId: Long): Flowable<ShortUserGiftsInfo>
    fun getCurrentUserGifts(): Flowable<UserGiftsInfo<ExtendedUserGift>>

    fun loadUserGifts(userId: Long, refresh: Boolean)

    fun addNewGift(gift: Gift, categoryId: Long)

    fun isGiftAvailable(giftId: Long): Single<Boolean>
}

/**
 * Returns the same inner list as the list property in UserGiftsInfo.
 */
fun <T> UserGiftsInfo<T>.getList() = this.refreshedList.list.list
