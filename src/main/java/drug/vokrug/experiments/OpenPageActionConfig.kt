/*
 * Plain holder of an id, a target page id and a stat value.
 */
package drug.vokrug.experiments

data class OpenPageActionConfig(
    val id: String,
    val pageId: String,
    val stat: String
)
