/*
 * Queues image downloads and caps how many run at once. Callers subscribe to loadImage, which
 * enqueues the reference, and they get results from one shared stream filtered by reference. Add
 * and cancel requests go through queueUpdater, which edits the list on the single scheduler. An
 * add, or a removal that finds its element, signals queuedTasksNotifier, which marks the first
 * TO_LOAD element PROCESSING and starts its download. Chunks are written to the slow cache as they
 * arrive; finished downloads are published and then removed, which frees a slot for the next
 * element.
 */
package drug.vokrug.image.data

import drug.vokrug.RequestResult
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.image.domain.Task
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class QueueImageServerDataSource
@Inject constructor(private val dataSource: ImageServerDataSource,
                    private val imageSlowCacheDataSource: ImageSlowCacheDataSource,
                    configUseCases: IConfigUseCases,
                    schedulerDataSource: RxSchedulersImageDataSource
) : IDestroyable {
    private val scheduler = schedulerDataSource.scheduler    // Вся работа с данными проходит здесь. Используется, чтобы добиться синхронизации

    private val queueUpdater = PublishProcessor.create<QueueElementState>()         // Обновление очереди
    private val queuedTasksNotifier = PublishProcessor.create<Boolean>()            // Уведомление, что нужно проверить очередь
    private val queuedTasksList = CopyOnWriteArrayList<QueueElementState>()         // Актуальная очередь

    // Shared by every loadImage caller; only results whose reference id is not 0 are published
    // here.
    private val result = PublishProcessor.create<Pair<ImageReference, RequestResult>>()    // Тут лежит результат загрузки

    private val compositeDisposable = CompositeDisposable()

    // Caps how many downloads flatMapMaybe runs at the same time.
    private val parallelExecutions: Int
    // Passed unchanged to every download call.
    private val retryCount: Int

    init {
        // Values are read once here, so config changes later do not affect this instance.
        val config = configUseCases.getJson(Config.IMAGE_DATA_SOURCE, ImageDataSourceConfig::class.java) ?: ImageDataSourceConfig()
        parallelExecutions = config.parallelExecutions
        retryCount = config.retryCount

        // Both pipelines are subscribed before the constructor returns, so later updates are not
        // lost to a PublishProcessor with no subscribers.
        compositeDisposable.queueUpdater() // Обновление очереди

        compositeDisposable.queuedTasksNotifier() // Проверка нужно ли добавить новую задачу
    }

    // After this, queue updates are ignored and loadImage flows get no more results.
    override fun destroy() {
        compositeDisposable.dispose()
    }

    // The reference is enqueued on each subscription, and repeat requests are merged by
    // addElementInQueue. The returned flow does not complete by itself.
    fun loadImage(ref: ImageReference, lowPriority: Boolean): Flowable<Pair<ImageReference, RequestResult>> {
        val element = QueueElementState(ref, QueueElementState.State.TO_LOAD, lowPriority)
        return result
            .filter { it.first == ref }
            .doOnSubscribe {
                // Callers on any thread, and the download subscriber, lock on queueUpdater so its
                // onNext calls are never concurrent.
                synchronized(queueUpdater) { queueUpdater.onNext(element) }        // Добавляем в очередь на загрузку
            }
    }

    // An index of -1 means the reference is no longer queued, so the list is left alone and no
    // signal is sent.
    private fun removeElementFromQueue(currentIndex : Int) {
        if (currentIndex != -1) {                          // Удаляем из очереди и уведомляем о том, что место освободилось
            queuedTasksList.removeAt(currentIndex)
            queuedTasksNotifier.onNext(true)
        }
    }

    // Example: for [A(TO_LOAD), B(PROCESSING)], a high-priority C gives [C, A, B], and a
    // low-priority D is appended. A new high-priority request for A moves A to the front; a
    // request for B changes nothing.
    private fun addElementInQueue(elementState: QueueElementState, currentIndex: Int) {
        val element = elementState.copy(state = QueueElementState.State.TO_LOAD)
        if (currentIndex == -1) {                       // Добавляем в очередь, если в ней нет информации об этом фото
            if (elementState.lowPriority) {             // Фото с низким приоритетом всегда добавляются в конец
                queuedTasksList.add(element)
            } else {                                    // Фото с высоким приоритетом добавляются в начало
                queuedTasksList.add(0, element)
            }
            queuedTasksNotifier.onNext(true)        // Уведомляем о добавлении фото в очередь
        } else {
            // Only waiting elements are moved. A PROCESSING one keeps its state, so it is not
            // downloaded twice.
            if (queuedTasksList[currentIndex].state == QueueElementState.State.TO_LOAD) {
                if (!elementState.lowPriority) {        // Поднимаем наверх очереди фотографию с высоким приоритетом и уведомляем о добавлении фото в очередь
                    queuedTasksList.removeAt(currentIndex)
                    queuedTasksList.add(0, element)
                    queuedTasksNotifier.onNext(true)
                }
            }
        }
    }

    // An element that is already downloading is only dropped from the list. Its download keeps
    // running, and its result is still published when it ends.
    fun cancel(ref: ImageReference) {
        synchronized(queueUpdater) { queueUpdater.onNext(QueueElementState(ref, QueueElementState.State.TO_REMOVE)) }
    }

    // onBackpressureBuffer keeps bursts of requests, because a PublishProcessor cannot buffer on
    // its own. Looking up the index and editing the list both run on one thread, so the index
    // stays valid.
    private fun CompositeDisposable.queueUpdater() {
        queueUpdater
            .onBackpressureBuffer()
            .observeOn(scheduler)
            .subscribeWithLogError { element ->
                val currentIndex = queuedTasksList.indexOfFirst { it.ref == element.ref }                // Ищем информацию об текущем фото в очереди на загрузку
                when (element.state) {
                    QueueElementState.State.TO_LOAD -> addElementInQueue(element, currentIndex)
                    QueueElementState.State.TO_REMOVE -> removeElementFromQueue(currentIndex)
                    QueueElementState.State.PROCESSING -> { }
                }
            }
            .storeToComposite(this)
    }

    // The Boolean value is ignored. Each signal claims at most one waiting element, and spare
    // signals turn into empty lists that are filtered out.
    private fun CompositeDisposable.queuedTasksNotifier() {
        queuedTasksNotifier
            .onBackpressureBuffer()
            .observeOn(scheduler)
            .map {
                // The scan starts at the head, so high-priority elements placed at index 0 go
                // first.
                val indexToProcess = queuedTasksList.indexOfFirst { it.state == QueueElementState.State.TO_LOAD }
                if (indexToProcess == -1) {
                    emptyList()
                } else {
                    queuedTasksList[indexToProcess] = queuedTasksList[indexToProcess].copy(state = QueueElementState.State.PROCESSING)       // Меняем состояние на PROCESSING, чтобы она не вошла в очередь ещё раз
                    listOf(queuedTasksList[indexToProcess])
                }
            }
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .observeOn(scheduler)
            .flatMapMaybe({ element ->
                    // Ссылка уже удалена из очереди. Просто не делаем запрос
                    if (queuedTasksList.indexOfFirst { it.ref == element.ref } == -1) {
                        // Covers an element that was cancelled after it was marked. Its id of 0
                        // keeps the subscriber from publishing it.
                        Maybe.just(ImageReference(0, "") to RequestResult.SUCCESS)
                    } else {
                        // Each chunk goes to the slow cache for this reference. The second
                        // callback removes this reference's cached Task with Transformation.NONE.
                        dataSource.download(element.ref, retryCount,
                            { totalLength: Long, offset: Long, chunk: ByteArray -> imageSlowCacheDataSource.storeChunk(element.ref, totalLength, offset, chunk)},
                            { imageSlowCacheDataSource.remove(Task(element.ref, Transformation.NONE)) })
                            .map { element.ref to it }
                    }
                }, true, parallelExecutions)
            .doOnError { CrashCollector.logException(it) }
            .onErrorReturnItem(ImageReference(0, "") to RequestResult.ERROR)
            .subscribeWithLogError {
                if (it.first.id != 0L) {
                    // offer emits only if every subscriber has requested an item. Otherwise the
                    // item is dropped and the false result is ignored.
                    result.offer(it)
                }
                // Removing the finished reference signals the notifier to start the next waiting
                // element. This may run on a download's thread, hence the lock.
                synchronized(queueUpdater) { queueUpdater.onNext(QueueElementState(it.first, QueueElementState.State.TO_REMOVE)) }             // Загрузили, удаляем из очереди
            }
            .storeToComposite(this)
    }
}
