/*
 * Holds the photoline settings read from the PHOTOLINE config JSON (item limit, enabled flag,
 * badge flag); validation passes only when the limit is positive.
 */
package drug.vokrug.activity.material.main.search.photoline

import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig

class PhotolineConfig : IJsonConfig {

    var limit: Int = 0

    var enabled: Boolean = false

    var showBadge: Boolean = false

    override fun validate(): Boolean {
        return limit > 0
    }

    companion object {

        @JvmStatic
        fun get(): PhotolineConfig? = Config.PHOTOLINE.objectFromJson(PhotolineConfig::class.java)
    }
}
