/*
 * Reads the incoming-call PIN code length field from an authorization config.
 */
package com.lannetia.auth.domain

import com.lannetia.auth.data.AuthorizationConfig

internal object IncomingCallPinCodeLengthGetter {

    fun get(config: AuthorizationConfig): Int = config.incomingCallPinCodeLength
}
