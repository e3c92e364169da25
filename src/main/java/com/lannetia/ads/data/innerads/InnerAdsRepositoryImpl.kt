/*
 * Caches the latest inner ads list in memory and passes fetch and listen calls straight to the
 * server source. Nothing is stored automatically: a caller must hand results to storeAds before
 * getAds or getAdsFlow can see them.
 */
package com.lannetia.ads.data.innerads

import com.lannetia.ads.domain.innerads.IInnerAdsRepository
import drug.vokrug.ad.InnerAdvertising
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class InnerAdsRepositoryImpl @Inject constructor(
    private val serverDataSource: IInnerAdsServerDataSource
) : IInnerAdsRepository, IDestroyable {

    /**
     * A BehaviorProcessor replays the last stored list to each new subscriber.
     */
    private val adsProcessor = BehaviorProcessor.create<List<InnerAdvertising>>()

    override fun getAdsFlow(): Flowable<List<InnerAdvertising>> {
        return adsProcessor
    }

    override fun getAds(): List<InnerAdvertising>? {
        // Null until storeAds has run at least once.
        return adsProcessor.value
    }

    override fun requestAds(): Maybe<List<InnerAdvertising>> {
        return serverDataSource.request()
    }

    override fun listenAdsChangesFlow(): Flowable<List<InnerAdvertising>> {
        return serverDataSource.listenFlow()
    }

    override fun storeAds(ads: List<InnerAdvertising>) {
        adsProcessor.onNext(ads)
    }

    override fun destroy() {
        // Ends every getAdsFlow subscription; later storeAds calls are not delivered, and getAds
        // then returns null.
        adsProcessor.onComplete()
    }
}
