/*
 * Media image display state whose preview bitmap is produced on demand and may be null.
 */
package drug.vokrug.messaging.chat.domain

import android.graphics.Bitmap

data class MediaImageState(
    val preview: () -> Bitmap?,
    val mediaAvailable: Boolean,
    val loading: Boolean
)
