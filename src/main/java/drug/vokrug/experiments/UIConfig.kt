/*
 * Groups an id, a layout, stat values, region, API and group strings, and a string-to-string
 * actions map.
 */
package drug.vokrug.experiments

data class UIConfig(
    val id: String,
    val layout: String,
    val statExperimentValue: String,
    val shownActionStatValue: String,
    val region: String,
    val sinceApi: String,
    val userGroup: String,
    val actions: Map<String, String>
)
