/*
 * Gift domain logic that mostly forwards to IGiftsRepository, adding the current-user check from
 * IUserUseCases where one is needed. On construction it subscribes to the repository's
 * loaded-users stream and passes each emitted user list to userUseCases.setSharedUsersFromUsers,
 * and destroy() clears that subscription. The load methods start fetches, and the get methods
 * return repository streams. getShortGiftsInfo triggers a refreshing load, then reduces whichever
 * stream fits the user to a ShortUserGiftsInfo. isGiftAvailable builds a one-shot answer from
 * snapshots of the categories and their gifts.
 */
package drug.vokrug.gifts.domain

import drug.vokrug.CompletableList
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.Gift
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gift.ShortUserGiftsInfo
import drug.vokrug.gift.UserGift
import drug.vokrug.gift.UserGiftsInfo
import drug.vokrug.gift.list
import drug.vokrug.handleThrowable
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class GiftsUseCasesImpl @Inject constructor(
    private val repository: IGiftsRepository,
    private val userUseCases: IUserUseCases
) : IGiftsUseCases, IDestroyable {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The subscription starts as soon as the object is built and lasts until destroy(). If the
     * stream errors, handleThrowable receives it and RxJava ends the subscription, so later user
     * lists are not shared.
     */
    init {
        compositeDisposable.add(
            repository.loadedUsersFlow()
                .subscribe({
                    userUseCases.setSharedUsersFromUsers(it)
                }, {
                    handleThrowable(it)
                })
        )
    }


    override fun getShortGiftsInfo(userId: Long): Flowable<ShortUserGiftsInfo> {
        // The load is only started here, not awaited. The returned stream shows whatever the
        // repository emits before and after the refresh.
        loadUserGifts(userId, refresh = true)
        return if (userId == userUseCases.currentUserId) {
            // Current-user gifts arrive as ExtendedUserGift. Only giftId and factId are kept, so
            // both branches yield plain UserGift lists.
            getCurrentUserGifts().map { ShortUserGiftsInfo(it.list.map { gift -> UserGift(gift.giftId, gift.factId) }, it.giftsCount) }
        } else {
            getUserGifts(userId).map { ShortUserGiftsInfo(it.list, it.giftsCount) }
        }
    }

    override fun destroy() {
        // clear() disposes the users subscription but leaves the container usable.
        compositeDisposable.clear()
    }


    override fun loadGiftsInfo() {
        repository.loadGiftsInfo()
    }

    override fun getCategories(): Flowable<CompletableList<Long>> {
        return repository.getCategories()
    }

    override fun getGiftsForCategory(categoryId: Long): Flowable<CompletableList<Gift>> {
        return repository.getGiftsForCategory(categoryId)
    }

    override fun loadUserGifts(userId: Long, refresh: Boolean) {
        repository.loadUserGifts(userId, userUseCases.currentUserId == userId, refresh)
    }

    override fun isGiftAvailable(giftId: Long): Single<Boolean> {
        // take(1) on the categories and on each category's gifts keeps the chain finite, so toList
        // can complete. For example, categories [1, 2] with gift ids [10, 11] and [12] flatten to
        // [10, 11, 12], so giftId 12 gives true. With no categories the answer is false. If any
        // category stream never emits, the Single never completes.
        return getCategories().take(1).flatMapIterable { it.list }
            .flatMap { categoryId -> getGiftsForCategory(categoryId).take(1).map { it.list.map { gift -> gift.id } } }
            .toList()
            .map { it.flatten().contains(giftId) }
    }

    override fun getUserGifts(userId: Long): Flowable<UserGiftsInfo<UserGift>> {
        return repository.getUserGifts(userId)
    }

    override fun getCurrentUserGifts(): Flowable<UserGiftsInfo<ExtendedUserGift>> {
        return repository.getCurrentUserGifts()
    }

    override fun addNewGift(gift: Gift, categoryId: Long) {
        repository.addNewGift(gift, categoryId)
    }
}
