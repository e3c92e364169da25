/*
 * Stories settings parsed from JSON config: an on switch plus slide and show delays, with validate
 * accepting any value.
 */
package drug.vokrug.stories.domain

import drug.vokrug.config.IJsonConfig

data class StoriesConfig(
    val enabled: Boolean = true,
    val slideDuration: Long = 13_000L,
    val showStoriesDelay: Long = 1_500L
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
