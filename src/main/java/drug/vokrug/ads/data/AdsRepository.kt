/*
 * Keeps the newest format mask from AdsServerDataSource and hands it to anyone who subscribes.
 */
package drug.vokrug.ads.data

import drug.vokrug.ads.domain.IAdsRepository
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AdsRepository @Inject constructor(
    serverDataSource: AdsServerDataSource
    ) : IAdsRepository, IDestroyable {

    /**
     * Replays the latest mask to each new subscriber, and holds nothing until the server sends
     * one.
     */
    private val formatMaskProcessor = BehaviorProcessor.create<Long>()
    /**
     * The subscription starts at construction and runs until destroy; an error goes to
     * handleThrowable and ends the subscription, so the mask stops updating.
     */
    private val serverFormatUpdate = serverDataSource.formatMaskInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ formatMaskProcessor.onNext(it) }, { handleThrowable(it) })

    override fun destroy() {
        serverFormatUpdate.dispose()
    }

    override fun maskFormat(): BehaviorProcessor<Long> {
        return formatMaskProcessor
    }

}
