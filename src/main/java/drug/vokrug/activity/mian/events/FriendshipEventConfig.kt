/*
 * Friendship event group settings; the defaults turn both flags on and use 60000 ms.
 */
package drug.vokrug.activity.mian.events

import drug.vokrug.config.GroupConfig

data class FriendshipEventConfig(
    val carouselEnabled: Boolean = true,
    val femaleFirstForMale: Boolean = true,
    val eventsIntervalMs: Long = 60000
) : GroupConfig() {}
