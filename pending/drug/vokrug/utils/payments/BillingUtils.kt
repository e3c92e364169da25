package drug.vokrug.utils.payments

import android.content.Context
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.stats.Statistics

/**
 * The ways into the wallet and the paid actions that screens outside billing use: the wallet
 * (BillingActivity) on its own or to pay for one service, and a paid action that is paid from the
 * balance when it covers the cost and through the wallet otherwise.
 */
object BillingUtils {

    @JvmStatic
    @JvmOverloads
    fun showWallet(activity: Context?, source: String, defaultCurrency: DvCurrency = DvCurrency.COIN_PURCHASED,
                   productToOpenTag: String? = null) {
        activity ?: return
        BillingActivity.start(activity, null, null, null, false, false, null, source, defaultCurrency, productToOpenTag)
    }

    /**
     * The wallet for [service] (null: the wallet alone), opened on the page named [page].
     */
    @JvmStatic
    fun showWallet(activity: Context?, service: PaidService?, source: String, defaultCurrency: DvCurrency, page: String?) {
        activity ?: return
        BillingActivity.start(activity, service, null, null, false, false, null, source, defaultCurrency, page)
    }

    @JvmStatic
    fun showNewBilling(context: Context, service: PaidService?, purchaseExecutor: IPurchaseExecutor?, imageId: Long?,
                       freeChargeOnReject: Boolean, checkLoginCount: Boolean, preferredService: String?,
                       source: String, dvCurrency: DvCurrency?, productToOpenTag: String?) {
        BillingActivity.start(context, service, purchaseExecutor, imageId, freeChargeOnReject, checkLoginCount,
            preferredService, source, dvCurrency, productToOpenTag)
    }

    @JvmStatic
    fun enoughMoney(paidService: PaidService): Boolean =
        Components.getBillingUseCases().hasEnoughMoney(paidService.cost, paidService.currency)

    /**
     * Registers [executor] and pays [paidService] from the balance when it covers the cost;
     * otherwise the wallet opens to buy what is missing, and the executor runs once it is paid.
     */
    @JvmStatic
    fun executePaidAction(context: Context, paidService: PaidService, action: Statistics.PaymentActions,
                          executor: IPurchaseExecutor, imageId: Long?, freeChargeOnReject: Boolean,
                          checkLoginCount: Boolean, source: String) {
        val billingUseCases = Components.getBillingUseCases()
        billingUseCases.addPurchaseExecutor(executor)
        if (enoughMoney(paidService)) {
            billingUseCases.purchasedFromWallet(executor.unique, paidService.cost)
                .subscribe({ Statistics.trackPaymentAction(action, Statistics.PaymentResult.fromWallet) }, ::handleThrowable)
        } else {
            showNewBilling(context, paidService, executor, imageId, freeChargeOnReject, checkLoginCount, null,
                source, paidService.currency, null)
        }
    }
}
