/*
 * Loader row at a fixed unset type, standard featured value and zero height.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class LoaderViewModel : IContentViewModel {
    override val type: IContent.Type = IContent.Type.UNSET
    override val featured: IContent.Featured = IContent.Featured.STANDARD
    /**
     * Fixed id -1 and content -1 give every loader instance the same identity, distinct from the
     * ad id 0.
     */
    override fun id(): Any = -1
    override fun type(): Any = type
    override fun content(): Int {
        return -1
    }
    override val presetHeight: Int = 0
}
