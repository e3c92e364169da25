/*
 * Checks and requests Android runtime permissions and turns the activity's permission callbacks
 * into lists of per-permission results. request checks first, asks the system only for the missing
 * permissions, then hands off to getRequestResult, which listens on the activity's
 * permission-result stream for the matching request code. If a result still holds a denied
 * permission for which the system would show no rationale, a dialog offers to open the app's
 * system settings.
 */
package drug.vokrug.navigation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.permissions.PermissionResult
import drug.vokrug.permissions.PermissionsRequest
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.uikit.dialog.ConfirmDialogVertical

import io.reactivex.Flowable

import javax.inject.Inject

class PermissionsNavigator @Inject constructor(
        private val systemSettingsNavigator: ISystemSettingsNavigator
) : IPermissionsNavigator {

    override fun check(context: Context, permissions: List<String>): List<PermissionResult> {
        // Results keep the order of the input list, with one entry per permission, duplicates
        // included.
        return permissions.map { PermissionResult(it, checkPermission(context, it) == PackageManager.PERMISSION_GRANTED) }
    }

    override fun request(activity: FragmentActivity, requestCode: Int, request: PermissionsRequest): Flowable<List<PermissionResult>> {
        val permissionResults = check(activity, request.permissions)
        // This is true when every permission is already granted; the checked list is then emitted
        // at once and no system prompt appears.
        val notGranted = permissionResults.all { it.granted }
        if (notGranted) {
            return Flowable.just(permissionResults)
        }
        val notGrantedPermissions = permissionResults.filter { !it.granted }
        // Only the missing permissions are sent to the system, so the callback lists just these;
        // the others come back as granted through the index check below.
        ActivityCompat.requestPermissions(activity, notGrantedPermissions.map { it.permission }.toTypedArray(), requestCode)
        return getRequestResult(activity, requestCode, request)
    }

    override fun getRequestResult(activity: FragmentActivity, requestCode: Int, request: PermissionsRequest): Flowable<List<PermissionResult>> {
        // With nothing to ask for, the stream completes without emitting.
        if (request.permissions.isEmpty()) return Flowable.empty()
        // The activity must be a BaseFragmentActivity, or the cast throws. Callbacks for other
        // request codes or with empty grant arrays, such as an interrupted request, are dropped.
        return (activity as BaseFragmentActivity)
                .rxActivityPermissionResult
                .filter { it.requestCode == requestCode && it.grantResults.isNotEmpty() }
                .map { permissionResult ->
                    val result = request.permissions.map {
                        val index = permissionResult.permissions.indexOf(it)
                        // Example: asking for camera and microphone with camera already granted
                        // sends only microphone; a callback of [microphone] with [denied] maps
                        // camera to granted and microphone to denied.
                        if (index == -1) {
                            PermissionResult(it, true)
                        } else {
                            PermissionResult(it, permissionResult.grantResults[index] == PackageManager.PERMISSION_GRANTED)
                        }
                    }
                    result
                }.doOnNext {
                    //show rationale for giving us permanent blocked permissions
                    if (it.filter { !it.granted }.any { isPermanentBlock(activity, it.permission) }) {
                        ConfirmDialogVertical()
                                .setCaption(request.rationaleCaption)
                                .setText(request.rationaleText)
                                .setPositiveText(L10n.localize("permission_open_settings"))
                                .setNegativeText(L10n.localize("later"))
                                .setPositiveAction {
                                    systemSettingsNavigator.showApplicationSettings(activity)
                                }
                                .show(activity)
                    }
                }
    }

    override fun getPermissionState(activity: FragmentActivity, permission: String): IPermissionsNavigator.PermissionState {
        val permanentlyDenied = isPermanentBlock(activity, permission)
        val permissionCheck = checkPermission(activity, permission)
        // Granted is tested first, so a granted permission is never reported as permanently
        // denied.
        return if (permissionCheck == PackageManager.PERMISSION_GRANTED) IPermissionsNavigator.PermissionState.PERMISSION_GRANTED
        else if (permanentlyDenied) IPermissionsNavigator.PermissionState.PERMISSION_PERMANENT_DENIED
        else IPermissionsNavigator.PermissionState.PERMISSION_DENIED
    }

    private fun checkPermission(context: Context, permission: String): Int {
        // Runtime permissions exist only from Android M on; below that every permission is treated
        // as granted.
        return if (needCheckPermission()) ActivityCompat.checkSelfPermission(context, permission) else PackageManager.PERMISSION_GRANTED
    }

    private fun needCheckPermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun isPermanentBlock(activity: FragmentActivity, permission: String): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
}
