/*
 * A partner native feed item tagged with a PartnerType; its type is always NATIVE_PARTNER, and the
 * constructor supplies featured state and preset height.
 */
package drug.vokrug.content

import drug.vokrug.partnercontent.PartnerType

/**
 * The private values still count in the generated equals, hashCode and copy.
 */
data class ContentNativePartner(
    val partnerType: PartnerType,
    override val id: Long,
    private val itemFeatured: IContent.Featured,
    private val itemPresetHeight: Int
) : IContent {
    override val type: IContent.Type
        get() = IContent.Type.NATIVE_PARTNER

    override val featured: IContent.Featured
        get() = itemFeatured

    override val presetHeight: Int
        get() = itemPresetHeight
}
