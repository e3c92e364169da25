/*
 * Checks and requests Android runtime permissions and reports their states to Statistics. A
 * manager is built from a Context, Activity or Fragment with one permission, and addPermission
 * chains more. setRequestCode must come before checkAndRequest can prompt. Below API 23 every
 * permission counts as granted and nothing is tracked. The companion also records request outcomes
 * and sends a snapshot of a fixed permission set.
 */
package drug.vokrug.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import drug.vokrug.stats.Statistics

/**
 * Помощник работы с правами в 6 андроиде
 */
class PermissionsManager private constructor(private val activity: Activity?, private val fragment: Fragment?, private val context: Context?) {

    /**
     * State names become part of statistics event strings, so renaming a value changes the tracked
     * events.
     */
    enum class State {
        ACCESS_GRANTED, ACCESS_DENIED, PERMANENT_BLOCK, NOT_BLOCKED, SHOW_REQUEST, SHOW_UNBLOCK_REQUEST, CANCEL_UNBLOCK
    }

    companion object {
        @JvmStatic
        fun build(c: Context, permission: String): PermissionsManager {
            // No activity or fragment is set, so this manager can only check access.
            return PermissionsManager(null, c).addPermission(permission)
        }

        @JvmStatic
        fun build(activity: Activity, permission: String): PermissionsManager {
            return PermissionsManager(activity, activity).addPermission(permission)
        }

        @JvmStatic
        fun build(fragment: Fragment, permission: String): PermissionsManager {
            // The context is read from the fragment at build time, and later checks assert that it
            // is non-null.
            return PermissionsManager(fragment).addPermission(permission)
        }

        /**
         * Trackers stuff
         */
        fun trackPermissionState(permissions: Array<String>, result: State) {
            for (permission in permissions) {
                trackPermissionState(permission, result)
            }
        }

        fun trackPermissionState(permission: String?, result: State) {
            if (!isNeedCheckPermission()) return
            // The event looks like permission.android.permission.CAMERA.ACCESS_DENIED.
            Statistics.trackAction("system.action", "permission.$permission.$result")
        }

        fun onPermissionRequestResult(permissions: Array<String>, grantResults: IntArray) {
            // Entries are paired by index up to the shorter array, and extras in either array are
            // ignored. Any grant code other than PERMISSION_GRANTED counts as denied.
            for (requestIdx in 0 until minOf(permissions.size, grantResults.size)) {
                trackPermissionState(permissions[requestIdx], if (grantResults[requestIdx] == PackageManager.PERMISSION_GRANTED) State.ACCESS_GRANTED else State.ACCESS_DENIED)
            }
        }

        @JvmStatic
        fun getTelephoneManager(ctx: Context): TelephonyManager? {
            // Returns null instead of the service when READ_PHONE_STATE is not granted.
            return if (build(ctx, Manifest.permission.READ_PHONE_STATE).accessGranted()) {
                ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            } else null
        }

        /**
         * Sends info about the state of known permissions to statistics
         */
        @JvmStatic
        fun flushPermissionsInfo(ctx: Context) {
            val needCheckPermission = isNeedCheckPermission()
            if (!needCheckPermission) return

            for (permissionFound in arrayOf<String>(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val sdkMapping = if (needCheckPermission) "sdk23Plus" else "sdk22AndLower"
                val permissionState = if (PermissionsManager.build(ctx, permissionFound).accessGranted()) PermissionsManager.State.ACCESS_GRANTED else PermissionsManager.State.ACCESS_DENIED
                // Each entry reaches session info as permission.<prefix>.<name>.<State>, and the
                // same string is written to the debug log.
                Statistics.trackSessionInfo("permission.$sdkMapping.$permissionFound.$permissionState")
                Log.d("PERMISSIONS", "permission.$sdkMapping.$permissionFound.$permissionState")
            }
        }

        private fun isNeedCheckPermission(): Boolean = Build.VERSION.SDK_INT >= 23
    }

    /**
     * Keeps insertion order without duplicates, because addPermission skips names already present.
     */
    private val permissions: MutableList<String> = ArrayList()
    /**
     * Stays null until setRequestCode is called. checkAndRequest throws if it is still null when
     * anything needs requesting.
     */
    private var requestCode: Int? = null

    /**
     * Used by the Context and Activity builders. No fragment is set here.
     */
    private constructor(activity: Activity?, context: Context?) : this(activity, null, context)

    private constructor(fragment: Fragment) : this(null, fragment, fragment.context)

    fun addPermission(permission: String): PermissionsManager {
        if (!permissions.contains(permission)) {
            permissions.add(permission)
        }
        return this
    }

    /**
     * Throws unless an activity or fragment was given, so a manager built from a bare Context
     * cannot request permissions.
     */
    fun setRequestCode(requestCode: Int): PermissionsManager {
        checkActivityNotNull()
        this.requestCode = requestCode
        return this
    }

    fun accessGranted(): Boolean {
        // Returns true for an empty list, since all over no elements holds.
        return permissions.all { !checkPermissionNotGranted(it) }
    }

    fun checkAndRequest(): Boolean {
        // Returns true at once when nothing is missing. Otherwise each missing permission is
        // tracked as NOT_BLOCKED and then SHOW_REQUEST. Only the missing ones are requested, and
        // the method returns false; the outcome arrives later through the system result callback,
        // which can feed onPermissionRequestResult.
        val notGrantedList = permissions.filter { checkPermissionNotGranted(it) }
        if (notGrantedList.isEmpty()) {
            return true
        }
        notGrantedList.forEach { trackPermissionState(it, State.NOT_BLOCKED) }
        // Tracking runs before this check, so NOT_BLOCKED events are sent even when the method
        // then throws.
        if (requestCode == null) {
            throw IllegalStateException("Request code is needed to request permission")
        }
        val allGrantedPermissions = notGrantedList.toTypedArray()
        trackPermissionState(allGrantedPermissions, State.SHOW_REQUEST)
        // A fragment takes precedence so the result returns to the fragment. Otherwise the
        // activity is asserted non-null.
        if (fragment == null) {
            ActivityCompat.requestPermissions(activity!!, allGrantedPermissions, requestCode!!)
        } else {
            fragment.requestPermissions(allGrantedPermissions, requestCode!!)
        }
        return false
    }

    private fun checkPermissionNotGranted(permission: String): Boolean {
        // Below API 23 the permission is treated as granted without asking the system. Otherwise
        // the context must be non-null.
        val status = if (isNeedCheckPermission()) ActivityCompat.checkSelfPermission(context!!, permission) else PackageManager.PERMISSION_GRANTED
        return status != PackageManager.PERMISSION_GRANTED
    }

    fun isPermanentBlock(activity: FragmentActivity, permission: String?): Boolean {
        // Uses only shouldShowRequestPermissionRationale. It returns false both after a permanent
        // denial and before any request, and both cases give true here. A null permission throws
        // on the assertion.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission!!)
    }

    private fun checkActivityNotNull() {
        if (activity == null && fragment == null) {
            throw IllegalStateException("Permission manager must have Activity of support.v4 Fragment to show notification")
        }
    }
}
