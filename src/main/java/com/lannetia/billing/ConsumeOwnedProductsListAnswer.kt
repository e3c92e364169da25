/*
 * Reply to consuming owned products: the status, a VIP status value and a balance.
 */
package com.lannetia.billing

import drug.vokrug.billing.Balance

data class ConsumeOwnedProductsListAnswer(
        val status: ConsumeCommandResult,
        val vipStatus: Long,
        val balance: Balance
)
