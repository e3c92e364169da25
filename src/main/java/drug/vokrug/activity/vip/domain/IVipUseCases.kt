/*
 * Declares VIP operations: prices and subscription executors looked up by payment type and code,
 * config streams, and VIP status and end date as single values or Flowables.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.vip.VipPaymentType

import io.reactivex.Flowable

interface IVipUseCases {

    fun getPrice(paymentType: VipPaymentType, code: String): String

    /**
     * Nullable, so callers must handle a payment type and code pair that has no executor.
     */
    fun getSubscriptionExecutor(paymentType: VipPaymentType, code: String): IPaidSubscriptionExecutor?

    fun getPaymentType(): VipPaymentType

    fun getVipConfig(): Flowable<VipConfig>

    fun getVipSubscriptionsConfig(): Flowable<VipSubscriptionsConfig>

    fun getVipSubscriptionWithCoins(): Flowable<VipSubscriptionsWithCoinsConfig>

    fun getVipAdvantagesConfig(): List<VipAdvantageItemConfig>

    fun getVipAdvantagesConfigFlow(): Flowable<List<VipAdvantageItemConfig>>

    fun getVipStatusResultFlow(): Flowable<VipStatusResult>

    fun isVip(): Boolean

    fun isVipFlow(): Flowable<Boolean>

    fun getVipEndDate(): Long

    fun getVipEndDateFlow(): Flowable<Long>

    fun setVipEndDate(date: Long)
}
