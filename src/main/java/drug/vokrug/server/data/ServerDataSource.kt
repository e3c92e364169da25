/*
 * Turns server commands into Rx streams on top of a command queue and a client component. request
 * enqueues an executor each time it is subscribed, so subscribing twice sends the command twice;
 * the executor sends the command and maps the single reply, timeout or error onto the Maybe.
 * requestWithIgnoreResult and systemRequest send right away, while request, listen and
 * requestResource do nothing until subscribed. listen and requestResource bypass the queue: listen
 * registers on the client component, and requestResource calls its client directly. The only
 * shared mutable state is the composite that holds fire-and-forget observers.
 */
package drug.vokrug.server.data

import com.ralvilin.net.client.IClient
import com.ralvilin.net.client.ICommandListener
import com.ralvilin.net.client.IResourceListener
import com.ralvilin.net.client.IResponseListener

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.handleThrowable

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableMaybeObserver

import java.util.Arrays

import javax.inject.Inject

class ServerDataSource @Inject constructor(
    private val queue: CommandQueueComponent,
    private val clientComponent: ClientComponent
) : IServerDataSource {
    /**
     * Passed as the timeout argument of every sendCommand issued by request.
     */
    internal val timeout: Long = 60_000

    /**
     * Keeps observers started by requestWithIgnoreResult referenced while their request is in
     * flight; each one deletes itself when it terminates.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * anonymous reaches the queue only through the executor's isAnonymous.
     */
    override fun request(commandCode: Int, vararg params: Any?, anonymous: Boolean): Maybe<Array<Any>> {
        val maybe = Maybe.create<Array<Any>> {
            queue.add(object: CommandQueueComponent.IExecutor() {
                override fun isAnonymous() = anonymous
                override fun execute(client: IClient?): Boolean {
                    client?.sendCommand(commandCode.toLong(), params, object : IResponseListener {
                        override fun timeout() {
                            // RxJava 2 sends an onError that arrives after disposal to
                            // RxJavaPlugins.onError as undeliverable, so the check keeps late
                            // timeouts from surfacing there.
                            if (!it.isDisposed) {
                                it.onError(DgvgCommandTimeoutException(commandCode.toLong()))
                            }
                        }

                        // A null payload completes the Maybe empty instead of emitting a value.
                        override fun commandReceived(cid: Long?, data: Array<Any>?) {
                            if (data != null)
                                it.onSuccess(data)
                            else
                                it.onComplete()
                        }

                        override fun error(errorCode: Long) {
                            if (!it.isDisposed) {
                                it.onError(DgvgRemoteException(commandCode, errorCode))
                            }
                        }
                    }, timeout)  // TODO config?
                    return true
                }
            })
        }
        return maybe
    }

    override fun requestWithIgnoreResult(commandCode: Int, vararg params: Any?, anonymous: Boolean) {
        // The vararg array is copied and spread so request gets its own array. Errors are logged
        // by handleThrowable and turned into completion.
        request(commandCode, *Arrays.copyOf(params, params.size), anonymous = anonymous)
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribeWith(object : DisposableMaybeObserver<Array<Any>>() {
                // onStart runs on subscribe. delete removes the observer from the composite
                // without disposing it, so the finished request is simply released.
                override fun onStart() {
                    compositeDisposable.add(this)
                }

                override fun onSuccess(t: Array<Any>) {
                    compositeDisposable.delete(this)
                }

                override fun onComplete() {
                    compositeDisposable.delete(this)
                }

                override fun onError(e: Throwable) {
                    compositeDisposable.delete(this)
                }
            })
    }

    /**
     * Sent on IClient.SYSTEM_CID with no response listener, so nothing is reported back. The
     * executor is marked anonymous.
     */
    override fun systemRequest(data: Array<Any>) {
        queue.add(object: CommandQueueComponent.IExecutor() {
            override fun execute(client: IClient?): Boolean {
                client?.sendCommand(IClient.SYSTEM_CID, data)
                return true
            }

            override fun isAnonymous() = true
        })
    }

    /**
     * Each subscription registers another listener, removed when it is cancelled. BUFFER keeps every
     * push until the subscriber takes it, and a null payload arrives as an empty array.
     */
    override fun listen(commandCode: Int) : Flowable<Array<Any>> {
        val flowable = Flowable.create<Array<Any>>({
            val listener = object : ICommandListener {
                override fun timeout() = Unit // cant get push with timeout

                override fun commandReceived(cid: Long?, data: Array<Any>?) {
                    it.onNext(data ?: emptyArray())
                }
            }
            clientComponent.addCommandListener(commandCode.toLong(), listener)
            it.setCancellable { clientComponent.removeCommandListener(listener) }
        }, BackpressureStrategy.BUFFER)
        return flowable
    }

    /**
     * Each chunk is emitted as Triple(total, index, data). The stream completes right after the
     * chunk whose index equals total: with total 3, it stays open through indices below 3 and
     * completes once index 3 arrives. Errors carry -1 as the command code, because no command
     * number is involved.
     */
    override fun requestResource(type: String, id: String): Flowable<Triple<Long, Long, Any?>> {
        val flowable = Flowable.create<Triple<Long, Long, Any?>>(
                {
                    clientComponent
                            .client
                            .getResource(type, id, object : IResourceListener {
                                override fun timeout() {
                                    // The isCancelled checks stop callbacks that arrive after
                                    // cancellation from emitting into a cancelled emitter.
                                    if (!it.isCancelled) {
                                        it.onError(DgvgCommandTimeoutException(-1))
                                    }
                                }

                                override fun chunkReceived(total: Long, index: Long, data: Any?) {
                                    if (!it.isCancelled) {
                                        it.onNext(Triple(total, index, data))
                                        if (total == index) {
                                            it.onComplete()
                                        }
                                    }
                                }

                                override fun error(errorCode: Long) {
                                    if (!it.isCancelled) {
                                        it.onError(DgvgRemoteException(-1, errorCode))
                                    }
                                }
                            })
                }, BackpressureStrategy.BUFFER)
        return flowable
    }
}
