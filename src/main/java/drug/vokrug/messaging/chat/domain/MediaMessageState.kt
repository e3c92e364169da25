/*
 * Media message display state with preview, aspect ratio and blur flag; action defaults to doing
 * nothing.
 */
package drug.vokrug.messaging.chat.domain

import android.graphics.Bitmap

data class MediaMessageState(
    val preview: Bitmap?,
    val previewRatio: Float,
    val previewHasBlur: Boolean,
    val mediaAvailable: Boolean,
    val loading: Boolean,
    val action: () -> Unit = {}
)
