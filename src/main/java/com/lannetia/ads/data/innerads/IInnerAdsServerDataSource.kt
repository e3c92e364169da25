/*
 * Contract for fetching the inner ads list once as a Maybe and following later updates as a
 * Flowable.
 */
package com.lannetia.ads.data.innerads

import drug.vokrug.ad.InnerAdvertising
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IInnerAdsServerDataSource {

    fun request(): Maybe<List<InnerAdvertising>>

    fun listenFlow(): Flowable<List<InnerAdvertising>>
}
