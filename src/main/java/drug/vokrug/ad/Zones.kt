/*
 * Holds the list of banner zone names.
 */
package drug.vokrug.ad

object Zones {
    /**
     * Holds the same five zone names as the BannerZone annotation, in the same order.
     */
    val BANNER_ZONES = listOf(MAIN_PAGE, PROFILE, STREAM, CHAT, GUEST)
}
