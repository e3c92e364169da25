/*
 * Resolves an image for a reference and transformation into a stream of ImageState values. Lookups
 * go through the fast cache, then the slow cache, then alternatives and finally the server, and
 * any image found is transformed and written back to the caches. Concurrent requests for the same
 * Task share one RequestProcessor kept in requestsMap, and ADD/REMOVE events go through
 * internalTaskProcessor so that loads start and cancel on the injected scheduler. Ids that fail on
 * the server are kept in deadIds and answered with ERROR at once afterwards.
 * setAlternativeImagesPolicy must be called before the first load, because every load reads
 * alternativePolicy.
 */
package drug.vokrug.image.data

import android.graphics.Bitmap
import android.net.Uri

import drug.vokrug.DgvgRemoteException
import drug.vokrug.RequestResult
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable
import drug.vokrug.image.domain.IImageRepository
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import drug.vokrug.imageloader.domain.AlternativeImagesPolicy
import drug.vokrug.imageloader.domain.CachePolicy
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.MultipleImagesReference
import drug.vokrug.imageloader.domain.Transformation

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import javax.inject.Inject

class ImageRepository @Inject constructor(
        private val imageServerDataSource: QueueImageServerDataSource,
        private val imageFastCacheDataSource: ImageFastCacheDataSource,
        private val imageSlowCacheDataSource: ImageSlowCacheDataSource,
        private val galleryDataSource: ImageGalleryDataSource,
        schedulerDataSource: RxSchedulersImageDataSource
) : IImageRepository {
    /**
     * Set only through setAlternativeImagesPolicy; reading it before that throws
     * UninitializedPropertyAccessException, and each load that reaches getImageFromCache reads it.
     */
    private lateinit var alternativePolicy: AlternativeImagesPolicy
    private val scheduler: Scheduler = schedulerDataSource.scheduler

    /**
     * Synchronized because ids are added from io-thread error handlers and read by getImage on
     * caller threads.
     */
    private val deadIds: MutableSet<Long> = Collections.synchronizedSet(mutableSetOf<Long>())

    private val internalTaskProcessor = PublishProcessor.create<TaskState>()
    /**
     * Holds at most one in-flight RequestProcessor per Task; entries are added and removed on the
     * scheduler thread, and getImageStateFlow reads it from the caller thread.
     */
    private val requestsMap: MutableMap<Task, RequestProcessor> = HashMap()

    /**
     * Buffers events so that no ADD or REMOVE is dropped under backpressure, and handles them one
     * at a time on the scheduler.
     */
    private val taskProcessorDisposable: Disposable = internalTaskProcessor
            .onBackpressureBuffer()
            .observeOn(scheduler)
            .subscribe({
                when (it.state) {
                    TaskState.State.ADD -> getImageFromCache(it.task, it.lowPriority, it.requestProcessor)
                    TaskState.State.REMOVE -> {
                        requestsMap.remove(it.task)
                        // The server request is cancelled when any single subscriber cancels, even
                        // if other subscribers still share the same processor.
                        imageServerDataSource.cancel(it.task.ref)
                    }
                }
            }, ::handleThrowable)

    override fun getImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean): Flowable<ImageState> {
        val task = Task(ref, transformation)
        // Id 0 and known dead ids skip all lookups and give one ERROR state.
        if (deadIds.contains(ref.id) || ref.id == 0L) {
            return Flowable.just(ImageState(ref, transformation, ImageState.State.ERROR, null, false))
        }
        // A synchronous fast-cache hit is returned as a single COMPLETE state flagged as coming
        // from the fast cache, with no task queued.
        imageFastCacheDataSource.plainGet(task)?.image?.let {
            return Flowable.just(ImageState(ref, transformation, ImageState.State.COMPLETE, it, true))
        }
        return getImageStateFlow(task, lowPriority)
    }

    override fun isIdDead(id: Long) = deadIds.contains(id)

    override fun getImageUri(ref: ImageReference, transformation: Transformation): Uri {
        val task = Task(ref, transformation)
        return imageSlowCacheDataSource.getUri(task)
    }

    private fun isAlternativeImage(original: Task, taskResult: TaskResult): Boolean {
        return original.ref != taskResult.task.ref
    }

    private fun getImageStateFlow(task: Task, lowPriority: Boolean): Flowable<ImageState> {
        // Joins a running request for an equal Task; a processor that has already completed is
        // replaced, so a finished request is never reused.
        val requestProcessor = requestsMap[task]?.takeUnless { it.processor.hasComplete() } ?: RequestProcessor()
        return requestProcessor.processor
                .doOnSubscribe { internalTaskProcessor.onNext(TaskState(TaskState.State.ADD, task, lowPriority, requestProcessor)) }
                .doOnCancel { internalTaskProcessor.onNext(TaskState(TaskState.State.REMOVE, task, lowPriority)) }
    }

    private fun getImageFromCache(task: Task, lowPriority: Boolean, requestProcessor: RequestProcessor?) {
        if (requestProcessor == null) {
            return
        }
        // A non-null disposable means this processor's load has already started, so a second
        // subscriber only listens to the shared processor.
        if (requestProcessor.disposable != null) {
            return
        }

        val noTransformTask = Task(task.ref, Transformation.NONE)
        // Lookup order: fast cache, raw fast cache, slow cache, raw slow cache, alternatives, then server
        val disposable = Maybe.just(task)
                .observeOn(Schedulers.io())
                .flatMap(imageFastCacheDataSource::get)
                .filter { it.image != null }
                .switchIfEmptyToFastCache(noTransformTask, task)
                .switchIfEmptyToSlowCache(task)
                .switchIfEmptyToSlowCache(noTransformTask, task)
                .switchIfEmptyToAlternativePolicy(task)
                .switchIfEmpty(Maybe.just(TaskResult(task, null, false)))
                .switchToServerIfNeed(task, lowPriority)
                .map {
                    // Example: an alternative image found in the slow cache maps to PROCESSING,
                    // which does not end takeUntil, so the server result that follows still
                    // becomes COMPLETE or ERROR.
                    val state = when {
                        it.image == null -> ImageState.State.ERROR
                        isAlternativeImage(task, it) -> ImageState.State.PROCESSING
                        else -> ImageState.State.COMPLETE
                    }
                    ImageState(task.ref, task.transformation, state, it.image, it.fromFastCache)
                }
                .startWith(ImageState(task.ref, task.transformation, ImageState.State.PROCESSING, null))
                .doOnError { CrashCollector.logException(it)
                    // A remote error marks the id dead, so later getImage calls for it return
                    // ERROR without trying the caches or the server.
                    if (it is DgvgRemoteException) {
                        deadIds.add(task.ref.id)
                    }
                }
                .onErrorResumeNext(Flowable.just(ImageState(task.ref, task.transformation, ImageState.State.ERROR, null)))
                .takeUntil { it.state == ImageState.State.COMPLETE || it.state == ImageState.State.ERROR }
                .doOnNext {
                    requestProcessor.processor.onNext(it)
                    if (it.state == ImageState.State.COMPLETE || it.state == ImageState.State.ERROR) {
                        // Completing the shared processor ends every joined subscriber and makes
                        // the next getImageStateFlow call create a fresh processor.
                        requestProcessor.processor.onComplete()
                    }
                }
                .observeOn(scheduler)
                .doOnError {
                    requestsMap.remove(task)
                    requestProcessor.processor.onComplete()
                }
                .doOnComplete {
                    requestsMap.remove(task)
                }
                .subscribe({}, ::handleThrowable)

        // Stores a copy that carries the disposable, which marks the load as started for later ADD
        // events on the same Task.
        requestsMap[task] = requestProcessor.copy(disposable = disposable)
    }

    override fun setCachePolicy(cachePolicy: CachePolicy) {
        // Clears slow-cache entries according to the given policy; the fast cache is untouched.
        imageSlowCacheDataSource.clear(cachePolicy)
    }

    override fun setAlternativeImagesPolicy(policy: AlternativeImagesPolicy) {
        alternativePolicy = policy
    }

    override fun clearCaches() {
        imageFastCacheDataSource.clearAll()
        imageSlowCacheDataSource.clearAll()
    }

    override fun fastGetImage(ref: ImageReference, transformation: Transformation): Bitmap? {
        return imageFastCacheDataSource.plainGet(Task(ref, transformation))?.image
    }

    override fun storeImage(ref: ImageReference, bitmap: Bitmap) {
        // Stored only under the untransformed task; transformed variants are built from it on
        // later reads.
        val task = Task(ref, Transformation.NONE, false)
        val taskResult = TaskResult(task, bitmap, false)
        imageSlowCacheDataSource.put(task, taskResult)
    }

    override fun storeToFastCache(ref: ImageReference, transformation: Transformation, bitmap: Bitmap) {
        val task = Task(ref, transformation)
        val taskResult = TaskResult(task, bitmap, true)
        imageFastCacheDataSource.put(task, taskResult)
    }

    override fun deleteImage(ref: ImageReference) {
        listOf(
                Task(ref, Transformation.NONE, false),
                Task(ref, Transformation.NONE, true)
        ).forEach {
            imageFastCacheDataSource.remove(it)
            imageSlowCacheDataSource.remove(it)
        }
    }

    override fun storeToGallery(ref: ImageReference) {
        val task = Task(ref, Transformation.NONE, false)
        val file = imageSlowCacheDataSource.getFile(task)
        galleryDataSource.store(task, file)
    }

    override fun fastGetSplitImage(ref: MultipleImagesReference, transformation: Transformation): Bitmap? {
        // Split images are keyed by the multiple-images reference; only the fast cache is used for
        // them.
        val task = Task(transformation = transformation, multipleImagesReference = ref)
        return imageFastCacheDataSource.plainGet(task)?.image
    }

    override fun storeSplitImage(ref: MultipleImagesReference, transformation: Transformation, image: Bitmap) {
        val task = Task(transformation = transformation, multipleImagesReference = ref)
        imageFastCacheDataSource.put(
                task, TaskResult(task, image, true))
    }

    private fun Maybe<TaskResult>.switchIfEmptyToFastCache(noTransformTask: Task, originalTask: Task): Maybe<TaskResult> {
        // Copies the raw bitmap before transforming it (isMutableBitmap false), so the
        // untransformed entry kept in the fast cache is not altered.
        val fromFastCacheWithTransformation = imageFastCacheDataSource.get(noTransformTask)
                .applyTransformationToRaw(originalTask, false)
        return this.switchIfEmpty(fromFastCacheWithTransformation)
    }

    private fun Maybe<TaskResult>.switchIfEmptyToSlowCache(originalTask: Task): Maybe<TaskResult> {
        // A slow-cache hit for the exact transformation is also put into the fast cache when the
        // task asks for it.
        val maybe = imageSlowCacheDataSource.get(originalTask).filter { it.image != null }.cacheFast(originalTask)
        return this.switchIfEmpty(maybe)
    }

    private fun Maybe<TaskResult>.switchIfEmptyToSlowCache(noTransformTask: Task, originalTask: Task): Maybe<TaskResult> {
        // The raw bitmap from the slow cache is transformed in place, and the result is written to
        // the slow cache and, when the task asks for it, the fast cache.
        val fromSlowCacheWithTransformation = imageSlowCacheDataSource.get(noTransformTask)
                .applyTransformationToRaw(originalTask, true)
        return this.switchIfEmpty(fromSlowCacheWithTransformation)
    }

    // Takes the first slow-cached alternative image, reported under the original task with the alternative ref
    private fun Maybe<TaskResult>.switchIfEmptyToAlternativePolicy(originalTask: Task): Maybe<TaskResult> {
        // Evaluated while the chain is built, so this lookup runs even when an earlier cache level
        // later yields a hit.
        val alternative = alternativePolicy.getAlternative(originalTask.ref)
        val sourceList = alternative.map { ref ->
            Task(ref, Transformation.NONE, false)
        }.map { task ->
            imageSlowCacheDataSource.get(task)
                    .transform(originalTask, true)
                    .map { it.first }
                    .map {
                        // Keeps the original transformation but the alternative ref, so
                        // isAlternativeImage is true and the caller still goes to the server; the
                        // transform flag is dropped, so nothing is written to the slow cache.
                        val t = originalTask.copy(ref = task.ref)
                        it.copy(task = t)
                    }
        }
        // Sources are tried in list order and the first one that yields a result is taken. An
        // empty list gives an empty result.
        return this.switchIfEmpty(Maybe.concat<TaskResult>(sourceList).firstElement())
    }

    private fun Maybe<TaskResult>.switchToServerIfNeed(originalTask: Task, lowPriority: Boolean): Flowable<TaskResult> {
        // No image triggers a server load; an alternative is emitted first and then followed by
        // the server load; an exact hit is emitted as is.
        return this.observeOn(scheduler)
                .flatMapPublisher {
                    when {
                        it.image == null -> {
                            getServerTaskFlow(originalTask, lowPriority)
                        }
                        isAlternativeImage(originalTask, it) -> {
                            getServerTaskFlow(originalTask, lowPriority).startWith(it)
                        }
                        else -> Flowable.just(it)
                    }
                }
                .observeOn(Schedulers.io())
    }

    private fun getServerTaskFlow(originalTask: Task, lowPriority: Boolean): Flowable<TaskResult> {
        // Server alternatives are distinct from the slow-cache alternatives used above.
        val serverAlternative = alternativePolicy.getServerAlternative(originalTask.ref)
        return getServerTaskFlow(originalTask.ref, originalTask, serverAlternative, lowPriority)
                .flatMapMaybe {
                    if (it.second == RequestResult.ERROR) {
                        // Marks the reference reported with the error, which after retries may be
                        // a server alternative rather than the original.
                        deadIds.add(it.first.id)
                    }
                    if (it.second == RequestResult.SUCCESS) {
                        // On success the raw image is read back from the slow cache under the
                        // returned reference and transformed for the original task; any result
                        // other than SUCCESS yields a null image, which later maps to ERROR.
                        imageSlowCacheDataSource
                                .get(Task(it.first, Transformation.NONE))
                                .applyTransformationToRaw(originalTask, true)
                    } else {
                        Maybe.just(TaskResult(originalTask, null, false))
                    }
                }
    }

    // On a server error, retries with the next server alternative until the list is exhausted
    private fun getServerTaskFlow(ref: ImageReference, originalTask: Task, serverAlternatives: List<ImageReference>, lowPriority: Boolean): Flowable<Pair<ImageReference, RequestResult>> {
        return imageServerDataSource.loadImage(ref, lowPriority)
                .flatMap {
                    // Example: with alternatives [A, B], an error on the original retries A with
                    // [B], an error on A retries B with [], and an error on B is emitted. Each
                    // step copies the list, so the caller's list is never changed.
                    if (it.second == RequestResult.ERROR && serverAlternatives.isNotEmpty()) {
                        val mutableAlternatives = serverAlternatives.toMutableList()
                        val newRef = mutableAlternatives.removeAt(0)

                        getServerTaskFlow(newRef, originalTask, mutableAlternatives, lowPriority)
                    } else {
                        Flowable.just(it)
                    }
                }
    }

    private fun Maybe<TaskResult>.applyTransformationToRaw(originalTask: Task, isMutableBitmap: Boolean): Maybe<TaskResult> {
        // A null image makes the Maybe empty, so the next lookup in the chain is tried.
        return filter { it.image != null }
                .transform(originalTask, isMutableBitmap)
                .cacheSlow()
                .cacheFast(originalTask)
    }

    private fun Maybe<TaskResult>.transform(task: Task, isMutableBitmap: Boolean): Maybe<Pair<TaskResult, Boolean>> {
        // The bitmap work runs on the computation scheduler, and later steps continue on io.
        return this.observeOn(Schedulers.computation())
                .map {
                    val bitmap = if (isMutableBitmap) it.image else it.image?.let { image -> image.copy(image.config, true) }
                    // Transformation.apply returns the new bitmap together with a flag that
                    // cacheSlow uses to decide whether to persist the result.
                    val (newImage, transformResult) = bitmap?.let { image -> task.transformation.apply(image) } ?: Pair(null, false)
                    TaskResult(task, newImage, false) to transformResult
                }
                .observeOn(Schedulers.io())
                .filter { it.first.image != null }
    }

    private fun Maybe<Pair<TaskResult, Boolean>>.cacheSlow(): Maybe<TaskResult> {
        // Only results flagged by the transformation are written to the slow cache, keyed by the
        // transformed task.
        return doOnSuccess { (tr, transformResult) -> if (transformResult) imageSlowCacheDataSource.put(tr.task, tr) }
                .map { p -> p.first }
    }

    private fun Maybe<TaskResult>.cacheFast(originalTask: Task): Maybe<TaskResult> {
        // The write to the fast cache happens only when the original task asks for it, and it uses
        // the result's own task as the key.
        return if (originalTask.needFastCache) {
            this.doOnSuccess { imageFastCacheDataSource.put(it.task, it) }
        } else this
    }
}
