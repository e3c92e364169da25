/*
 * Supplies an identifier: the Google advertising ID when Play services are usable, otherwise a
 * random UUID.
 */
package com.lannetia.core.domain

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class GoogleIdentificationServicesUseCases(
        private val context: Context,
        private val coreUseCases: ICoreServiceUseCases
) : IIdentificationUseCases {

    override fun getAdvertisingId(): Single<String> {
        // subscribeOn runs the map on an IO thread because the advertising ID lookup blocks and
        // must stay off the main thread. The UUID fallback is new on each subscription, so it is
        // not stable across calls. A failing lookup reaches the subscriber as an error.
        return Single.just(context)
                .subscribeOn(Schedulers.io())
                .map {
                    if (coreUseCases.isMobileServicesEnabled()) {
                        Log.e("HardwareInfo", "Google AdvertisingIdClient")
                        AdvertisingIdClient.getAdvertisingIdInfo(it).id
                    } else {
                        Log.e("HardwareInfo", "No AdvertisingIdClient")
                        UUID.randomUUID().toString()
                    }
                }
    }
}
