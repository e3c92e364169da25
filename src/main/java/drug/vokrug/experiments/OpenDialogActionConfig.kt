/*
 * Plain holder of an id, a target dialog id and a stat value.
 */
package drug.vokrug.experiments

data class OpenDialogActionConfig(
    val id: String,
    val dialogId: String,
    val stat: String
)
