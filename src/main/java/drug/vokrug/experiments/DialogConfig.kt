/*
 * Groups one dialog's id, caption, body text and button labels; visible only within this module.
 */
package drug.vokrug.experiments

internal data class DialogConfig(
    val id: String,
    val caption: String,
    val text: String,
    val buttons: ArrayList<String>
)
