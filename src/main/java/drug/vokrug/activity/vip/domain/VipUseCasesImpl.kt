/*
 * Answers VIP questions for the current user: status, end date, advertised advantages,
 * subscription offers and how to pay. The reactive answers come from the current-user change
 * stream, the VIP_NEW JSON config flow and the repository's end-date flow, and
 * getVipStatusResultFlow joins status and end date into one value. Subscription offers pick an A/B
 * group by region, country and user id, and fall back to the default list. Payment type, price and
 * executor lookups go through Billing, so price and executor have values only for the Google Play
 * and Huawei types.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.payments.impl.Billing
import drug.vokrug.utils.payments.impl.google.GooglePaymentService
import drug.vokrug.utils.payments.impl.huawei.HuaweiPaymentService
import drug.vokrug.vip.VipPaymentType

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class VipUseCasesImpl @Inject constructor(
    private val currentUser: CurrentUserInfo,
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases,
    private val billing: Billing,
    private val vipRepository: IVipRepository
) : IVipUseCases {

    /**
     * Only a vip value of exactly 1 counts as VIP. LATEST backpressure keeps just the newest
     * status if a subscriber lags.
     */
    override fun isVipFlow(): Flowable<Boolean> {
        return currentUser.changes
            .map { user -> user.vip == 1L }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Reads synchronously through userUseCases, not the currentUser stream that isVipFlow uses.
     */
    override fun isVip(): Boolean {
        return userUseCases.sharedCurrentUser.isVip()
    }

    override fun getVipAdvantagesConfig(): List<VipAdvantageItemConfig> {
        // Yields an empty list when getJson returns null.
        return configUseCases.getJson(Config.VIP_NEW, VipConfig::class.java)?.advantages.orEmpty()
    }

    override fun getVipAdvantagesConfigFlow(): Flowable<List<VipAdvantageItemConfig>> {
        return getVipConfig()
            .map { config -> config.advantages }
    }

    override fun getVipEndDate(): Long {
        return vipRepository.vipEndDate
    }

    override fun getVipEndDateFlow(): Flowable<Long> {
        return vipRepository.vipEndDateFlow
    }

    override fun setVipEndDate(date: Long) {
        vipRepository.vipEndDate = date
    }

    override fun getVipStatusResultFlow(): Flowable<VipStatusResult> {
        // Emits nothing until both sources have emitted once, then emits again whenever either one
        // changes.
        return Flowable.combineLatest(isVipFlow(), getVipEndDateFlow(), {
            isVip, vipEndDate ->
            VipStatusResult(isVip, vipEndDate)
        })
    }

    override fun getVipSubscriptionsConfig(): Flowable<VipSubscriptionsConfig> {
        return getVipConfig()
            .map { config ->
                if (config.subscriptionsABTest.enabled) {
                    // The first group in list order wins, and a group must accept the user's
                    // region and country codes and be available for the user id. If groups A and B
                    // both match, A is used.
                    val groupConfig = config.subscriptionsABTest.groups.firstOrNull {
                        it.regions.isEnabled(userUseCases.getExtendedCurrentUser().regionCode, userUseCases.getCurrentUserCountryCode())
                                && it.isAvailable(userUseCases.getCurrentUserId())
                    }
                    // Falls back to the default subscriptions when testing is on but no group
                    // matches.
                    groupConfig?.subscriptions ?: config.default
                } else {
                    config.default
                }
            }
    }

    override fun getVipSubscriptionWithCoins(): Flowable<VipSubscriptionsWithCoinsConfig> {
        return getVipConfig()
            .map { config -> config.defaultCoins }
    }

    override fun getVipConfig(): Flowable<VipConfig> {
        return configUseCases.getJsonFlow(Config.VIP_NEW, VipConfig::class.java)
    }

    override fun getPaymentType(): VipPaymentType {
        return when {
            // Google is checked before Huawei, so GOOGLE_PLAY wins when both have subscriptions
            // enabled. A missing service counts as disabled through the == true check.
            billing.getService(GooglePaymentService::class.java, true)?.isSubscriptionsEnabled == true -> VipPaymentType.GOOGLE_PLAY
            billing.getService(HuaweiPaymentService::class.java, true)?.isSubscriptionsEnabled == true -> VipPaymentType.HUAWEI
            else -> VipPaymentType.COINS
        }
    }

    override fun getPrice(paymentType: VipPaymentType, code: String): String {
        // Returns an empty string when there is no executor, for example for COINS.
        return getSubscriptionExecutor(paymentType, code)?.getPrice() ?: ""
    }

    override fun getSubscriptionExecutor(paymentType: VipPaymentType, code: String): IPaidSubscriptionExecutor? {
        // COINS and any other type get null.
        return when (paymentType) {
            VipPaymentType.GOOGLE_PLAY -> billing.getPaidSubscriptionExecutor(GooglePaymentService::class.java, code)
            VipPaymentType.HUAWEI -> billing.getPaidSubscriptionExecutor(HuaweiPaymentService::class.java, code)
            else -> null
        }
    }
}
