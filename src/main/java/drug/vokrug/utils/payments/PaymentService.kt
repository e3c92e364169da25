/*
 * Base class for payment methods. It holds a localized title, the wallet and service purchase
 * offers, and subscription executors keyed by string, and it answers which offers can pay for a
 * service in a given currency. Subclasses supply the method's name and internalIsAvailable.
 * isAvailable combines that check with the current user's login count and the billing use cases'
 * switch for this method. The static checkEnabled filters a billing config by the user's region or
 * country and by the network operator code: a non-empty enabled list acts as an allowlist,
 * otherwise the disabled list acts as a blocklist.
 */
package drug.vokrug.utils.payments

import android.content.Context
import drug.vokrug.L10n
import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.utils.payments.cfg.AbsBillingConfig

abstract class PaymentService : IPaymentService {

    // Holds the localization key; the getter returns the localized text
    override var title: String = ""
        get() = L10n.localize(field)
    override var walletPurchases: List<WalletPurchase> = ArrayList()
    override var servicePurchases: List<ServicePurchase> = ArrayList()

    override var serviceSubscriptions: MutableMap<String, IPaidSubscriptionExecutor> = HashMap()

    protected val context: Context

    protected constructor(context: Context) {
        // Only the application context is kept, so the service does not hold a reference to an
        // activity.
        this.context = context.applicationContext
    }

    protected constructor(l10nTitle: String, walletPurchases: List<WalletPurchase>, servicePurchases: List<ServicePurchase>, context: Context) {
        this.walletPurchases = walletPurchases
        this.servicePurchases = servicePurchases
        title = l10nTitle
        this.context = context.applicationContext
    }

    override fun getPossiblePurchases(service: PaidService?, dvCurrencyId: Long): List<ServicePurchase> {
        return getAllPossiblePurchases(service, servicePurchases, dvCurrencyId)
    }

    /**
     * An offer qualifies when its currency matches and its amount is at least the service cost.
     * For example, a cost of 50 accepts offers of 50 or 100 but not 30. A null service gives
     * false.
     */
    override fun isPurchasesAvailable(service: PaidService?, dvCurrencyId: Long): Boolean {
        service ?: return false
        return servicePurchases.any {
            it.dvCurrencyId == dvCurrencyId && it.dvCurrencyAmount >= service.cost
        }
    }

    override fun isWalletPurchasesAvailable(dvCurrencyId: Long): Boolean {
        return walletPurchases.any {
            it.dvCurrencyId == dvCurrencyId
        }
    }

    override fun isAvailable(checkLoginCount: Boolean?): Boolean {
        val userComponent = Components.getUserStorageComponent()
        val user = userComponent?.currentUser ?: return false
        val pms = Components.getBillingUseCases()
        // If billing use cases are absent, the method counts as enabled. A null checkLoginCount is
        // passed to the subclass as false. With no current user the method returns false.
        return (pms?.isPaymentMethodEnabled(name) ?: true) && internalIsAvailable(user.loginCount, checkLoginCount
                ?: false)
    }

    /**
     * Applies the same filter as isPurchasesAvailable but returns the matching offers in
     * collection order. A null service or collection gives an empty list.
     */
    protected fun getAllPossiblePurchases(forService: PaidService?, allPurchases: Collection<ServicePurchase>?, dvCurrencyId: Long): List<ServicePurchase> {
        val list = ArrayList<ServicePurchase>()
        if (allPurchases == null || forService == null) {
            return list
        }
        val cost = forService.cost
        for (p in allPurchases) {
            if (p.dvCurrencyAmount >= cost && p.dvCurrencyId == dvCurrencyId) {
                list.add(p)
            }
        }
        return list
    }

    /**
     * Subscriptions count as enabled once any executor is registered.
     */
    override val isSubscriptionsEnabled: Boolean
        get() = serviceSubscriptions.isNotEmpty()

    /**
     * These defaults suit a method with no validation step: it is never validated and accepts any
     * phone number.
     */
    override val validateDataDescr: CharSequence
        get() = ""

    override val validateDescr: CharSequence
        get() = ""

    override fun isValidated(): Boolean {
        return false
    }

    override fun validateService(phoneNumber: String): Boolean {
        return true
    }

    override fun destroy() {
        // nop
    }

    protected abstract fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean

    companion object {

        @JvmStatic
        fun checkEnabled(billingConfig: AbsBillingConfig, ctx: Context): Boolean {
            // A disabled config returns before any user or region lookup.
            if (!billingConfig.enabled) {
                return false
            }
            val userComponent = Components.getUserStorageComponent()
            val currentUser = userComponent!!.currentUser
            val userRegion = currentUser.regionId
            var userCountry = currentUser.country

            // When the country is unknown, the first parent of the user's region stands in as the
            // country. An unknown region rejects the config only once the region list is fully
            // downloaded; otherwise the country stays null and checking continues.
            if (userCountry == null && userRegion != null) {
                val regionsComponent = Components.getRegionsComponent()
                if (regionsComponent.getRegion(userRegion) != null) {
                    val parent = regionsComponent.getRegion(userRegion)
                    val parents = parent!!.parents
                    if (parents != null && parents.isNotEmpty()) {
                        userCountry = parents[0]
                    }
                } else if (regionsComponent.isRegionsFullyDownloaded()) {
                    return false
                }
            }

            // For example, with enabledRegions empty and the user's country in disabledRegions,
            // the result is false. With enabledRegions non-empty, the region or the country must
            // appear in it.
            if (billingConfig.enabledRegions.isEmpty()) {
                if (billingConfig.disabledRegions.contains(userRegion) || billingConfig.disabledRegions.contains(userCountry)) {
                    return false
                }
            } else {
                if (!billingConfig.enabledRegions.contains(userRegion) && !billingConfig.enabledRegions.contains(userCountry)) {
                    return false
                }
            }

            // With no telephony manager, the operator check is skipped and the config is accepted.
            val tmgr = PermissionsManager.getTelephoneManager(ctx)
                    ?: return true

            // check operator
            val operatorCode = tmgr.networkOperator

            // The operator code is matched the same way as regions: an allowlist when
            // enabledOperators is non-empty, else a blocklist.
            if (billingConfig.enabledOperators.isEmpty()) {
                if (billingConfig.disabledOperators.contains(operatorCode)) {
                    return false
                }
            } else {
                if (!billingConfig.enabledOperators.contains(operatorCode)) {
                    return false
                }
            }

            return true
        }
    }
}
