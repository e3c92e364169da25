/*
 * A/B test setup for showing viewer counts: an on flag plus a default group config.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.config.ABTestConfig

class StreamViewersAmountABTestConfig(
    val enabled: Boolean,
    val default: StreamViewersAmountConfig = StreamViewersAmountConfig()
) : ABTestConfig<StreamViewersAmountConfig>()
