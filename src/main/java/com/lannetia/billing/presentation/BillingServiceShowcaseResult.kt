/*
 * Result subtype for the showcase, carrying no data of its own.
 */
package com.lannetia.billing.presentation

class BillingServiceShowcaseResult: BillingServiceResult(
)
