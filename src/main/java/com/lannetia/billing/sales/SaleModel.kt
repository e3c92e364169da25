/*
 * A shared sentinel sale with zero finish date and counter, and no payment methods.
 */
package com.lannetia.billing.sales

val NO_SALE = Sale(
    id = "no_sale"
    ,appearanceId = "default"
    ,finishDate = 0L
    ,multiplier = 1L
    ,counter = 0L
    ,deeplink = ""
    ,paymentMethods = listOf()
)
