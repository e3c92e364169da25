/*
 * Pairs a recovery request result with an optional result code and password, both null by default.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.PassRecoveryResult

data class PassRecoveryAnswer(
    val result: RequestResult,
    val code: PassRecoveryResult? = null,
    val pass: String? = null
)
