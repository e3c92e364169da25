/*
 * download turns the callback-based getResource call into a Flowable that emits SUCCESS once the
 * last chunk arrives. Timeouts and server error codes become errors, which call onFailedTry and
 * trigger a new request. firstElement keeps the success, and once the retries are used up the
 * error is replaced by ERROR.
 */
package drug.vokrug.image.data

import javax.inject.Inject
import com.ralvilin.net.client.IResourceListener
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.RequestResult
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.server.data.ClientComponent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Downloads an image over the resource channel (the reference's type and id): each chunk goes to
 * onChunk with its byte offset, and each failed try calls onFailedTry before the next one.
 */
class ImageServerDataSource @Inject constructor(private val clientComponent: ClientComponent) {

    fun download(ref: ImageReference, retryCount: Int,
                 onChunk: (totalLength: Long, offset: Long, chunk: ByteArray) -> Unit,
                 onFailedTry: () -> Unit): Maybe<RequestResult> {
        // doOnError runs before retry, so onFailedTry fires on every failed try, the last one
        // included. With retryCount 2 there are up to three requests and up to three onFailedTry
        // calls. Each retry resubscribes and so starts a new getResource call.
        return Flowable.create<RequestResult>({ emitter ->
            var offset = 0L
            clientComponent.client.getResource(ref.type, ref.id.toString(), object : IResourceListener {
                override fun timeout() {
                    // Checks for cancellation first, so nothing is signalled after the subscriber
                    // has gone.
                    if (!emitter.isCancelled) emitter.onError(DgvgCommandTimeoutException(-1))
                }

                override fun chunkReceived(total: Long, index: Long, data: Any?) {
                    if (emitter.isCancelled) return
                    // The callback data must be a ByteArray, or the cast throws.
                    val chunk = data as ByteArray
                    // The offset passed is the byte count before this chunk. For example, chunks
                    // of 100 and 50 bytes are reported at offsets 0 and 100.
                    onChunk(total, offset, chunk)
                    offset += chunk.size
                    // Success is signalled only on the chunk whose index equals total.
                    if (index == total) {
                        emitter.onNext(RequestResult.SUCCESS)
                        emitter.onComplete()
                    }
                }

                override fun error(errorCode: Long) {
                    if (!emitter.isCancelled) emitter.onError(DgvgRemoteException(-1, errorCode))
                }
            })
        }, BackpressureStrategy.BUFFER)
            .doOnError { onFailedTry() }
            .retry(retryCount.toLong())
            .firstElement()
            .onErrorReturnItem(RequestResult.ERROR)
    }
}
