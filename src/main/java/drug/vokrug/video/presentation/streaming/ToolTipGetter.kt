/*
 * Function that returns the isToolTip flag of an onboarding tip config, usable as a filter.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.video.data.StreamOnboardingTipItemConfig

internal object ToolTipGetter : (StreamOnboardingTipItemConfig) -> Boolean {
    override fun invoke(config: StreamOnboardingTipItemConfig): Boolean = config.isToolTip
}
