/*
 * Data source for compliment texts and purchase status; purchase emits the answer type with the
 * resulting balance.
 */
package drug.vokrug.messaging.compliments.domain

import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor

import io.reactivex.Maybe

interface IComplimentsRepository {

    fun getComplimentsSize(): Int

    fun purchase(unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>>

    fun requestIsPurchased(): Maybe<Boolean>

    fun getCompliments(): List<String>

    fun shuffleCompliments()
}
