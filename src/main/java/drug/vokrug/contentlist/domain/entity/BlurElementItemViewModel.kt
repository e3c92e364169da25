/*
 * List item for a blur element: it is unset in type, extra-featured and zero in height, and it
 * carries a Flowable of Long values for the view to observe.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import io.reactivex.Flowable

class BlurElementItemViewModel(val id: Long,
                               val resFlow: Flowable<Long>) : IContentViewModel {
    override val type = IContent.Type.UNSET
    override val featured: IContent.Featured = IContent.Featured.EXTRA_FEATURED
    override fun id(): Any = id
    override fun type(): Any = type
    /**
     * Depends only on id, so emissions from resFlow never change this value.
     */
    override fun content(): Int = id.hashCode()
    override val presetHeight: Int = 0
}
