/*
 * Coordinates SMS code retrieval. retrieve starts the retriever on an IO thread, and newSms parses
 * an incoming text and emits any code found on the pass flow. timeout and destroy dispose the
 * pending start, and destroy also completes the flow, so subscribers receive no later codes.
 */
package drug.vokrug.sms.retriever.domain

import android.content.Context
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.runOnIo
import drug.vokrug.sms.domain.ISmsRetrieverUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class SmsRetrieverUseCases @Inject constructor(
        private val context: Context,
        private val smsPassParseUseCase: SmsPassParseUseCase
) : ISmsRetrieverUseCases, IDestroyable {

    private var retrieveDisposable: Disposable
    private val passProcessor: PublishProcessor<String> = PublishProcessor.create()

    init {
        // Starting out disposed lets the first retrieve call run.
        retrieveDisposable = Disposables.disposed()
    }

    override fun getPassFlow(): Flowable<String> {
        return passProcessor
    }

    override fun retrieve() {
        // Calls made while a start is still pending are ignored.
        if (retrieveDisposable.isDisposed) {
            retrieveDisposable = runOnIo { SmsRetrieverClient(context).start() } //todo migrate to google task api to handle error(no google play services, new algorithm).
        }
    }

    override fun newSms(smsText: String) {
        retrieveDisposable.dispose()
        val pass = smsPassParseUseCase.parse(smsText)
        // Texts without a six-digit code emit nothing.
        if (pass.isNotEmpty())
            passProcessor.onNext(pass)
    }

    override fun timeout() {
        retrieveDisposable.dispose()
    }

    override fun destroy() {
        retrieveDisposable.dispose()
        passProcessor.onComplete()
    }
}
