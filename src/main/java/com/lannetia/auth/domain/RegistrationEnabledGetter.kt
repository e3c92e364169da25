/*
 * Reads the registration-enabled flag from an authorization config.
 */
package com.lannetia.auth.domain

import com.lannetia.auth.data.AuthorizationConfig

internal object RegistrationEnabledGetter {

    fun get(config: AuthorizationConfig): Boolean = config.registrationEnabled
}
