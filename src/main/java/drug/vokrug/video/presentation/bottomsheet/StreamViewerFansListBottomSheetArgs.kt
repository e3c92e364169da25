/*
 * Holds the two required navigation arguments for the fans list sheet and converts them to and
 * from a Bundle. toBundle writes them under "stream_id" and "for_streamer", and fromBundle reads
 * the same keys back, so the keys must stay identical in both places.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs

data class StreamViewerFansListBottomSheetArgs(
        val streamId: Long,
        val forStreamer: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("stream_id", this.streamId)
        result.putBoolean("for_streamer", this.forStreamer)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): StreamViewerFansListBottomSheetArgs {
            bundle.classLoader = StreamViewerFansListBottomSheetArgs::class.java.classLoader
            val __streamId : Long
            // The key is checked first because getLong returns 0 for an absent key, which would
            // make a missing id look like stream 0. The call throws instead.
            if (bundle.containsKey("stream_id")) {
                __streamId = bundle.getLong("stream_id")
            } else {
                throw IllegalArgumentException("Required argument \"stream_id\" is missing and does not have an android:defaultValue")
            }
            val __forStreamer : Boolean
            // Same reasoning as for the id: getBoolean returns false when the key is absent, so a
            // missing flag is rejected rather than read as false.
            if (bundle.containsKey("for_streamer")) {
                __forStreamer = bundle.getBoolean("for_streamer")
            } else {
                throw IllegalArgumentException("Required argument \"for_streamer\" is missing and does not have an android:defaultValue")
            }
            return StreamViewerFansListBottomSheetArgs(__streamId, __forStreamer)
        }
    }
}
