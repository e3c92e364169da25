/*
 * Contract for the gifts data source. The load methods trigger fetches and return nothing, while
 * the get methods expose Flowable streams of category ids, gifts per category and a user's gifts.
 * loadedUsersFlow emits lists of users.
 */
package drug.vokrug.gifts.domain

import drug.vokrug.CompletableList
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.Gift
import drug.vokrug.gift.UserGift
import drug.vokrug.gift.UserGiftsInfo
import drug.vokrug.user.User

import io.reactivex.Flowable

interface IGiftsRepository {

    fun loadedUsersFlow(): Flowable<List<User>>

    fun loadGiftsInfo()

    fun getCategories(): Flowable<CompletableList<Long>>

    fun getGiftsForCategory(categoryId: Long): Flowable<CompletableList<Gift>>

    /**
     * GiftsUseCasesImpl passes currentUser as whether userId equals the current user's id.
     */
    fun loadUserGifts(userId: Long, currentUser: Boolean, refresh: Boolean)

    fun getUserGifts(userId: Long): Flowable<UserGiftsInfo<UserGift>>

    fun getCurrentUserGifts(): Flowable<UserGiftsInfo<ExtendedUserGift>>

    fun addNewGift(gift: Gift, categoryId: Long)
}
