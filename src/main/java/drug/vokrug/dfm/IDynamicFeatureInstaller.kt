/*
 * Contract for installing a feature module by name: start loading, observe progress as a stream,
 * query installed or in-progress state, cancel, and show the user confirmation dialog.
 */
package drug.vokrug.dfm

import android.app.Activity

import com.google.android.play.core.splitinstall.SplitInstallSessionState

import io.reactivex.Flowable

interface IDynamicFeatureInstaller {
    fun startConfirmationDialogForResult(state: SplitInstallSessionState, activity: Activity, requestId: Int): Boolean
    fun load(moduleName: String, anyClassNameFromModule: String)
    fun getProgress(moduleName: String): Flowable<DynamicDeliveryProgress>
    fun isInstalled(moduleName: String, anyClassNameFromModule: String): Boolean
    fun isLoading(moduleName: String): Boolean
    fun cancelInstall(moduleName: String)
}
