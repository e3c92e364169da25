/*
 * Declares a navigator for Android runtime permissions. It reports the state of one permission for
 * an activity and checks a list of permissions without prompting. It also requests permissions
 * under a request code, giving results as a Flowable of outcomes for each permission.
 */
package drug.vokrug.permissions

import android.content.Context

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

interface IPermissionsNavigator {

    enum class PermissionState {
        /**
         * Permission denied, we could ask it once again
         */
        PERMISSION_DENIED,
        /**
         * Permission must be granted in settings
         */
        PERMISSION_PERMANENT_DENIED,
        PERMISSION_GRANTED
    }

    fun getPermissionState(activity: FragmentActivity, permission: String): PermissionState
    fun isPermanentBlock(activity: FragmentActivity, permission: String): Boolean
    fun check(context: Context, permissions: List<String>): List<PermissionResult>
    fun request(activity: FragmentActivity, requestCode: Int, request: PermissionsRequest): Flowable<List<PermissionResult>>

    fun getRequestResult(activity: FragmentActivity, requestCode: Int, request: PermissionsRequest): Flowable<List<PermissionResult>>
}
