/*
 * Fetches a push registration token as an RxJava Single that is subscribed on the io scheduler.
 * Only the FCM provider is handled. When the core services use cases report mobile services as
 * enabled, the code waits on the Firebase Messaging token task and wraps its result with the
 * GOOGLE provider. Otherwise the Single ends with an error.
 */
package com.lannetia.push.domain

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.services.MobileServiceProviders
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PushUseCasesImpl(
    private val context: Context,
    private val servicesUseCases: ICoreServiceUseCases
): IPushUseCases {

    private companion object {
        @Deprecated("")
        private const val LEGACY_FCM = "FCM"
        @Deprecated("")
        private const val HCM = "HCM"
    }

    override fun requestRegistrationToken(oldGCMToken: String, serviceProvider: PushServiceProvider): Single<RegistrationToken> {
        return Single.create<RegistrationToken> {emitter ->
            when (serviceProvider) {
                PushServiceProvider.FCM -> {
                    if (servicesUseCases.isMobileServicesEnabled()) {
                        Log.i("PUSH_SERVICE", "isGoogleMobileServicesEnabled")
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener {
                                if (it.isSuccessful) {
                                    RegistrationToken(it.result, MobileServiceProviders.GOOGLE).let(emitter::onSuccess)
                                } else {
                                    NullPointerException("token is empty").let(emitter::onError)
                                }
                            }
                    } else {
                        Log.i("PUSH_SERVICE", "GoogleMobileServices is not services on devices")
                        IllegalStateException("There is not services on devices").let(emitter::onError)
                    }
                }
                else -> {
                    Log.i("PUSH_SERVICE", "HuaweiMobileServices is not services on devices")
                    IllegalStateException("There is not services on devices").let(emitter::onError)
                }
            }
        }.subscribeOn(Schedulers.io())

    }
}
