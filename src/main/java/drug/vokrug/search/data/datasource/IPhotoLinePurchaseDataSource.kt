/*
 * Contract for buying a photo-line placement in a region, which yields the purchase outcome and
 * the resulting balance.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor

import io.reactivex.Maybe

interface IPhotoLinePurchaseDataSource {
    fun purchase(regionCode: String, unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>>
}
