/*
 * Implements the billing store navigator by passing its arguments straight to
 * BillingUtils.showNewBilling.
 */
package drug.vokrug.billing.navigator

import android.content.Context
import drug.vokrug.billing.IBillingStoreNavigator
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.utils.payments.BillingUtils
import javax.inject.Inject

class BillingStoreNavigatorImpl @Inject constructor(

) : IBillingStoreNavigator {
    override fun showNewBilling(
        context: Context,
        service: PaidService,
        purchaseExecutor: IPurchaseExecutor?,
        dvCurrency: DvCurrency?,
        imageId: Long?,
        source: String,
        freeChargeOnReject: Boolean,
        checkLoginCount: Boolean,
        preferredService: String?
    ) {
        // BillingUtils takes the arguments in a different order, with source and dvCurrency after
        // preferredService. The final argument is always passed as null.
        BillingUtils.showNewBilling(
            context,
            service,
            purchaseExecutor,
            imageId,
            freeChargeOnReject,
            checkLoginCount,
            preferredService,
            source,
            dvCurrency,
            null
        )
    }
}
