// Stand-in for the io.sellmair:disposer library, which the registry does not serve: only the members
// that the app calls. A Disposer disposes what is handed to it when its lifecycle event comes.
package io.sellmair.disposer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap

class Disposer internal constructor(private val lifecycle: Lifecycle, private val event: Lifecycle.Event) {
    private val disposables = CompositeDisposable()

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == event) disposables.clear() })
    }

    fun add(disposable: Disposable) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) disposable.dispose()
        else disposables.add(disposable)
    }
}

class LifecycleDisposers internal constructor(lifecycle: Lifecycle) {
    val onPause = Disposer(lifecycle, Lifecycle.Event.ON_PAUSE)
    val onStop = Disposer(lifecycle, Lifecycle.Event.ON_STOP)
    val onDestroy = Disposer(lifecycle, Lifecycle.Event.ON_DESTROY)
}

private val lifecycleDisposers = WeakHashMap<Lifecycle, LifecycleDisposers>()

val Lifecycle.disposers: LifecycleDisposers
    get() = lifecycleDisposers.getOrPut(this) { LifecycleDisposers(this) }
val LifecycleOwner.disposers: LifecycleDisposers get() = lifecycle.disposers

val Lifecycle.onPause: Disposer get() = disposers.onPause
val Lifecycle.onStop: Disposer get() = disposers.onStop
val Lifecycle.onDestroy: Disposer get() = disposers.onDestroy
val LifecycleOwner.onPause: Disposer get() = lifecycle.onPause
val LifecycleOwner.onStop: Disposer get() = lifecycle.onStop
val LifecycleOwner.onDestroy: Disposer get() = lifecycle.onDestroy

fun Disposable.disposeBy(disposer: Disposer) = disposer.add(this)
