/*
 * Contract for the photo line: requests for the list and its status, loading through loadData, and
 * flows of item view models, list position and status, plus a purchase executor.
 */
package drug.vokrug.search.domain

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.PhotoLineItemViewModel
import io.reactivex.Flowable

interface IPhotoLineUseCases : IDestroyable {
    fun loadData(newer: Boolean)
    fun getPhotoListPositionFlow(): Flowable<Int>
    fun clear()
    fun requestPhotoLineList()
    fun requestPhotoLineStatus()
    fun getPurchaseExecutor(): IPurchaseExecutor
    fun getItemViewModelListFlow(): Flowable<List<PhotoLineItemViewModel>>
    fun getPhotoLineStatusFlow(): Flowable<Boolean>
}
