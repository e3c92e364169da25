/*
 * Status of a registration request plus an optional server code, null by default.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult

data class RegistrationAnswer(
    val result: RequestResult,
    val code: RegistrationCode? = null
)
