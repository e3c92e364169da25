/*
 * Carries the same four values as BillingShowCaseIntent, which the view model copies field by
 * field into this action.
 */
package com.lannetia.billing.presentation

import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import drug.vokrug.billing.PaidService

data class BillingServiceLoadAction(
    val billingService: InAppPurchaseService,
    val internalCurrency: InternalCurrency,
    val paidService: PaidService?,
    val imageId: Long?
) : BillingServiceAction()
