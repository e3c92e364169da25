/*
 * Holds the package name, version and flavor values that describe a build.
 */
package drug.vokrug.buildconfig

data class BuildInfo(
    val packageName: String,
    val versionName: String,
    val versionCode: Int,
    val flavorLang: String,
    val flavorDistr: String
)
