/*
 * Drives the paid photo line for user search: it fetches the line's status and price, pages in
 * items, wraps them in cached view models and sells placements through a purchase executor. Every
 * request uses a region code derived from the user-search parameters. A successful purchase arms a
 * flag and reloads the list, and that reload then emits position 0 on the position flow. Request
 * subscriptions live in one composite that destroy clears.
 */
package drug.vokrug.search.domain

import android.app.Activity

import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.IPurchaseExecutor.AnswerType
import drug.vokrug.search.data.IPhotoLineRepository
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.entity.PhotoLineItem
import drug.vokrug.search.data.entity.PhotoLineItemViewModel
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

@UserScope
class PhotoLineUseCases @Inject constructor(
        private val photolineRepository: IPhotoLineRepository,
        private val searchRepository: ISearchRepository,
        private val userNavigator: IUserNavigator,
        private val userUseCases: IUserUseCases,
        private val balanceRepository: IBalanceRepository
): IPhotoLineUseCases {

    companion object {
        const val PHOTO_LINE_LIMIT = 30
        const val FIRST_ELEMENT = 0
        const val AUTO_CALC = -1
    }

    /**
     * Holds the status and list request subscriptions; destroy clears it so pending callbacks
     * stop.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * View models keyed by userId plus date, so repeated emissions of the list reuse the same
     * objects until destroy.
     */
    private val viewModelCache = HashMap<Long, PhotoLineItemViewModel>()
    private var photoListOffset = 0
    /**
     * Set by a successful purchase and consumed by the next successful list load.
     */
    private var needShowFirstElement = false

    private val photoListPositionProcessor = PublishProcessor.create<Int>()

    override fun requestPhotoLineStatus() {
        val regionCode = getActualRegionCode()

        // Failures go to handleThrowable and then complete silently, so the subscriber only ever
        // sees results.
        photolineRepository.requestPhotoLineStatus(regionCode)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe {
                    when (it.result) {
                        RequestResult.SUCCESS -> {
                            photolineRepository.setPhotoLineStatus(it.enabled)
                            photolineRepository.promotePhotoLinePrice = it.cost
                        }
                        // ERROR and TIMEOUT both hide the line and leave the stored price
                        // unchanged; other result values change nothing.
                        RequestResult.ERROR -> {
                            photolineRepository.setPhotoLineStatus(false)
                        }
                        RequestResult.TIMEOUT -> {
                            photolineRepository.setPhotoLineStatus(false)
                        }
                        else -> {}
                    }
                }.storeToComposite(compositeDisposable)
    }

    /**
     * Priority order: the search region code, then a non-blank geo code, then the current user's
     * region. For example, region "" with geo code "  " falls through to the user's region.
     */
    private fun getActualRegionCode(): String {
        val searchUsersParams = searchRepository.searchUsersParams
        var regionCode = searchUsersParams.regionCode
        if (regionCode.isBlank()) {
            searchUsersParams.geoCode?.takeIf { !it.isBlank() }?.let {
                regionCode = it
            } ?: run {
                regionCode = userUseCases.getExtendedCurrentUser().regionCode
            }
        }
        return regionCode
    }

    /**
     * Only a request for older items triggers a load; newer is ignored.
     */
    override fun loadData(newer: Boolean) {
        if (!newer) {
            requestPhotoLineList()
        }
    }

    override fun requestPhotoLineList() {
        val regionCode = getActualRegionCode()

        photolineRepository.requestPhotoLineItems(PHOTO_LINE_LIMIT, photoListOffset, regionCode)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe {
                    when (it.result) {
                        RequestResult.SUCCESS -> {
                            photoListOffset = -1
                            photolineRepository.addPhotoLineList(it.list)
                            photolineRepository.setPhotoLineListHasMore(it.hasMore)
                            // After a purchase the list now holds the new entry, so position 0 is
                            // emitted once and the flag is cleared.
                            if (needShowFirstElement) {
                                needShowFirstElement = false
                                photoListPositionProcessor.onNext(FIRST_ELEMENT)
                            }
                        }
                        // Failures stop paging by marking that no more items exist; clear sets
                        // this back to true.
                        RequestResult.ERROR -> {
                            photolineRepository.setPhotoLineListHasMore(false)
                        }
                        RequestResult.TIMEOUT -> {
                            photolineRepository.setPhotoLineListHasMore(false)
                        }
                        else -> {}
                    }
                }
                .storeToComposite(compositeDisposable)
    }

    override fun getPhotoLineStatusFlow(): Flowable<Boolean> {
        return photolineRepository.photoLineStatusFlow
    }

    override fun getItemViewModelListFlow(): Flowable<List<PhotoLineItemViewModel>> {
        return photolineRepository.photoLineListFlow
                .map { data ->
                    val result = ArrayList<PhotoLineItemViewModel>()
                    data.forEach { item ->
                        result.add(getItemViewModel(item))
                    }
                    result
                }
    }

    private fun getItemViewModel(item: PhotoLineItem): PhotoLineItemViewModel {
        val key = item.userId + item.date
        // Creates and stores the view model on the first miss; later calls with the same key
        // return that object.
        return viewModelCache.getOrElse(key) {
            val result = PhotoLineItemViewModel(userUseCases.getSharedUser(item.userId), item.date, ::showUserProfile)
            viewModelCache[key] = result
            result
        }
    }

    override fun getPhotoListPositionFlow(): Flowable<Int> {
        return photoListPositionProcessor
    }

    /**
     * Both purchase paths resolve the region at call time; the wallet path sends null as unique,
     * and the other passes the executor's unique.
     */
    override fun getPurchaseExecutor() = object : IPurchaseExecutor() {

        override fun purchasedFromWallet(costCoins: Int): Maybe<AnswerType> {
            return purchase(getActualRegionCode(), null)
        }

        override fun purchased(): Maybe<AnswerType> {
            return purchase(getActualRegionCode(), unique)
        }
    }

    private fun purchase(regionCode: String, unique: Long?): Maybe<AnswerType> {
        // The returned balance is stored on every answer; only SUCCESS also arms the scroll flag
        // and reloads the list. The caller receives just the answer type.
        return photolineRepository.purchase(regionCode, unique)
                .doOnSuccess { (type, balance) ->
                    if (type == AnswerType.SUCCESS) {
                        needShowFirstElement = true
                        requestPhotoLineList()
                    }
                    balanceRepository.storeBalance(balance)
                }.map { it.first }
    }

    private fun showUserProfile(activity: Activity?, userId: Long, source: String) {
        activity?.let { userNavigator.showProfile(it, userId, source) }
    }

    /**
     * Restarts paging from the first page for the next list request.
     */
    override fun clear() {
        photoListOffset = 0
        photolineRepository.setPhotoLineListHasMore(true)
    }

    /**
     * Drops cached view models and the repository's list cache and disposes open requests; the
     * composite stays usable afterwards.
     */
    override fun destroy() {
        viewModelCache.clear()
        photolineRepository.resetPhotoLineListCahce()
        compositeDisposable.clear()
    }
}
