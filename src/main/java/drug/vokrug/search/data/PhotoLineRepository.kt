/*
 * Keeps photo line state in memory and passes network work to three data sources. The status flag,
 * the item list and the has-more flag each live in a BehaviorProcessor. Subscribers of the
 * Flowable getters get the latest value at once and then every later update, and the synchronous
 * getters read the same processors. Requests and purchase return the data source Maybes unchanged
 * and store nothing. Callers push results back in through setPhotoLineStatus,
 * setPhotoLineListHasMore and addPhotoLineList.
 */
package drug.vokrug.search.data

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.search.data.datasource.IPhotoLineItemsDataSource
import drug.vokrug.search.data.datasource.IPhotoLinePurchaseDataSource
import drug.vokrug.search.data.datasource.IPhotoLineStatusDataSource
import drug.vokrug.search.data.entity.PhotoLineItem
import drug.vokrug.search.data.entity.PhotoLineItemsAnswer
import drug.vokrug.search.data.entity.PhotoLineStatusAnswer
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class PhotoLineRepository @Inject constructor(
        private val photoLineStatusDataSource: IPhotoLineStatusDataSource,
        private val photoLineItemsDataSource: IPhotoLineItemsDataSource,
        private val photoLinePurchaseDataSource: IPhotoLinePurchaseDataSource,
) : IPhotoLineRepository {

    companion object {
        private const val PHOTO_LINE_STATUS_DEFAULT_VALUE = false
        private const val PHOTO_LINE_LIST_HAS_MORE_DEFAULT_VALUE = true
    }

    override var promotePhotoLinePrice: Long = 0
    private val photolineDispose = CompositeDisposable()

    /**
     * Starts false, so isPhotoLineStatusEnabled and new subscribers see the line as disabled until
     * setPhotoLineStatus says otherwise.
     */
    private val photoLineStatus = BehaviorProcessor.createDefault(PHOTO_LINE_STATUS_DEFAULT_VALUE)
    private val photoLineListProcessor: BehaviorProcessor<List<PhotoLineItem>> =
        BehaviorProcessor.createDefault<List<PhotoLineItem>>(emptyList())
    /**
     * Starts true, so subscribers see more items as available until setPhotoLineListHasMore
     * reports false.
     */
    private val photoLineListHasMore = BehaviorProcessor.createDefault(PHOTO_LINE_LIST_HAS_MORE_DEFAULT_VALUE)

    override fun requestPhotoLineStatus(regionCode: String): Maybe<PhotoLineStatusAnswer> {
        return photoLineStatusDataSource.requestPholoLineStatus(regionCode)
    }

    override fun setPhotoLineStatus(status: Boolean) {
        photoLineStatus.onNext(status)
    }

    override val isPhotoLineStatusEnabled: Boolean
        get() = photoLineStatus.value ?: false

    override val photoLineStatusFlow: Flowable<Boolean>
        get() = photoLineStatus

    override fun requestPhotoLineItems(limit: Int, offset: Int, regionCode: String): Maybe<PhotoLineItemsAnswer> {
        return photoLineItemsDataSource.requestPhotoLineItems(limit, offset, regionCode)
    }

    override val photoLineListHasMoreFlow: Flowable<Boolean>
        get() = photoLineListHasMore

    override fun setPhotoLineListHasMore(hasMore: Boolean) {
        photoLineListHasMore.onNext(hasMore)
    }

    /**
     * Appends the incoming items to the current list and keeps the first item for each date value,
     * so existing items win over incoming ones with the same date. It then emits the result sorted
     * newest date first. Example: current [date 5], incoming [date 7, date 5] gives [7, 5], with
     * the old date-5 item kept. Two different items that share a date collapse into one.
     */
    override fun addPhotoLineList(list: List<PhotoLineItem>) {
        // If the processor held no value, unionList is null and an empty list is emitted.
        val unionList = photoLineListProcessor.value?.plus(list)
        val unionSet = HashSet<Long>()
        val uniqueList = mutableListOf<PhotoLineItem>().apply {
            unionList?.forEach {
                if (unionSet.add(it.date)) {
                    add(it)
                }
            }
        }
        photoLineListProcessor.onNext(uniqueList.sortedByDescending { item -> item.date })
    }

    /**
     * Emits an empty list, so current subscribers see the reset; the status and has-more flags are
     * left unchanged.
     */
    override fun resetPhotoLineListCahce() {
        photoLineListProcessor.onNext(emptyList())
    }

    override val photoLineListFlow: Flowable<List<PhotoLineItem>>
        get() = photoLineListProcessor

    override val photoLineList: List<PhotoLineItem>?
        get() = photoLineListProcessor.value

    override fun purchase(regionCode: String, unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>> {
        return photoLinePurchaseDataSource.purchase(regionCode, unique)
    }

    /**
     * Clears only the disposable container; the processors are not completed, so existing
     * subscribers keep their subscriptions.
     */
    override fun destroy() {
        photolineDispose.clear()
    }
}
