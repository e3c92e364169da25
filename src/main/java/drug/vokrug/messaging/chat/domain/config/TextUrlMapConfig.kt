/*
 * A readable enable flag and a list of text and link pairs, with no public setters; validate
 * accepts every instance.
 */
package drug.vokrug.messaging.chat.domain.config

import drug.vokrug.config.IJsonConfig

class TextUrlMapConfig : IJsonConfig {
    var enable: Boolean = false
        private set
    val urls: List<TextLink> = listOf()

    override fun validate(): Boolean {
        return true
    }

    class TextLink {
        var text: String? = null
            private set
        var link: String? = null
            private set
    }
}
