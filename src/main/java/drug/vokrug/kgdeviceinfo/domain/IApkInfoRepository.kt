/*
 * Gives the tracker the APK MD5 hash; empty completion is sent as an empty string.
 */
package drug.vokrug.kgdeviceinfo.domain

import io.reactivex.Maybe

interface IApkInfoRepository {

    fun getFileMD5Hash(): Maybe<String>

}
