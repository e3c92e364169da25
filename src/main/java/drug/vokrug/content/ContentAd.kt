/*
 * Wraps an ad as a feed item whose id and preset height are always zero.
 */
package drug.vokrug.content

import drug.vokrug.ad.IAd
import drug.vokrug.content.IContent.Type

data class ContentAd(
    val ad: IAd
) : IContent {
    override val id: Long
        get() = 0L

    /**
     * Appodeal is checked first, so an ad flagged as both Appodeal and Yandex counts as Appodeal;
     * any other ad is inner.
     */
    override val type: IContent.Type
        get() = when {
            ad.isAppodeal -> Type.AD_APPODEAL
            ad.isYandex -> Type.AD_YANDEX
            else -> Type.AD_INNER
        }

    override val featured: IContent.Featured
        get() = IContent.Featured.STANDARD

    override val presetHeight: Int
        get() = 0
}
