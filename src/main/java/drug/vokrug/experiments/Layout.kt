/*
 * Holds an optional background and child views; validation always accepts.
 */
package drug.vokrug.experiments

import drug.vokrug.config.IJsonConfig

data class Layout(
    val bg: String?,
    val children: List<View>
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
