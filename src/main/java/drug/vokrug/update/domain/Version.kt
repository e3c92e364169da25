/*
 * A three-part numeric version, parsed from or printed as major.minor.build, with equality and
 * ordering that compare the parts in turn.
 */
package drug.vokrug.update.domain

class Version {

    var major: Int = 0
    var minor: Int = 0
    var build: Int = 0

    constructor(major: Int, minor: Int, build: Int) {
        this.major = major
        this.minor = minor
        this.build = build
    }

    constructor(version: String) {
        val versionSubstring = version.split(".")
        if (versionSubstring.size >= 3) {
            major = versionSubstring[0].toInt()
            minor = versionSubstring[1].toInt()
            build = versionSubstring[2].toInt()
        } else {
            throw Exception("Incorrect version string. Must be {major}.{minor}.{build}")
        }
    }

    companion object {
        val empty: Version = Version("0.0.0")
    }

    override fun toString() = "$major.$minor.$build"

    /**
     * Two versions are equal when all three parts match, as decided by compareTo.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Version) return false
        return compareTo(other) == 0
    }

    operator fun compareTo(other: Version): Int {
        // Compares major, then minor, then build: 5.1.0 vs 5.0.8 is positive.
        if (major != other.major) return major.compareTo(other.major)
        if (minor != other.minor) return minor.compareTo(other.minor)
        return build.compareTo(other.build)
    }
}
