/*
 * Declares one operation: asynchronously obtaining a push registration token from a chosen
 * provider.
 */
package com.lannetia.push.domain

import io.reactivex.Single

interface IPushUseCases {
    fun requestRegistrationToken(oldGCMToken: String, serviceProvider: PushServiceProvider): Single<RegistrationToken>
}
