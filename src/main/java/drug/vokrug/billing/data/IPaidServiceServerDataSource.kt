/*
 * Declares a trigger that asks for paid services and a stream of list results.
 */
package drug.vokrug.billing.data

import drug.vokrug.billing.PaidService

import io.reactivex.Flowable

import kotlin.Result

interface IPaidServiceServerDataSource {
    fun requestServices()

    fun getPaidServices(): Flowable<Result<List<PaidService>>>
}
