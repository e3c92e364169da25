/*
 * Builds the sticker use cases on top of the sticker repository, mostly by passing calls through
 * but adding ordering, VIP handling and purchase bookkeeping. Every category lookup goes through
 * getCategoryList, which marks all categories purchased for a VIP user and then sorts them.
 * Single-category and per-sticker queries take only the first list it emits. Recent stickers are
 * padded with promo stickers, typed text is turned into sticker ids by the hints repository, and a
 * purchase stores the returned balance before it hands back the answer.
 */
package drug.vokrug.stickers.domain

import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.data.StickerHintsRepository
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

import kotlin.Pair

class StickersUseCasesImpl @Inject constructor(
        private val repository: IStickersRepository,
        private val stickersHintsRepository: StickerHintsRepository,
        private val userUseCases: IUserUseCases,
        private val balanceRepository: IBalanceRepository,
) : IStickersUseCases {

    /**
     * The arguments are swapped so that higher promo values come first, with purchased breaking
     * ties the same way. sortedWith is stable, so categories that compare equal keep the
     * repository's order.
     */
    private val categoriesComparator = Comparator<StickerCategory> { category1, category2 ->
        val result = compareValues(category2.promo, category1.promo)
        if (result == 0) {
            compareValues(category2.purchased, category1.purchased)
        } else {
            result
        }
    }

    override fun loadStickers() {
        repository.load()
    }

    /**
     * A sticker whose category cannot be resolved counts as not purchased instead of giving an
     * empty result.
     */
    override fun isStickerPurchased(stickerId: Long): Single<Boolean> =
            getCategoryForSticker(stickerId).map { it.purchased }.switchIfEmpty(Single.just(false))

    override fun getCategoryForSticker(stickerId: Long): Maybe<StickerCategory> =
            getCategoryId(stickerId).flatMap {
                // Takes only the current list, so the Maybe completes rather than following later
                // updates. An id that is not in the list gives an empty result.
                getCategoryList().firstElement()
                        .flatMap { categoryList ->
                            categoryList.find { category -> category.id == it }?.let { category -> Maybe.just(category) }
                                    ?: Maybe.empty()
                        }
            }


    override fun getCategory(categoryId: Long): Maybe<StickerCategory> =
            getCategoryList().firstElement()
                    .flatMap { categoryList ->
                        categoryList.find { category -> category.id == categoryId }?.let { category -> Maybe.just(category) }
                                ?: Maybe.empty()
                    }

    override fun getCategoryId(stickerId: Long): Maybe<Long> =
            repository.getCategoryIdForSticker(stickerId)

    override fun updateRating(stickerId: Long) {
        repository.updateRating(stickerId)
    }

    override fun getRecentStickers(): Flowable<List<Sticker>> =
            repository.getRecentStickers()
                    .withLatestFrom(repository.getPromoStickers()) { recent, promo -> (recent + promo.filter { !recent.contains(it) }) }

    override fun getSticker(stickerId: Long): Maybe<Sticker> =
            repository.getSticker(stickerId)

    /**
     * flatMapMaybe runs lookups concurrently, so results may arrive out of order, and each one is
     * paired with the text it answers. A lookup that comes back empty emits nothing for that text.
     */
    override fun getStickersHints(textFlow: Flowable<CharSequence>, currentUserSex: Boolean): Flowable<Pair<List<Sticker>, String>> =
            textFlow.flatMapMaybe { text ->
                repository.getStickers(stickersHintsRepository.find(text, currentUserSex))
                        .map { result -> result to text.toString() }
            }

    override fun addCategory(newCategory: StickerCategory) {
        repository.addCategory(newCategory)
    }

    override fun getCategoryList(): Flowable<List<StickerCategory>> =
            repository.getCategories()
                    .map {
                        // The user is read again on every categories emission, so VIP status is
                        // current as of that emission, not as of subscription.
                        val sharedCurrentUser = userUseCases.getSharedCurrentUser()
                        if (sharedCurrentUser.isVip()) {
                            // For VIP users every category reads as purchased, which also affects
                            // the sort order and isStickerPurchased.
                            it.map { category -> category.copy(purchased = true) }
                        } else {
                            it
                        }
                    }
                    .map { categories ->
                        categories.sortedWith(categoriesComparator)
                    }

    /**
     * Empty if the category is unknown; otherwise pairs the category with the first sticker list
     * emitted for it.
     */
    override fun getCategoryWithStickers(categoryId: Long): Maybe<Pair<StickerCategory, List<Sticker>>> =
            getCategory(categoryId)
                    .flatMap { category ->
                        getStickers(categoryId)
                                .firstElement()
                                .map { stickersList ->
                                    category to stickersList
                                }
                    }

    override fun getStickers(categoryId: Long): Flowable<List<Sticker>> =
            repository.getStickers(categoryId)

    /**
     * The wallet path ignores costCoins and sends no unique value, while the other path forwards
     * the executor's unique.
     */
    override fun getStickersPurchaseExecutor(categoryId: Long): IPurchaseExecutor = object : IPurchaseExecutor() {
        override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> =
                purchasePack(categoryId)

        override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> =
                purchasePack(categoryId, unique)
    }

    /**
     * The balance is stored as a side effect before the answer is emitted. An empty or failed
     * purchase stores nothing.
     */
    private fun purchasePack(categoryId: Long, unique: Long? = null): Maybe<IPurchaseExecutor.AnswerType> =
            repository.purchasePack(categoryId, unique)
                    .doOnSuccess { (_, balance) ->
                        balanceRepository.storeBalance(balance)
                    }
                    .map { it.first }
}
