/*
 * Holds an ImageState processor and an optional Disposable, which default to a new processor and
 * null.
 */
package drug.vokrug.image.data

import drug.vokrug.imageloader.domain.ImageState
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

internal data class RequestProcessor(
        val processor: PublishProcessor<ImageState> = PublishProcessor.create(),
        val disposable: Disposable? = null
)
