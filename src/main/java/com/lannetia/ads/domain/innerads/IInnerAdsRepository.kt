/*
 * Holds the inner ads: the use cases feed the results of requestAds and listenAdsChangesFlow into
 * storeAds, and getAds reads the kept list back, which may be null.
 */
package com.lannetia.ads.domain.innerads

import drug.vokrug.ad.InnerAdvertising
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IInnerAdsRepository {
    fun getAdsFlow(): Flowable<List<InnerAdvertising>>

    fun getAds(): List<InnerAdvertising>?

    fun requestAds(): Maybe<List<InnerAdvertising>>

    fun listenAdsChangesFlow(): Flowable<List<InnerAdvertising>>

    fun storeAds(ads: List<InnerAdvertising>)
}
