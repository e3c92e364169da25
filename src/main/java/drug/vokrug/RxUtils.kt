/*
 * Extension helpers for RxJava 2 that route every stream error to CrashCollector.logException
 * instead of leaving it unhandled, store subscriptions in a CompositeDisposable, and add two
 * custom operators built with lift. The composite-taking subscribeWithLogError variants create a
 * DisposableCleaner, pass the composite to its clean method from doFinally, and give it the
 * resulting Disposable once subscribe returns. The subscribeDefault variants do their work on
 * Schedulers.io() and deliver results on UIScheduler.uiThread().
 */
package drug.vokrug

import drug.vokrug.crash.CrashCollector
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableOperator
import io.reactivex.FlowableSubscriber
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.reactivestreams.Subscription

/**
 * JvmField exposes these as plain static fields to Java callers.
 */
@JvmField
val LOG_THROWABLE: Consumer<Throwable> = LogThrowableAction.INSTANCE
@JvmField
val IGNORE_THROWABLE: Consumer<Throwable> = IgnoreThrowableAction.INSTANCE

/**
 * Once added, disposing or clearing the composite also disposes this subscription.
 */
fun Disposable.storeToComposite(composite: CompositeDisposable) {
    composite.add(this)
}

/**
 * The extension above compiles to the same JVM signature, so this function needs a different
 * JvmName to avoid a declaration clash.
 */
@JvmName("storeToCompositeOf")
fun storeToComposite(disposable: Disposable, composite: CompositeDisposable) = disposable.storeToComposite(composite)

// Completes the stream right after the first element for which [condition] returns true.
fun <T> Flowable<T>.conditionalComplete(condition: (T) -> Boolean): Flowable<T> {
    // lift builds a new wrapper for each downstream subscriber, so the complete flag and s are
    // never shared between subscriptions.
    return this.lift(FlowableOperator<T, T> { downstream ->
        object : FlowableSubscriber<T> {

            // Once set, all later upstream signals are dropped, because downstream has already
            // received onComplete.
            private var complete = false
            private var s: Subscription? = null

            override fun onComplete() {
                if (complete) return
                downstream.onComplete()
            }

            override fun onSubscribe(s: Subscription) {
                // Downstream gets the upstream Subscription itself, so its requests go straight
                // upstream; s is kept only so upstream can be cancelled.
                downstream.onSubscribe(s)
                this.s = s
            }

            override fun onNext(t: T) {
                if (complete) return
                downstream.onNext(t)
                // The condition is checked after delivery, so the matching element is still
                // emitted. Example: with it > 2 and input 1, 2, 3, 4, the output is 1, 2, 3 and
                // then completion.
                complete = condition(t)
                if (complete) {
                    downstream.onComplete()
                    s?.cancel()
                }
            }

            override fun onError(t: Throwable) {
                if (complete) return
                downstream.onError(t)
            }
        }
    })
}

// Emits each element paired with false; on completion re-emits the last element paired with true.
fun <T> Flowable<T>.repeatLastElementBeforeComplete(): Flowable<Pair<T, Boolean>> {
    // Example: upstream a, b then completion yields (a,false), (b,false), (b,true), then
    // completion.
    return this.lift(FlowableOperator<Pair<T, Boolean>, T> { downstream ->
        object : FlowableSubscriber<T> {

            private var lastT: T? = null

            override fun onComplete() {
                @Suppress("UNCHECKED_CAST")
                downstream.onNext(Pair(lastT as T, true))
                downstream.onComplete()
            }

            override fun onSubscribe(s: Subscription) {
                downstream.onSubscribe(s)
            }

            override fun onNext(t: T) {
                lastT = t
                downstream.onNext(Pair(t, false))
            }

            // Errors pass straight through, and the last element is not repeated.
            override fun onError(t: Throwable) {
                downstream.onError(t)
            }
        }
    })
}

/**
 * The error is logged and then turned into completion, so the subscriber never sees onError and
 * any value is ignored.
 */
fun <T> Maybe<T>.subscribeWithLogError(): Disposable {
    return this
        .doOnError { handleThrowable(it) }
        .onErrorComplete()
        .subscribe()
}

fun <T> Maybe<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable {
    return this
        .doOnError { handleThrowable(it) }
        .onErrorComplete()
        .subscribe { consumer(it) }
}

/**
 * A Single has no empty outcome, so the error is sent to handleThrowable as the onError consumer.
 */
fun <T> Single<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable {
    return this.subscribe(
        { consumer(it) },
        { handleThrowable(it) }
    )
}

fun <T> Flowable<T>.subscribeWithLogError(consumer: (T) -> Unit): Disposable {
    return this.subscribe(
        { consumer(it) },
        { handleThrowable(it) }
    )
}

/**
 * Emitted values are discarded; only errors matter here.
 */
fun <T> Flowable<T>.subscribeWithLogError(): Disposable {
    return this.subscribe(
        { },
        { handleThrowable(it) }
    )
}

fun <T> Observable<T>.subscribeWithLogError(consumer: (T) -> Unit = {}): Disposable {
    return this.subscribe(
        { consumer(it) },
        { handleThrowable(it) }
    )
}

/**
 * A null element gives an empty Maybe rather than an error.
 */
fun <T> justOrEmptyMaybe(element: T?): Maybe<T> =
    if (element != null)
        Maybe.just(element)
    else
        Maybe.empty()

/**
 * doFinally runs after success, completion or disposal. The Disposable reaches the cleaner only
 * after subscribe returns.
 */
fun <T> Maybe<T>.subscribeWithLogError(composite: CompositeDisposable, consumer: (T) -> Unit): Disposable {
    val cleaner = DisposableCleaner()
    return this
        .doOnError { handleThrowable(it) }
        .onErrorComplete()
        .doFinally { cleaner.clean(composite) }
        .subscribe({ consumer(it) }, { CrashCollector.logException(it) })
        .also { cleaner.disposable = it }
}

fun <T> Single<T>.subscribeWithLogError(composite: CompositeDisposable, consumer: (T) -> Unit): Disposable {
    val cleaner = DisposableCleaner()
    return this
        .doFinally { cleaner.clean(composite) }
        .subscribe({ consumer(it) }, ::handleThrowable)
        .also { cleaner.disposable = it }
}

/**
 * doFinally sits above onErrorComplete, so it sees the upstream error directly. The predicate
 * returns true, so every error is logged and then treated as completion.
 */
fun Completable.subscribeWithLogError(composite: CompositeDisposable): Disposable {
    val cleaner = DisposableCleaner()
    return this
        .doFinally { cleaner.clean(composite) }
        .onErrorComplete {
            CrashCollector.logException(it)
            true
        }
        .subscribe({ }, { CrashCollector.logException(it) })
        .also { cleaner.disposable = it }
}

fun Completable.subscribeWithLogError(): Disposable =
    this.onErrorComplete {
        CrashCollector.logException(it)
        true
    }
        .subscribe({ }, { CrashCollector.logException(it) })


/**
 * This is the single place where the helpers in this file hand errors to CrashCollector.
 */
fun handleThrowable(th: Throwable) {
    CrashCollector.logException(th)
}

/**
 * Named differently on the JVM because its signature would clash with handleThrowable(Throwable).
 */
@JvmName("handleThrowableExtension")
fun Throwable.handleThrowable() = handleThrowable(this)

// Emits [o] first when the processor has no value yet.
fun <T : Any> BehaviorProcessor<T>.defaultWhileEmpty(o: T): Flowable<T> {
    // hasValue is checked each time a subscriber subscribes. If the processor already has a value,
    // the Maybe just completes and the processor replays that value; otherwise o is emitted first.
    return this.mergeWith(MaybeSource<T> { observer ->
        if (this.hasValue()) {
            observer.onComplete()
        } else {
            observer.onSuccess(o)
        }
    }
    )
}

/**
 * Skipping disposed emitters keeps the error from being sent to the global RxJavaPlugins error
 * handler.
 */
fun <T> SingleEmitter<T>.onErrorIfNotDisposed(it: Exception) {
    if (!this.isDisposed) onError(it)
}

/**
 * The action runs once, after the delay, on the given scheduler; by default that is seconds on
 * Schedulers.io().
 */
fun runAfterDelay(delay: Long, timeUnit: TimeUnit = TimeUnit.SECONDS, scheduler: Scheduler = Schedulers.io(), action: () -> Unit): Disposable {
    return Completable.timer(delay, timeUnit, scheduler).subscribe({ action() }, CrashCollector::logException)
}

/**
 * Exceptions thrown by block are logged through the Completable subscribeWithLogError.
 */
fun runOnIo(block: () -> Unit): Disposable {
    return Completable
        .fromAction { block() }
        .subscribeOn(Schedulers.io())
        .subscribeWithLogError()
}

fun runOnMainThread(block: () -> Unit): Disposable {
    return Completable
        .fromAction { block() }
        .subscribeOn(UIScheduler.uiThread())
        .subscribeWithLogError()

}

/**
 * Upstream errors are logged and upstream completion is ignored, so the processor never receives a
 * terminal event and stays open.
 */
fun <T> Flowable<T>.toBehaviourProcessor(proxySubscriptionHandler: CompositeDisposable, defaultProcessorValue: T? = null): BehaviorProcessor<T> {
    // A null default means the processor starts without a value, not with a null one.
    val processor = defaultProcessorValue?.let { BehaviorProcessor.createDefault<T>(it) }
        ?: BehaviorProcessor.create<T>()
    this.subscribe({ processor.onNext(it) }, { handleThrowable(it) })
        .storeToComposite(proxySubscriptionHandler)
    return processor
}

/**
 * Each element is delivered on the UI thread; errors are logged.
 */
fun <ValueType> Flowable<ValueType>.subscribeDefault(consumer: (ValueType) -> Unit = {}): Disposable {
    return subscribeOn(Schedulers.io())
        .observeOn(UIScheduler.uiThread())
        .subscribe({ consumer(it) }, { handleThrowable(it) })
}

fun <ValueType> Observable<ValueType>.subscribeDefault(consumer: (ValueType) -> Unit = {}): Disposable {
    return subscribeOn(Schedulers.io())
        .observeOn(UIScheduler.uiThread())
        .subscribe({ consumer(it) }, { handleThrowable(it) })
}

/**
 * Errors are logged after observeOn and then turned into completion, so the consumer sees only a
 * success.
 */
fun <ValueType> Maybe<ValueType>.subscribeDefault(consumer: (ValueType) -> Unit = {}): Disposable {
    return subscribeOn(Schedulers.io())
        .observeOn(UIScheduler.uiThread())
        .doOnError { handleThrowable(it) }
        .onErrorComplete()
        .subscribe { consumer(it) }
}

fun Completable.subscribeDefault(): Disposable =
    this.subscribeOn(Schedulers.io())
        .observeOn(UIScheduler.uiThread())
        .subscribeWithLogError()

/**
 * Only matching values pass, so every element emitted is the same constant.
 */
fun Flowable<Boolean>.filterIsTrue(): Flowable<Boolean> = filter { it }
fun Flowable<Boolean>.filterIsFalse(): Flowable<Boolean> = filter { !it }

fun Maybe<Boolean>.filterIsTrue(): Maybe<Boolean> = filter { it }
fun Maybe<Boolean>.filterIsFalse(): Maybe<Boolean> = filter { !it }

/**
 * Each element becomes Unit, for callers that only need to know that something was emitted.
 */
fun <T> Flowable<T>.toUnitFlow(): Flowable<Unit> = map { }
