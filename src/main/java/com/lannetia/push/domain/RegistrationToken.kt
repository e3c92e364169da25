/*
 * Pairs a push token string with the mobile services provider it came from.
 */
package com.lannetia.push.domain

import com.lannetia.services.MobileServiceProviders

data class RegistrationToken (
    val token: String,
    val provider: MobileServiceProviders
)
