package drug.vokrug

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * A background loop of the user session: start subscribes the loop, stop and destroy dispose it.
 * Starting twice keeps the running loop.
 */
abstract class ReactorService : IReactorService {

    private var loop: Disposable = Disposables.disposed()

    abstract fun getServiceLoopDisposable(): Disposable

    @Synchronized
    override fun start() {
        if (loop.isDisposed) {
            loop = getServiceLoopDisposable()
        }
    }

    @Synchronized
    override fun stop() {
        loop.dispose()
    }

    fun destroy() {
        stop()
    }
}
