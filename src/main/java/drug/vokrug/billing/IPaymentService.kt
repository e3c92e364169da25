/*
 * Describes one payment method: name and title, service and wallet purchases, subscription
 * executors keyed by string, availability checks by currency id and PaidService, phone-number
 * validation with its descriptions, and a destroy hook.
 */
package drug.vokrug.billing

/**
 * Интерфейс который должны имлеменитировать все способы оплаты.
 */
interface IPaymentService {

    public val name: String
    public val servicePurchases: List<ServicePurchase>

    public fun isWalletPurchasesAvailable(dvCurrencyId: Long): Boolean

    /**
     * Both purchase queries accept a null PaidService together with a currency id.
     */
    public fun isPurchasesAvailable(paidService: PaidService?, dvCurrencyId: Long): Boolean

    public fun getPossiblePurchases(paidService: PaidService?, dvCurrencyId: Long): List<ServicePurchase>

    public val walletPurchases: List<WalletPurchase>

    public val serviceSubscriptions: Map<String, IPaidSubscriptionExecutor>

    public fun isAvailable(forAnswer: Boolean?): Boolean

    public val isSubscriptionsEnabled: Boolean

    public val title: String

    public fun destroy()

    public fun validateService(phoneNumber: String): Boolean

    public fun isValidated(): Boolean

    public val validateDescr: CharSequence

    public val validateDataDescr: CharSequence
}
