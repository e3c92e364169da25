/*
 * Holds the support user id and a support hash secret. On construction it subscribes to the server
 * stream of ids and pushes each id into a behavior processor, so late subscribers still get the
 * latest id. destroy stops the server subscription.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class SupportRepositoryImpl @Inject constructor(serverDataSource: ISupportServerDataSource) : ISupportRepository, IDestroyable {

    private val supportUserIdProcessor = BehaviorProcessor.create<Long>()
    private val supportUserIdDisposable = serverDataSource.getSupportUserId().subscribe(
            { supportUserIdProcessor.onNext(it) },
            { handleThrowable(it) }
    )
    private var supportHashSecret: String = ""

    override fun getSupportUserIdProcessor(): BehaviorProcessor<Long> = supportUserIdProcessor

    override fun destroy() {
        supportUserIdDisposable.dispose()
        // Completing the processor ends the stream for every current and later subscriber.
        supportUserIdProcessor.onComplete()
    }

    override fun setHashSecret(secret: String) {
        supportHashSecret = secret
    }

    override fun getHashSecret() = supportHashSecret
}
