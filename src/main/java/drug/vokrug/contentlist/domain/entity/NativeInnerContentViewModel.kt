/*
 * View model for natively rendered inner content. Its type is always NATIVE_INNER, while the
 * featured value and height come from the constructor. It also carries a locale, a
 * ContentViewModel and a callback taking a String, for the view to use.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentViewModel
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class NativeInnerContentViewModel(val id: Long,
                            private val itemPresetHeight: Int,
                            private val userFeatured: IContent.Featured,
                            val locale: String,
                            val contentViewModel: ContentViewModel,
                            val deeplinkHandler: (String) -> Unit)
    : IContentViewModel {

    override val type: IContent.Type
        get() = IContent.Type.NATIVE_INNER
    override val featured: IContent.Featured
        get() = userFeatured
    override val presetHeight: Int
        get() = itemPresetHeight

    override fun id(): Any = id
    override fun type(): Any = type
    /**
     * Only the preset height feeds this value, so changes to the locale or contentViewModel leave
     * it the same.
     */
    override fun content(): Int = itemPresetHeight

}
