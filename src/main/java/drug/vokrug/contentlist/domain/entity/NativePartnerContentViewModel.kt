/*
 * View model for partner content of a given PartnerType within a placement zone. Its type is
 * always NATIVE_PARTNER; the featured value and height come from the constructor.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.partnercontent.PartnerType

class NativePartnerContentViewModel(val partnerType: PartnerType,
                                    val contentPlacementZone: ContentPlacementZone,
                                    val id: Long,
                                    private val itemPresetHeight: Int,
                                    private val userFeatured: IContent.Featured)
    : IContentViewModel {

    override val featured: IContent.Featured
        get() = userFeatured
    override val presetHeight: Int
        get() = itemPresetHeight

    override fun id(): Any = id
    /**
     * Returns the type property declared below, so this is always NATIVE_PARTNER.
     */
    override fun type(): Any = type
    /**
     * Just the preset height, e.g. 240 for a 240-high item, whatever the partner type or zone.
     */
    override fun content(): Int = itemPresetHeight
    override val type: IContent.Type
        get() = IContent.Type.NATIVE_PARTNER
}
