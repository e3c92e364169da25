/*
 * Caches the gift catalog and users' gift lists in BehaviorProcessors, so callers subscribe to
 * flows and start loads through separate calls. A categories load hands every returned category to
 * a bulk gift load that runs at most four requests at once. User gifts are fetched page by page by
 * offset. Current-user pages go to their own processor. Pages for other users go to one shared
 * processor tagged with the user id. Each request kind is guarded by its own disposable, which
 * stops overlapping requests, and destroy cancels all pending work.
 */
package drug.vokrug.gifts.data

import drug.vokrug.CompletableList
import drug.vokrug.RefreshCompletableList
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.Gift
import drug.vokrug.gift.UserGift
import drug.vokrug.gift.UserGiftsInfo
import drug.vokrug.gift.getList
import drug.vokrug.gifts.domain.IGiftsRepository
import drug.vokrug.handleThrowable
import drug.vokrug.hasMore
import drug.vokrug.size
import drug.vokrug.storeToComposite
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GiftsRepositoryImpl @Inject constructor(
    private val serverDataSource: GiftsServerDataSource
) : IGiftsRepository, IDestroyable {
    /**
     * Seeded with an empty list, so subscribers get a value at once and getCategories can read
     * value without a null case.
     */
    private val categories = BehaviorProcessor.createDefault<CompletableList<Long>>(CompletableList())
    /**
     * Processors are created lazily per category; access is synchronized because loadAllGifts
     * writes results from io threads.
     */
    private val giftsForCategories = mutableMapOf<Long, BehaviorProcessor<CompletableList<Gift>>>()
    private val currentUserGiftsProcessor = BehaviorProcessor.createDefault<UserGiftsInfo<ExtendedUserGift>>(UserGiftsInfo())
    /**
     * No default value, so subscribers wait for the first load; only the most recently loaded
     * user's data is kept here.
     */
    private val userGiftsProcessor = BehaviorProcessor.create<Pair<Long, UserGiftsInfo<UserGift>>>()
    /**
     * These start disposed so that isDisposed reads as "no request pending" and the first load is
     * allowed.
     */
    private var requestUserGiftsDisposable: Disposable = Disposables.disposed()
    private var requestCurrentUserGiftsDisposable: Disposable = Disposables.disposed()
    private var loadCategoriesDisposable: Disposable = Disposables.disposed()
    private var loadGiftsDisposable: Disposable = Disposables.disposed()
    private val compositeDisposable = CompositeDisposable()

    companion object {
        const val LIMIT = 25L
        const val MAX_PARALLEL_EXECUTION = 4
    }

    override fun destroy() {
        loadCategoriesDisposable.dispose()
        requestUserGiftsDisposable.dispose()
        requestCurrentUserGiftsDisposable.dispose()
        // clear cancels pending single-category loads but leaves the composite usable for later
        // additions, unlike dispose.
        compositeDisposable.clear()
        loadGiftsDisposable.dispose()
    }

    override fun loadGiftsInfo() {
        if (loadCategoriesDisposable.isDisposed) {
            // The isDisposed check above keeps a second categories request from starting while one
            // is pending; errors are reported and then swallowed.
            loadCategoriesDisposable = serverDataSource.loadCategories(emptyList())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    categories.onNext(it)
                    loadAllGifts(it.list)
                }
        }
    }

    override fun getCategories(): Flowable<CompletableList<Long>> {
        categories.value?.let { list ->
            if (list.hasMore) {
                loadGiftsInfo()
            }
        }
        return categories
    }

    override fun getGiftsForCategory(categoryId: Long): Flowable<CompletableList<Gift>> {
        // On the first call for a category no processor exists yet, so no load starts here and an
        // empty list is returned until loadAllGifts fills it.
        loadGiftsIfNeed(categoryId)
        return getGiftsInternal(categoryId)
    }

    override fun getUserGifts(userId: Long): Flowable<UserGiftsInfo<UserGift>> {
        return userGiftsProcessor
            .filter { it.first == userId }
            .map { it.second }
    }

    override fun getCurrentUserGifts(): Flowable<UserGiftsInfo<ExtendedUserGift>> {
        return currentUserGiftsProcessor
    }

    override fun loadedUsersFlow(): Flowable<List<User>> {
        return serverDataSource.usersFlow
    }

    private fun getGiftsInternal(categoryId: Long): BehaviorProcessor<CompletableList<Gift>> {
        return synchronized(giftsForCategories) {
            giftsForCategories.getOrPut(categoryId) { BehaviorProcessor.createDefault(CompletableList()) }
        }
    }

    private fun loadAllGifts(categories: List<Long>) {
        if (loadGiftsDisposable.isDisposed) {
            // With maxConcurrency 4, ten categories mean at most four pending requests at a time;
            // delayErrors false lets the first error cancel the rest and reach handleThrowable.
            loadGiftsDisposable = Flowable.fromIterable(categories)
                .observeOn(Schedulers.io())
                .flatMapMaybe({ categoryId -> loadGifts(categoryId) }, false, MAX_PARALLEL_EXECUTION)
                .subscribe({
                    // Results arrive in completion order and are routed by the category id that
                    // loadGifts pairs with each list.
                    getGiftsInternal(it.first).onNext(it.second)
                }, { handleThrowable(it) })
        }
    }

    private fun loadGiftsIfNeed(categoryId: Long) {
        // Loads only when the cached list reports more data and the bulk load is not running; the
        // response replaces the cached list rather than appending to it.
        synchronized(giftsForCategories) { giftsForCategories[categoryId] }?.let { giftsInternal ->
            if (giftsInternal.value?.hasMore == true && loadGiftsDisposable.isDisposed) {
                loadGifts(categoryId)
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe({
                        giftsInternal.onNext(it.second)
                    })
                    .storeToComposite(compositeDisposable)
            }
        }
    }

    override fun loadUserGifts(userId: Long, currentUser: Boolean, refresh: Boolean) {
        if (currentUser) {
            loadCurrentUserGifts(userId, refresh)
        } else {
            loadUserGifts(userId, refresh)
        }
    }

    /**
     * Prepends the gift unless an equal one is already present and keeps the previous hasMore; the
     * category's processor is created if missing.
     */
    override fun addNewGift(gift: Gift, categoryId: Long) {
        val giftsInternal = getGiftsInternal(categoryId)
        val value = giftsInternal.value ?: CompletableList()
        if (!value.list.contains(gift)) {
            val list = value.list.toMutableList().apply {
                add(0, gift)
            }
            giftsInternal.onNext(CompletableList(list, value.hasMore))
        }
    }

    private fun loadCurrentUserGifts(userId: Long, refresh: Boolean) {
        // The offset for the next page comes from this snapshot.
        val list = getCurrentUserGiftsList().refreshedList
        if (refresh) {
            // A refresh cancels the current user's request in flight.
            requestCurrentUserGiftsDisposable.dispose()
        }
        val needLoadMore = list.hasMore()
        // A non-refresh call with nothing more to load does nothing.
        if (!refresh && !needLoadMore) return

        if (requestCurrentUserGiftsDisposable.isDisposed) {
            // If a non-refresh request is already pending, this call is dropped. Otherwise, with
            // 50 gifts cached, the next request asks for 25 starting at offset 50, while a refresh
            // starts at 0.
            requestCurrentUserGiftsDisposable = serverDataSource
                .loadCurrentUserGifts(
                    userId,
                    LIMIT,
                    if (refresh) 0 else list.size().toLong(),
                )
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { (newList, totalCount) ->
                    val oldList = getCurrentUserGiftsList()
                    // The latest value is read again when the response arrives, not the snapshot
                    // taken before the request.
                    val currentList = oldList.getList()
                    // An empty page forces hasMore to false, so paging stops even if the server
                    // still reports more.
                    val resultList = CompletableList(
                        list = if (refresh) newList.list else currentList + newList.list,
                        hasMore = if (newList.size() > 0) newList.hasMore else false
                    )
                    // The refresh flag is passed on so consumers can tell a replaced list from an
                    // appended one.
                    currentUserGiftsProcessor.onNext(UserGiftsInfo(RefreshCompletableList(resultList, refresh), totalCount.toInt()))
                }
        }
    }

    private fun loadUserGifts(userId: Long, refresh: Boolean) {
        // The fallback user id of 0 makes the first request for any other id count as a refresh.
        val (currentRequestedUserId, giftsInfo) = getUserGifts()
        val list = giftsInfo.refreshedList
        // a different user or an explicit refresh restarts loading from the first page
        val needRefresh = currentRequestedUserId != userId || refresh
        if (needRefresh) {
            requestUserGiftsDisposable.dispose()
        }
        val needLoadMore = list.hasMore()
        if (!needRefresh && !needLoadMore) return

        if (requestUserGiftsDisposable.isDisposed) {
            requestUserGiftsDisposable = serverDataSource.loadUserGifts(
                userId,
                LIMIT,
                if (needRefresh) 0 else list.size().toLong()
            )
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { (newList, totalCount) ->
                    val (_, oldGiftsInfo) = getUserGifts()
                    val currentList = oldGiftsInfo.getList()
                    val resultList = CompletableList(
                        list = if (needRefresh) newList.list else currentList + newList.list,
                        hasMore = if (newList.size() > 0) newList.hasMore else false
                    )
                    // Tagging with userId lets getUserGifts flows for other users filter this
                    // emission out.
                    userGiftsProcessor.onNext(userId to UserGiftsInfo(RefreshCompletableList(resultList, needRefresh), totalCount.toInt()))
                }
        }
    }

    /**
     * Pairs the id with the result so that results from parallel requests can be routed to their
     * category.
     */
    private fun loadGifts(categoryId: Long): Maybe<Pair<Long, CompletableList<Gift>>> {
        return serverDataSource
            .loadGifts(categoryId)
            .map { giftsList ->
                Pair(categoryId, giftsList)
            }
    }

    private fun getUserGifts(): Pair<Long, UserGiftsInfo<UserGift>> {
        return userGiftsProcessor.value ?: Pair(0L, UserGiftsInfo())
    }

    private fun getCurrentUserGiftsList(): UserGiftsInfo<ExtendedUserGift> {
        return currentUserGiftsProcessor.value ?: UserGiftsInfo()
    }
}
