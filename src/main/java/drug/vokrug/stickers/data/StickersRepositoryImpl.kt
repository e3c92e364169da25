/*
 * Caches sticker categories, stickers and per-sticker usage counts in BehaviorProcessors and
 * serves them as Flowable and Maybe streams. load fetches categories from the server source and
 * publishes them, then loadStickers fetches each category's stickers on the io scheduler and
 * merges them into the shared id-to-sticker and sticker-to-category maps. Most reads join a stream
 * of ids with the latest sticker map and drop ids not loaded yet. Ratings are read from the rating
 * source at construction; updateRating bumps them in memory and then persists them. destroy
 * disposes the category load and every subscription stored in the composite.
 */
package drug.vokrug.stickers.data

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.domain.IStickersRepository
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StickersRepositoryImpl @Inject constructor(
    private val serverDataSource: StickersServerDataSource,
    private val stickersRatingDataSource: StickersRatingDataSource,
    configRep: IConfigUseCases
): IStickersRepository, IDestroyable {

    private val categories = BehaviorProcessor.createDefault(emptyList<StickerCategory>())
    /**
     * One processor per category id, holding that category's sticker ids, created lazily by
     * getStickersInternal under this map's lock.
     */
    private val stickersForCategories = mutableMapOf<Long, BehaviorProcessor<List<Long>>>()
    private val stickersMap = BehaviorProcessor.createDefault(emptyMap<Long, Sticker>())
    private val stickersToCategory = BehaviorProcessor.createDefault(emptyMap<Long, Long>())
    private val stickerRating = BehaviorProcessor.createDefault(emptyMap<Long, Int>())
    private val compositeDisposable = CompositeDisposable()
    /**
     * Comma-separated sticker ids from config, parsed in getPromoStickers.
     */
    private val promoStickers = configRep.getStringFlow(Config.STICKERS_PROMOTED)

    /**
     * load only starts a request when this reports disposed, so it starts disposed to let the
     * first call through.
     */
    private var loadCategoriesDisposable: Disposable = Disposables.disposed()

    init {
        // Held in the composite so destroy stops rating updates.
        val disposable = stickersRatingDataSource.getRating()
            .subscribe(stickerRating::onNext, ::handleThrowable)
        disposable.storeToComposite(compositeDisposable)
    }

    override fun destroy() {
        loadCategoriesDisposable.dispose()
        compositeDisposable.dispose()
    }

    override fun getCategories(): Flowable<List<StickerCategory>> {
        return categories
    }

    override fun getStickers(categoryId: Long): Flowable<List<Sticker>> {
        // Emits only when the category's id list emits, not when stickersMap changes; ids missing
        // from the map are skipped, so ids [5, 7] with only 5 loaded give [sticker 5].
        return getStickersInternal(categoryId).withLatestFrom(stickersMap, BiFunction { list, stickers ->
            buildList {
                list.forEach { id ->
                    val sticker = stickers[id]
                    if (sticker != null) add(sticker)
                }
            }
        })
    }

    override fun getRecentStickers(): Flowable<List<Sticker>> {
        // Recomputed on every rating emission, e.g. {9:2, 3:0, 4:1} gives ids [4, 9].
        return stickerRating
            .map {
                // only stickers that were used at least once, ordered by sticker id
                it.filterValues { it > 0 }.toList()
                    .sortedWith(compareBy { it.first })
                    .map { it.first }
            }
            .withLatestFrom(stickersMap, BiFunction { list, stickers ->
                buildList {
                    list.forEach { id ->
                        val sticker = stickers[id]
                        if (sticker != null) add(sticker)
                    }
                }
            })
    }

    override fun getStickers(stickersIds: List<Long>?): Maybe<List<Sticker>> {
        // Reads the current map once; a null id list yields an empty list rather than an empty
        // Maybe.
        return stickersMap.firstElement().map { stickersMap ->
            buildList {
                stickersIds?.forEach { stickerId ->
                    val sticker = stickersMap[stickerId]
                    if (sticker != null) add(sticker)
                }
            }
        }
    }

    override fun getPromoStickers(): Flowable<List<Sticker>> {
        return promoStickers
            .map {
                // "12,30" becomes [12, 30]; a piece that is not a valid Long makes toLong throw
                // and errors this Flowable.
                it.split(",").map(String::toLong)
            }
            .withLatestFrom(stickersMap, BiFunction<List<Long>, Map<Long, Sticker>, List<Sticker>> { list, stickers ->
                buildList {
                    list.forEach { id ->
                        val sticker = stickers[id]
                        if (sticker != null) add(sticker)
                    }
                }
            })
    }

    override fun getCategoryIdForSticker(stickerId: Long): Maybe<Long> {
        return stickersToCategory
            .firstElement()
            .flatMap {
                // Completes empty for unknown stickers instead of emitting null.
                if (it.containsKey(stickerId)) Maybe.just(it[stickerId]) else Maybe.empty()
            }
    }

    override fun updateRating(stickerId: Long) {
        // Starts from a copy so the previously emitted map is never mutated.
        val map = stickerRating.value?.toMutableMap() ?: mutableMapOf()
        // A sticker with no entry counts as 0, so its first use stores 1; a rating of 2 becomes 3.
        val newRating = map[stickerId].let { it ?: 0 }.inc()
        map[stickerId] = newRating
        // Memory is updated before persisting, so getRecentStickers reflects the use at once.
        stickerRating.onNext(map)
        stickersRatingDataSource.updateRating(stickerId, newRating)
    }

    override fun load() {
        if (loadCategoriesDisposable.isDisposed) {
            loadCategoriesDisposable = serverDataSource.loadCategories(emptyList())
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { list ->
                    categories.onNext(list)
                    // Every returned category gets its stickers fetched.
                    loadStickers(list.map { category -> category.id })
                }
        }
    }

    override fun addCategory(newCategory: StickerCategory) {
        val list = categories.value
        // A category whose id is already present is ignored, so its stickers are not fetched
        // again.
        val categoryAlreadyExist = list?.find { category -> category.id == newCategory.id }
        if (categoryAlreadyExist == null) {
            categories.onNext((list ?: emptyList()) + newCategory)
            loadStickers(listOf(newCategory.id))
        }
    }

    override fun purchasePack(categoryId: Long, unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>> {
        return serverDataSource
            .purchasePack(categoryId, unique)
            .doOnSuccess { (answer, _, packTimestamp) ->
                if (answer == IPurchaseExecutor.AnswerType.SUCCESS) {
                    setPackIsPurchased(categoryId, packTimestamp)
                }
            }
            .map { (answer, balance, _) -> answer to balance }
    }

    private fun setPackIsPurchased(categoryId: Long, packTimestamp: Long?) {
        // With no current category list nothing is emitted; only the matching category is replaced
        // by a purchased copy.
        categories.value?.map { category ->
            if (category.id == categoryId) {
                category.copy(timestamp = packTimestamp, purchased = true)
            } else {
                category
            }
        }?.let(categories::onNext)
    }

    private fun loadStickers(categoriesList: List<Long>) {
        compositeDisposable.add(
            Flowable.fromIterable(categoriesList)
                .observeOn(Schedulers.io())
                .flatMapMaybe({ categoryId ->
                    serverDataSource
                        .loadStickers(categoryId)
                        .map { list -> categoryId to list }
                }, false, MAX_PARALLEL_EXECUTION)
                .subscribe(
                    { (categoryId, stickers) ->
                        val list = mutableListOf<Long>()
                        // The lock makes the read-copy-emit of both maps atomic, so concurrent
                        // batches cannot overwrite each other's additions.
                        synchronized(stickersMap) {
                            val newStickersMap = stickersMap.value?.toMutableMap() ?: mutableMapOf()
                            val stickersToCategoryMap = stickersToCategory.value?.toMutableMap() ?: mutableMapOf()
                            stickers.forEach { sticker ->
                                newStickersMap[sticker.id] = sticker
                                stickersToCategoryMap[sticker.id] = sticker.categoryId
                                list.add(sticker.id)
                            }
                            stickersMap.onNext(newStickersMap)
                            stickersToCategory.onNext(stickersToCategoryMap)
                        }
                        // Emitted after the maps are updated, so getStickers' withLatestFrom
                        // already finds these ids; order follows the server list.
                        getStickersInternal(categoryId).onNext(list)
                    },
                    ::handleThrowable
                )
        )
    }

    override fun getSticker(stickerId: Long): Maybe<Sticker> {
        // Uses the map as it is now; stickers loaded later are not awaited.
        return stickersMap.firstElement().flatMap { map ->
            val sticker = map[stickerId]
            if (sticker != null) Maybe.just(sticker) else Maybe.empty()
        }
    }

    private fun getStickersInternal(categoryId: Long): BehaviorProcessor<List<Long>> {
        // getOrPut under the lock ensures all callers share one processor per category.
        return synchronized(stickersForCategories) {
            stickersForCategories.getOrPut(categoryId) {
                // The empty default makes getStickers emit an empty list before stickers arrive.
                BehaviorProcessor.createDefault(
                    emptyList()
                )
            }
        }
    }

    companion object {

        const val MAX_PARALLEL_EXECUTION = 4
    }
}
