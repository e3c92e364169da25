/*
 * Waits in the background for real (non-stub) images of a notification and publishes the
 * notification again with those images through onLoadFlow. Each call to updateWhenImagesAreLoaded
 * stores a LoadInfo for the notification id in loadInfoList. Any earlier entry for that id is
 * replaced by one whose index is one higher, so only the newest load for an id passes the filter
 * when its images arrive. Subscriptions are kept in compositeDisposable, and each one removes
 * itself there once it finishes.
 */
package drug.vokrug.notifications.push.domain

import android.graphics.Bitmap

import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicReference

class ImageLoadHandler(
    private val crashConsumer: ICrashConsumer
) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Hot source behind onLoadFlow; items emitted while nobody is subscribed are not replayed.
     */
    private val onLoadProcessor = PublishProcessor.create<NotificationDataWithImages>()
    /**
     * Holds one entry per notification id, replaced as a whole immutable list on each call.
     */
    private val loadInfoList = AtomicReference<List<LoadInfo>>(emptyList())

    val onLoadFlow: Flowable<NotificationDataWithImages> = onLoadProcessor

    /**
     * Data class equality compares both fields, so the filter in updateWhenImagesAreLoaded matches
     * only the exact load it was created for.
     */
    private data class LoadInfo(val notificationId: Int, val index: Int)

    fun updateWhenImagesAreLoaded(
        notificationDataWithImages: NotificationDataWithImageFlows,
        imageFlow: Flowable<NotificationImageState>?,
        bigImageFlow: Flowable<NotificationImageState>?,
        currentImage: Bitmap?, currentBigImage: Bitmap?
    ) {
        /**
         * With no flow to wait on, nothing is recorded and nothing is subscribed.
         */
        if (imageFlow != null || bigImageFlow != null) {
            val loadList = loadInfoList.get()
            val notificationId = notificationDataWithImages.notificationData.notificationId
            val loadInfoOld = loadList
                .firstOrNull { it.notificationId == notificationId }

            // The index starts at 0 and grows by one per call for the same id; e.g. the third call
            // for id 7 stores LoadInfo(7, 2), which makes LoadInfo(7, 1) stale.
            val loadInfo =
                LoadInfo(notificationId = notificationId, index = loadInfoOld?.index?.plus(1) ?: 0)

            // На каждое уведомление должен быть ровно один лоадер(последнего лоадера). Те, которые пока грузятся, но не последние в очереди на разрушение
            loadInfoList.set(
                if (loadInfoOld != null) {
                    loadList
                        .minus(loadInfoOld)
                        .plus(loadInfo)
                } else {
                    loadList
                        .plus(loadInfo)
                }
            )

            // Ждём первое изображение, которое не заглушка, иначе берём текущее
            val imageMaybe =
                imageFlow?.filter { !it.isStub }?.firstElement() ?: Maybe.just(
                    NotificationImageState(
                        currentImage,
                        false
                    )
                )
            // A missing flow becomes the current bitmap wrapped as a non-stub state, so zip still
            // gets two values; a flow that completes with only stubs makes firstElement empty, and
            // zip then completes without emitting.
            val bigImageMaybe =
                bigImageFlow?.filter { !it.isStub }?.firstElement() ?: Maybe.just(
                    NotificationImageState(
                        currentBigImage,
                        false
                    )
                )

            // The cleaner receives the subscription only after subscribe returns. doFinally removes
            // that subscription from the composite once loading ends; one that already ended is
            // removed right after it is stored.
            val cleaner = DisposableCleaner()
            // Errors are logged and turned into plain completion, so a failed load simply produces
            // no update.
            Maybe.zip(
                imageMaybe,
                bigImageMaybe,
                BiFunction { imageState: NotificationImageState, bigImageState: NotificationImageState ->
                    imageState to bigImageState
                }
            )
                .subscribeOn(Schedulers.io())
                .filter { loadInfoList.get().find { i -> i == loadInfo } != null }
                .doOnError { crashConsumer.logThrowable(it) }
                .onErrorComplete()
                .doFinally { cleaner.clean(compositeDisposable) }
                .subscribe { (imageState, bigImageState) ->
                    // Если оба изображения - заглушки, то и обновления никакого не будет
                    if (imageState.image != null || bigImageState.image != null) {
                        val updatedNotificationData =
                            NotificationDataWithImages(
                                notificationData = notificationDataWithImages.notificationData,
                                images = imageState to bigImageState
                            )
                        onLoadProcessor.onNext(updatedNotificationData)
                    }
                }
                .also { cleaner.disposable = it }
                .also {
                    it.storeToComposite(compositeDisposable)
                    if (it.isDisposed) compositeDisposable.delete(it)
                }
        }
    }
}
