/*
 * Token check answer: request status, optional result code and pass, both null by default.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.VerificationCheckTokenResult

data class VerificationCheckTokenAnswer(
    val result: RequestResult,
    val code: VerificationCheckTokenResult? = null,
    val pass: String? = null
)
