/*
 * Holds a permission request's code together with its requested permissions and grant results.
 */
package drug.vokrug

data class ActivityPermissionResult(
    val requestCode: Int,
    val permissions: List<String>,
    val grantResults: List<Int>
)
