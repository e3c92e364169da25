/*
 * Wraps a ContentPost together with its FeedType. The type, featured value and height read through
 * to the post on each access, rather than being copied.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentPost
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.feed.FeedType

class PostViewModel(
        val feedType: FeedType,
        val post: ContentPost
) : IContentViewModel {

    override val type: IContent.Type
        get() = post.type
    override val featured: IContent.Featured
        get() = post.featured
    override val presetHeight: Int
        get() = post.presetHeight

    override fun id(): Any = post.id
    override fun type(): Any = post.type
    /**
     * Always 0, so two posts with the same id give equal content values even when their post data
     * differs.
     */
    override fun content(): Int = 0
}
