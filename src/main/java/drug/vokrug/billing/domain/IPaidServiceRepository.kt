/*
 * requestServices returns nothing, and paid services are exposed only through the Result-wrapped
 * Flowable.
 */
package drug.vokrug.billing.domain

import drug.vokrug.billing.PaidService

import io.reactivex.Flowable

import kotlin.Result

interface IPaidServiceRepository {

    fun requestServices()

    fun getPaidServicesFlow(): Flowable<Result<List<PaidService>>>
}
