/*
 * Exposes a ContentNotice as a list item, copying its type, featured value and height at
 * construction.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentNotice
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class NoticeViewModel(val notice: ContentNotice, val placeCode: String) : IContentViewModel {
    override val type: IContent.Type = notice.type
    override val featured: IContent.Featured = notice.featured
    override val presetHeight: Int = notice.presetHeight

    override fun id(): Any = notice.id
    override fun type(): Any = notice.type
    /**
     * Always 0, so only id() distinguishes one notice from another.
     */
    override fun content(): Int = 0
}
