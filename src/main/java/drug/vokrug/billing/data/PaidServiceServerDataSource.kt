/*
 * Loads the paid-service list from the server and publishes each outcome as a Result.
 * requestServices pushes a signal into requestProcessor. The pipeline built in init turns each
 * signal into a server request on an IO thread. It parses the reply into PaidService items and
 * emits success or failure on paidServiceProcessor, which getPaidServices exposes. destroy ends
 * the pipeline.
 */
package drug.vokrug.billing.data

import android.util.Log
import drug.vokrug.billing.PaidService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.Result

class PaidServiceServerDataSource @Inject constructor(val serverDataSource: IServerDataSource) : IPaidServiceServerDataSource, IDestroyable {

    companion object {
        /**
         * Passed as the request argument to serverDataSource.request.
         */
        private const val SMS_AND_PAID_SERVICES = 60
    }

    private val requestProcessor: BehaviorProcessor<Unit> = BehaviorProcessor.create()
    /**
     * A new subscriber receives the latest Result at once, so it never has to wait for another
     * request.
     */
    private val paidServiceProcessor: BehaviorProcessor<Result<List<PaidService>>> = BehaviorProcessor.create()
    private val requestDisposable: Disposable

    init {
        Log.i("TEST_PAID_SERV", "inited")
        val flowable = requestProcessor
                .subscribeOn(Schedulers.io())
                .flatMapMaybe { serverDataSource.request(SMS_AND_PAID_SERVICES).subscribeOn(Schedulers.io())
                        .doOnError { e -> paidServiceProcessor.onNext(Result.failure(e)) }.onErrorComplete() }
                .doOnError { paidServiceProcessor.onNext(Result.failure(it)) }
        // The subscription is made in the constructor, so signals sent before any caller
        // subscribes to getPaidServices still trigger loads. A failed request is published as a
        // failure and then completed empty, so the stream survives for later requests.
        requestDisposable = flowable
                .subscribe({
                    // Element 0 of the response must be an array of string rows. Any other shape
                    // is published as a failure.
                    paidServiceProcessor.onNext(runCatching {
                        val rawData = (it[0] as Array<Any>).map { r -> r as Array<String> }
                        getPaidServices(rawData)
                    })
                }, { handleThrowable(it) })
    }

    override fun getPaidServices(): Flowable<Result<List<PaidService>>> {
        return paidServiceProcessor
    }

    override fun requestServices() {
        requestProcessor.onNext(Unit)
    }

    private fun getPaidServices(rawData: List<Array<String>>): List<PaidService> {
        val services = mutableListOf<PaidService>()
        rawData.forEach {
            // Column 4 must parse as Int and column 7 must match a DvCurrency code. Otherwise
            // toInt, toLong or first throws, and runCatching publishes a failure for the whole
            // list.
            services.add(PaidService(
                it[0],
                it[4].toInt(),
                DvCurrency.values().first { c -> c.code == it[7].toLong() }))
        }
        return services
    }

    override fun destroy() {
        // After this, requestServices still accepts signals but nothing is loaded or published.
        requestDisposable.dispose()
    }

}
