/*
 * Intent to show the billing showcase for a purchase service and currency, with an optional paid
 * service and image id.
 */
package com.lannetia.billing.presentation

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import drug.vokrug.billing.PaidService

data class BillingShowCaseIntent(
    val billingService: InAppPurchaseService,
    val internalCurrency: InternalCurrency,
    val paidService: PaidService?,
    val imageId: Long?
) : BillingServiceIntent()
