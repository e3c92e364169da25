/*
 * Frees image memory on request by emptying the fast image cache, then asking the runtime to
 * collect garbage.
 */
package drug.vokrug.image

import android.util.Log
import drug.vokrug.image.data.ImageFastCacheDataSource
import javax.inject.Inject

class MemoryManager @Inject constructor(
    private val fastCacheDataSource: ImageFastCacheDataSource
) : IMemoryManager {

    override fun trimCaches() {
        Log.d("ClientCoreUtils", "trimCache")
        fastCacheDataSource.clearAll()
        System.gc()
    }
}
