/*
 * Queues items from onNext in a lock-free queue and hands them in order to at most one observer at
 * a time. Every call that changes state ends in drain, and the wip counter lets one thread run it
 * while calls arriving meanwhile make it loop again. A second observer while one is attached gets
 * an IllegalStateException, and items a disposed observer did not take wait for the next
 * subscriber. When the subject is done and the queue is empty, the attached observer gets onError
 * or onComplete and is detached.
 */
package drug.vokrug

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.subjects.Subject

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * A work queue as a subject: items wait until an observer comes, one observer at a time, and
 * what a disposed observer did not take stays queued for the next one.
 */
class UnicastWorkSubjectCustom<T : Any> private constructor() : Subject<T>() {

    private val queue = ConcurrentLinkedQueue<T>()
    private val current = AtomicReference<Worker?>()
    /**
     * Counts pending drain requests: zero means no thread is draining.
     */
    private val wip = AtomicInteger()

    @Volatile
    private var done = false
    private var error: Throwable? = null

    companion object {
        @JvmStatic
        fun <T : Any> create(): UnicastWorkSubjectCustom<T> = UnicastWorkSubjectCustom()
    }

    override fun subscribeActual(observer: Observer<in T>) {
        val worker = Worker(observer)
        // Claims the single observer slot; it fails when another observer is still attached.
        if (!current.compareAndSet(null, worker)) {
            EmptyDisposable.error(IllegalStateException("Only one observer at a time"), observer)
            return
        }
        observer.onSubscribe(worker)
        // The observer may dispose inside onSubscribe, and then the slot is released without
        // delivering anything.
        if (worker.disposed) {
            current.compareAndSet(worker, null)
        } else {
            drain()
        }
    }

    override fun onSubscribe(d: Disposable) {
        if (done) d.dispose()
    }

    override fun onNext(t: T) {
        if (done) return
        queue.offer(t)
        drain()
    }

    override fun onError(e: Throwable) {
        if (done) return
        error = e
        done = true
        drain()
    }

    override fun onComplete() {
        if (done) return
        done = true
        drain()
    }

    override fun hasObservers() = current.get() != null

    override fun hasThrowable() = done && error != null

    override fun hasComplete() = done && error == null

    override fun getThrowable() = if (done) error else null

    private fun drain() {
        // Example: the first call moves wip from 0 to 1 and drains; a call during that moves it to
        // 2 and returns at once; the loop then subtracts 1, sees 1 left and runs again, and the
        // next subtraction reaches 0 and it returns.
        if (wip.getAndIncrement() != 0) return
        var missed = 1
        while (true) {
            val worker = current.get()
            if (worker != null && !worker.disposed) {
                // The disposed flag is checked before each poll, so once the observer disposes,
                // the remaining items stay queued.
                while (!worker.disposed) {
                    val item = queue.poll() ?: break
                    worker.downstream.onNext(item)
                }
                // The terminal signal waits until the queue is empty, so every queued item reaches
                // the observer first, and the slot is cleared before the signal.
                if (!worker.disposed && done && queue.isEmpty()) {
                    current.compareAndSet(worker, null)
                    val e = error
                    if (e != null) worker.downstream.onError(e) else worker.downstream.onComplete()
                }
            }
            missed = wip.addAndGet(-missed)
            if (missed == 0) return
        }
    }

    private inner class Worker(val downstream: Observer<in T>) : Disposable {
        @Volatile
        var disposed = false

        override fun dispose() {
            if (!disposed) {
                disposed = true
                // Frees the slot so another observer can subscribe; nothing queued is removed.
                current.compareAndSet(this, null)
            }
        }

        override fun isDisposed() = disposed
    }
}
