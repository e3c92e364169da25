package drug.vokrug

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The lifecycle's state now and after each change; observed on the main thread.
 */
fun Lifecycle.stateAsFlowable(): Flowable<Lifecycle.State> =
    eventAsFlowable().map { currentState }.distinctUntilChanged()

/**
 * Every lifecycle event from now on, starting with the events that lead up to the current state.
 */
fun Lifecycle.eventAsFlowable(): Flowable<Lifecycle.Event> =
    Flowable.create<Lifecycle.Event>({ emitter ->
        val observer = LifecycleEventObserver { _, event -> emitter.onNext(event) }
        addObserver(observer)
        emitter.setCancellable { removeObserver(observer) }
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(UIScheduler.uiThread())
        .unsubscribeOn(UIScheduler.uiThread())
