/*
 * Placeholder content of unset type, always extra-featured with zero height; as a data class, it
 * is equal to another only when the ids match.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.IContent

data class BlurElementItemContent(override val id: Long) : IContent {
    override val type = IContent.Type.UNSET
    override val featured: IContent.Featured = IContent.Featured.EXTRA_FEATURED
    override val presetHeight: Int = 0
}
