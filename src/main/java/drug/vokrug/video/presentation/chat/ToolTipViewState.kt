/*
 * Tooltip content whose title defaults to the localized text_to_speech string.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.L10n

data class ToolTipViewState(
    val title: String = L10n.localize("text_to_speech"),
    val text: String
)
