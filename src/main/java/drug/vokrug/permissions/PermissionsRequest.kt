/*
 * Bundles the permissions to ask for with a rationale caption and text.
 */
package drug.vokrug.permissions

data class PermissionsRequest(
    val permissions: List<String>,
    val rationaleCaption: String,
    val rationaleText: CharSequence
)
