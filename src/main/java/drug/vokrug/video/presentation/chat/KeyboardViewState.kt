/*
 * Wraps one callback, afterShownAction, which does nothing by default.
 */
package drug.vokrug.video.presentation.chat

data class KeyboardViewState(val afterShownAction: () -> Unit = {})
