/*
 * Group config that decides whether viewer counts are displayed, off by default.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.config.GroupConfig

data class StreamViewersAmountConfig(
    val displayAmount: Boolean = false
) : GroupConfig()
