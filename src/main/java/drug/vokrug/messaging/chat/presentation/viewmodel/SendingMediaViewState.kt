/*
 * Bundles the preview bitmap, progress percent, progress visibility flag and which pause, cancel
 * or resume actions currently apply.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import android.graphics.Bitmap

data class SendingMediaViewState(
        val image: Bitmap?,
        val percent: Int,
        val possibleActions: List<Action>,
        val progressVisible: Boolean
) {
    enum class Action {
        PAUSE,
        CANCEL,
        RESUME
    }
}
