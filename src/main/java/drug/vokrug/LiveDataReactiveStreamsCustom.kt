package drug.vokrug

import androidx.lifecycle.LiveData

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import org.reactivestreams.Publisher

import io.reactivex.Flowable

/**
 * Like LiveDataReactiveStreams.fromPublisher: the publisher is subscribed while the live data has
 * active observers. An error of the publisher is handed to handleThrowable instead of crashing
 * the main thread, and the last value stays.
 */
object LiveDataReactiveStreamsCustom {

    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
        private var subscription: Disposable = Disposables.disposed()

        override fun onActive() {
            subscription = Flowable.fromPublisher(publisher).subscribe(::postValue, ::handleThrowable)
        }

        override fun onInactive() {
            subscription.dispose()
        }
    }
}
