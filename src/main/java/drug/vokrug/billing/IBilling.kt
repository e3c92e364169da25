/*
 * Looks up payment services, paid subscription executors, availability flags and PaidService
 * definitions by type or code. The overloads taking checkLoginCount return a non-null service,
 * while the name-only getService may return null; rxPaidServices streams paid services keyed by
 * string.
 */
package drug.vokrug.billing

import io.reactivex.Flowable

interface IBilling {

    fun getService(classSimpleName: String, checkLoginCount: Boolean?): IPaymentService

    fun getService(classSimpleName: String): IPaymentService?

    fun getService(clazz: Class<*>?, checkLoginCount: Boolean?): IPaymentService

    fun getPaidSubscriptionExecutor(clazz: Class<*>, subscriptionCode: String): IPaidSubscriptionExecutor?

    fun isAvailable(checkLoginCount: Boolean?): Boolean

    fun isSubscriptionsAvailable(checkLoginCount: Boolean?): Boolean

    fun getPaymentServices(checkLoginCount: Boolean?): List<IPaymentService>

    fun getPaidService(serviceType: PaidService.Type): PaidService?

    fun getPaidService(serviceCode: String): PaidService?

    val rxPaidServices: Flowable<Map<String, PaidService>>
}
