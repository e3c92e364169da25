/*
 * Request outcome paired with an optional phone-change result code, which is null by default.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.ApplyPhoneChangeResult

data class ApplyPhoneChangeAnswer(val result: RequestResult, val code: ApplyPhoneChangeResult? = null)
