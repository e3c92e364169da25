/*
 * Pairs a phone-change request result with an optional result code, null unless supplied.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.RequestPhoneChangeResult

data class PhoneChangeAnswer(
    val result: RequestResult,
    val code: RequestPhoneChangeResult? = null
)
