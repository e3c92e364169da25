/*
 * Computes an MD5 hash of the app's own package code file and emits it as a Maybe.
 */
package drug.vokrug.kgdeviceinfo.data

import android.content.Context
import drug.vokrug.MD5Utils
import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource
import io.reactivex.Maybe
import java.io.File
import javax.inject.Inject

class ApkInfoDataSourceImpl @Inject constructor(
        private val context: Context
) : IApkInfoDataSource {

    override fun getApkFileMD5Hash(): Maybe<String> {
        // The file is opened and read inside map, so the read happens on subscription, on the
        // subscriber's thread. A null hash becomes an empty string, and use closes the stream even
        // when reading fails.
        return Maybe.just(context)
                .map { File(it.packageCodePath) }
                .map { file -> file.inputStream().use { MD5Utils.hash(it) ?: "" } }
    }
}
