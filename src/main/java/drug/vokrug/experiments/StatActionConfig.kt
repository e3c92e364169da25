/*
 * Plain holder of an action id and its stat value, without a target.
 */
package drug.vokrug.experiments

data class StatActionConfig(
    val id: String,
    val stat: String
)
