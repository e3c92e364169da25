/*
 * A standard-prominence notice feed item that may point to a root notice id and to the notice it
 * replies to.
 */
package drug.vokrug.content

import drug.vokrug.broadcast.NoticeType

/**
 * Not a data class, so equality is by reference.
 */
open class ContentNotice(
    open val noticeType: NoticeType,
    override val id: Long,
    val rootId: Long?,
    val userId: Long,
    val date: Long,
    val categoryId: Long,
    val repliedNotice: ContentNotice?
) : IContent {
    override val type: IContent.Type
        get() = IContent.Type.NOTICE
    override val featured: IContent.Featured
        get() = IContent.Featured.STANDARD
    override val presetHeight: Int = 0
}
