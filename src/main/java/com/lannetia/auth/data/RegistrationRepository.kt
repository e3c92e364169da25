/*
 * Forwards registration requests to AuthServerDataSource.register and returns its Maybe as is,
 * with no caching or mapping.
 */
package com.lannetia.auth.data

import com.lannetia.auth.domain.RegistrationRequestData
import io.reactivex.Maybe
import javax.inject.Inject

class RegistrationRepository @Inject constructor(
    private val serverDataSource: AuthServerDataSource
) {

    fun requestRegistration(data: RegistrationRequestData): Maybe<RegistrationAnswer> {
        return serverDataSource.register(data)
    }

}
