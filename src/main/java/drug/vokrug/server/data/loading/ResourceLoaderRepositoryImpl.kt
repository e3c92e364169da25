/*
 * Downloads a resource at most once at a time per id and extension, and reports progress as
 * FileInfo values, where 100 means the file sits in its final place. A stored file is returned at
 * once; otherwise all callers for the same key share one BehaviorProcessor that the download
 * feeds. Chunks go to a temp file that is moved into storage on completion, after which the
 * processor is completed and removed from runningRequests.
 */
package drug.vokrug.server.data.loading

import android.util.Log

import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

class ResourceLoaderRepositoryImpl @Inject constructor(
        private val serverDataSource: IResourceLoaderServerDataSource,
        private val localDataSource: IResourceLoaderLocalDataSource
) : IResourceLoaderRepository, IDestroyable {

    /**
     * Entries exist from request start until the download completes, fails or is cancelled.
     */
    private val runningRequests = HashMap<Pair<Long, FileExtension>, BehaviorProcessor<FileInfo>>()

    private val compositeDisposable = CompositeDisposable()

    override fun getFile(id: Long, persistentStorage: PersistentStorage, resType: String, fileExtension: FileExtension): Flowable<FileInfo> {

        val flowableFile = checkExistFile(persistentStorage, id, fileExtension)
        flowableFile?.let { return@getFile it.also { Log.i("TEST_LOADER", "return existing file") } }

        synchronized(runningRequests) {
            runningRequests[Pair(id, fileExtension)]?.let { return@getFile it.also { Log.i("TEST_LOADER", "return existing request") } }

            Log.i("TEST_LOADER", "create new request")

            // Late subscribers get the latest progress replayed, or 0 if nothing has arrived yet.
            val requestProcessor = BehaviorProcessor.createDefault(FileInfo(0, ""))
            runningRequests[Pair(id, fileExtension)] = requestProcessor
        }

        // doFinally also runs on error or cancellation, so the entry is always removed; after a
        // failure, joiners just see completion.
        val requestFilePath = requestFile(id, resType, persistentStorage, fileExtension)
                .doOnNext { synchronized(runningRequests) { runningRequests[Pair(id, fileExtension)] }?.onNext(it) }
                .doFinally {
                    synchronized(runningRequests) {
                        runningRequests[Pair(id, fileExtension)]?.onComplete()
                        runningRequests.remove(Pair(id, fileExtension))
                    }
                }

        // The download is subscribed here rather than by the caller, so it keeps running after the
        // caller unsubscribes until destroy clears it.
        requestFilePath
                .subscribe({}, { handleThrowable(it) })
                .storeToComposite(compositeDisposable)

        // The request may already have finished; then fall back to the stored file
        return synchronized(runningRequests) { runningRequests[Pair(id, fileExtension)] } ?: checkExistFile(persistentStorage, id, fileExtension) ?: Flowable.empty()
    }

    private fun checkExistFile(persistentStorage: PersistentStorage, id: Long, fileExtension: FileExtension): Flowable<FileInfo>? {
        persistentStorage.getExistingFile(id, fileExtension)?.let {
            return@checkExistFile Flowable.just(FileInfo(100, it.path))
        }
        return null
    }

    /**
     * Progress is second over first, capped at 99: with first 2000, second 500 gives 25 and 2000
     * gives 99; only doOnComplete sends 100.
     */
    private fun requestFile(id: Long, resType: String, persistentStorage: PersistentStorage, ext: FileExtension): Flowable<FileInfo> {

        val file = persistentStorage.getFileForNewItem(id, ext)

        val tmpFileName = localDataSource.getTempFilePath(id)

        // Clears a temp file left from an earlier attempt before new chunks are stored.
        if (File(tmpFileName).exists()) {
            localDataSource.deleteTmpFile(id)
        }

        // Each failure deletes the temp file and resubscribes, up to three retries, so every
        // attempt starts with an empty temp file.
        return serverDataSource
                .requestFile(id, resType)
                .retry(3) { localDataSource.deleteTmpFile(id); true }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext { localDataSource.storeFileChunkToTempStorage(id, it.third as ByteArray) }
                .doOnError {
                    CrashCollector.logException(it)
                    localDataSource.deleteTmpFile(id)
                }
                .doOnComplete { localDataSource.moveTempFileTo(id, file); synchronized(runningRequests) { runningRequests[Pair(id, ext)] }?.onNext(FileInfo(100, file.path)) }
                // Progress stays below 100 until the file has been moved into place
                .map { FileInfo((100 * it.second / it.first).toInt().let { n -> if (n < 100) n else 99 }, file.path) }
                .startWith(FileInfo(0, file.path))
    }

    override fun cleanFolder(path: File) {
        localDataSource.cleanTmpFolder(path)
    }

    /**
     * Cancelling downloads triggers their doFinally, which completes and removes each shared
     * processor.
     */
    override fun destroy() {
        compositeDisposable.clear()
    }
}
