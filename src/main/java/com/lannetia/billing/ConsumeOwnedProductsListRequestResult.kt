/*
 * Request outcome, SUCCESS by default, plus an answer that defaults to null.
 */
package com.lannetia.billing

import drug.vokrug.RequestResult

data class ConsumeOwnedProductsListRequestResult(
        val requestResult: RequestResult = RequestResult.SUCCESS,
        val answer: ConsumeOwnedProductsListAnswer? = null
)
