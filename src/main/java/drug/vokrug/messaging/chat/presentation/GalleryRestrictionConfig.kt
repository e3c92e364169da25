/*
 * JSON config holding a list of user ids, empty by default; validate always returns true.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.config.IJsonConfig

data class GalleryRestrictionConfig(
        val restrictedForUserIds: List<Long> = listOf()
) : IJsonConfig {

    override fun validate() = true
}
