/*
 * Pairs a verification request result with an optional result code and incoming-call prefix, both
 * null by default.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode

data class InitPhoneVerificationAnswer(
    val result: RequestResult,
    val code: InitPhoneVerificationResultCode? = null,
    val incomingCallPrefix: String? = null
)
