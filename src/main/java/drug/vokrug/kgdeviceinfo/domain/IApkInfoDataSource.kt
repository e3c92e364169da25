/*
 * Supplies an MD5 hash of the app's APK file, or completes empty.
 */
package drug.vokrug.kgdeviceinfo.domain

import io.reactivex.Maybe

interface IApkInfoDataSource {
    fun getApkFileMD5Hash(): Maybe<String>
}
