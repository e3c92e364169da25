/*
 * Caches the APK MD5 hash for as long as the repository lives. The first getFileMD5Hash call
 * starts a background read from the data source. Every call returns the first value of a
 * BehaviorProcessor, so calls made before and after the read finishes receive the same hash.
 * destroy cancels the request and completes the processor.
 */
package drug.vokrug.kgdeviceinfo.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ApkInfoRepositoryImpl @Inject constructor(
        private val apkDataSource: IApkInfoDataSource
) : IApkInfoRepository, IDestroyable {

    private val fileMD5Processor = BehaviorProcessor.create<String>()
    /**
     * Starts as an already-disposed placeholder, which marks that no read is running.
     */
    private var apkHashRequest : Disposable = Disposables.disposed()

    override fun getFileMD5Hash(): Maybe<String> {
        // A read starts only when no hash is cached and no read is in flight, so a caller arriving
        // during the read simply waits for the value.
        if (false == fileMD5Processor.hasValue() && apkHashRequest.isDisposed) {
            // Runs on the io scheduler. A failed read is cached as an empty string instead of an
            // error, so later calls do not start another read.
            apkHashRequest = apkDataSource.getApkFileMD5Hash()
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn { "" }
                    .subscribe { hash ->
                        fileMD5Processor.onNext(hash)
                    }
        }
        return fileMD5Processor.firstElement()
    }

    override fun destroy() {
        apkHashRequest.dispose()
        // After completion, if no hash has arrived, firstElement finishes empty.
        fileMD5Processor.onComplete()
    }
}
