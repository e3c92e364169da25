/*
 * Declares the contract for photo line data. Status checks, item pages and purchases are returned
 * as Maybe requests. The status flag, the has-more flag and the item list are held as cached
 * state, readable both as current values and as Flowable streams.
 */
package drug.vokrug.search.data

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.PhotoLineItem
import drug.vokrug.search.data.entity.PhotoLineItemsAnswer
import drug.vokrug.search.data.entity.PhotoLineStatusAnswer
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IPhotoLineRepository : IDestroyable {

    fun requestPhotoLineStatus(regionCode: String): Maybe<PhotoLineStatusAnswer>

    var promotePhotoLinePrice: Long

    val isPhotoLineStatusEnabled: Boolean

    fun setPhotoLineStatus(status: Boolean)

    val photoLineStatusFlow: Flowable<Boolean>

    fun purchase(regionCode: String, unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>>

    fun requestPhotoLineItems(limit: Int, offset: Int, regionCode: String): Maybe<PhotoLineItemsAnswer>

    val photoLineListHasMoreFlow: Flowable<Boolean>

    val photoLineListFlow: Flowable<List<PhotoLineItem>>

    /**
     * Snapshot of the cached list. It is nullable, unlike photoLineListFlow, which emits non-null
     * lists.
     */
    val photoLineList: List<PhotoLineItem>?

    fun setPhotoLineListHasMore(hasMore: Boolean)

    /**
     * In PhotoLineRepository this merges into the cached list rather than replacing it. Use
     * resetPhotoLineListCahce to start over.
     */
    fun addPhotoLineList(list: List<PhotoLineItem>)

    fun resetPhotoLineListCahce()

}
