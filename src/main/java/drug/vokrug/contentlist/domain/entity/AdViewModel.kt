/*
 * Wraps a ContentAd as a list item, copying its type, featured value and height at construction.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentAd
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class AdViewModel(val ad: ContentAd) : IContentViewModel {
    override val type: IContent.Type = ad.type
    override val featured: IContent.Featured = ad.featured
    override val presetHeight: Int = ad.presetHeight

    /**
     * Every ad item reports id 0, so the id cannot tell two ads apart.
     */
    override fun id(): Any = 0
    override fun type(): Any = ad.type
    /**
     * Hash of the banner URL and icon URL joined by a space, so it changes when either URL
     * changes.
     */
    override fun content(): Int = "${ad.ad.getBannerUrl()} ${ad.ad.getIconUrl()}".hashCode()
}
