/*
 * Lets callers obtain a BuildInfo without depending on where it comes from.
 */
package drug.vokrug.buildconfig

interface IBuildInfoProvider {
    fun provideBuildInfo(): BuildInfo
}
