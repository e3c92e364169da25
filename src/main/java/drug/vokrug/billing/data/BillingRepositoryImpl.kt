/*
 * Holds the payment method codes in memory and passes server calls straight to
 * IBillingServerDataSource. storeAvailableMethods pushes into a BehaviorProcessor that backs both
 * readers: the getter returns the latest list, and the flow replays it to new subscribers, then
 * every later list.
 */
package drug.vokrug.billing.data

import drug.vokrug.billing.domain.IBillingRepository

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class BillingRepositoryImpl @Inject constructor(
    private val serverDataSource: IBillingServerDataSource
) : IBillingRepository {

    private val availableMethods = BehaviorProcessor.create<List<String>>()

    /**
     * Before the first store the processor has no value, so this returns an empty list while the
     * flow emits nothing yet.
     */
    override fun getAvailableMethods(): List<String> = availableMethods.value ?: emptyList()

    override fun getAvailableMethodsFlow(): Flowable<List<String>> = availableMethods

    override fun storeAvailableMethods(availableMethods: List<String>) = this.availableMethods.onNext(availableMethods)

    override fun listenPaymentMethodsAvailability() = serverDataSource.listenPaymentMethodsAvailability()

    override fun requestPaymentMethodsAvailability(loginCounterAfterInstall: Long, loginCounterAfterUpdate: Long) =
        serverDataSource.requestPaymentMethodsAvailability(loginCounterAfterInstall, loginCounterAfterUpdate)

    override fun requestLeaveWalletWithoutPurchase(params: LeaveWalletRequestParams) =
        serverDataSource.requestLeaveWalletWithoutPurchase(params)
}
