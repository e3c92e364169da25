/*
 * Opens the billing flow for a PaidService from any Context; defaults let callers omit
 * freeChargeOnReject, checkLoginCount and preferredService.
 */
package drug.vokrug.billing

import android.content.Context

import drug.vokrug.currency.DvCurrency

interface IBillingStoreNavigator {

    fun showNewBilling(context: Context, service: PaidService, purchaseExecutor: IPurchaseExecutor?,
                       dvCurrency: DvCurrency?, imageId: Long?, source: String, freeChargeOnReject: Boolean = true,
                       checkLoginCount: Boolean = true, preferredService: String? = null)
}
