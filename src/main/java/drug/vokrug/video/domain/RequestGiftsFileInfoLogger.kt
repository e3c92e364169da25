/*
 * Writes each FileInfo it receives to the Android info log, with the file path and the downloaded
 * percent.
 */
package drug.vokrug.video.domain

import android.util.Log

import drug.vokrug.server.data.loading.FileInfo

internal object RequestGiftsFileInfoLogger :  Function1<FileInfo, Unit> {
    override fun invoke(info: FileInfo) {
        Log.i("TEST_ANIMATED_GIFT" , "fileInfo path: " + info.filePath + " percent:" + info.downloadedPercent)
    }

}
