/*
 * Subscribes to a Maybe, logs and swallows any error, and removes its own subscription from the
 * composite once it ends or is disposed.
 */
package drug.vokrug.notifications.push.domain

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun <T: Any> Maybe<T>.subscribeWithLogError(
        composite: CompositeDisposable,
        crashConsumer: ICrashConsumer,
        consumer: (T) -> Unit
): Disposable {
    val cleaner = DisposableCleaner()
    val disposable = this
            .doOnError { crashConsumer.logThrowable(it) }
            .onErrorComplete()
            .doFinally { cleaner.clean(composite) }
            .subscribe { consumer(it) }

    // Set after subscribe returns; if the Maybe ends synchronously, doFinally has already run
    // while this was null.
    cleaner.disposable = disposable
    return disposable
}
