package drug.vokrug.utils.payments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.stats.Statistics
import io.reactivex.Maybe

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

    /**
     * A paid service: [text] under the caption [captionKey] asks to confirm, and "yes" pays [cost]
     * coins for the service [serviceCode] through [executePaidAction]. The payments package's
     * executor runs its action when paid from the wallet, and sends it with its creation time
     * (onCanceled) when the wallet screen paid for it, so that the server matches it to that payment.
     */
    @JvmStatic
    fun startPaidServicePurchaseWithId(context: Context, fragment: Fragment?, serviceCode: String, text: CharSequence,
                                       captionKey: String, action: Statistics.PaymentActions,
                                       executor: drug.vokrug.utils.payments.IPurchaseExecutor, cost: Long) =
        startPaidServicePurchaseWithId(context, fragment, serviceCode, text, captionKey, action, paidExecutor(executor), cost)

    /** The same with a drug.vokrug.billing executor. */
    @JvmStatic
    fun startPaidServicePurchaseWithId(context: Context, fragment: Fragment?, serviceCode: String, text: CharSequence,
                                       captionKey: String, action: Statistics.PaymentActions,
                                       paidExecutor: IPurchaseExecutor, cost: Long) {
        AlertDialog.Builder(context).setTitle(L10n.localize(captionKey)).setMessage(text)
            .setPositiveButton(L10n.localize("yes")) { _, _ ->
                executePaidAction(context, PaidService(serviceCode, cost.toInt()), action, paidExecutor, null,
                    false, false, action.name)
            }
            .setNegativeButton(L10n.localize("no"), null)
            .show()
    }

    /**
     * [startPaidServicePurchaseWithId] at the cost the server set for [serviceCode]; nothing when it
     * sells no such service.
     */
    @JvmStatic
    fun startPaidServicePurchase(context: Context, fragment: Fragment?, serviceCode: String, text: CharSequence,
                                 captionKey: String, action: Statistics.PaymentActions,
                                 executor: drug.vokrug.utils.payments.IPurchaseExecutor) {
        val service = Components.getBilling().getPaidService(serviceCode) ?: return
        startPaidServicePurchaseWithId(context, fragment, serviceCode, text, captionKey, action, executor, service.cost.toLong())
    }

    /**
     * The purchase of [service] for [executor], paid through [executePaidAction] with no
     * confirmation. Returns Activity.RESULT_OK when the balance paid it at once, else 0 (the wallet
     * opened, or there is no such service).
     */
    @JvmStatic
    fun purchaseForService(context: Context, fragment: Fragment?, service: PaidService?, action: Statistics.PaymentActions,
                           executor: drug.vokrug.utils.payments.IPurchaseExecutor, imageId: Long?): Int {
        service ?: return 0
        val paid = enoughMoney(service)
        executePaidAction(context, service, action, paidExecutor(executor), imageId, false, false, action.name)
        return if (paid) Activity.RESULT_OK else 0
    }

    /**
     * The payments package's executor as a drug.vokrug.billing one: it runs its action when paid
     * from the balance, and sends it with its creation time (onCanceled) when the wallet screen paid
     * for it, so that the server matches it to that payment.
     */
    private fun paidExecutor(executor: drug.vokrug.utils.payments.IPurchaseExecutor) = object : IPurchaseExecutor() {
        override fun purchasedFromWallet(amountOfMoney: Int): Maybe<AnswerType> =
            Maybe.fromCallable { executor.execute(); AnswerType.SUCCESS }
        override fun purchased(): Maybe<AnswerType> =
            Maybe.fromCallable { executor.onCanceled(); AnswerType.SUCCESS }
    }
}
