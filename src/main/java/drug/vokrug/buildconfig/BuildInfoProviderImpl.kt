/*
 * Supplies a BuildInfo built from fixed literals, so each call returns a new instance equal to the
 * previous one.
 */
package drug.vokrug.buildconfig

import javax.inject.Inject

class BuildInfoProviderImpl @Inject constructor(): IBuildInfoProvider {
    override fun provideBuildInfo() =
        BuildInfo(
            "fr.im",
            "5.0.8",
            1927,
            "frim",
            "market"
        )
}
