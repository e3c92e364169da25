/*
 * Builds the navigation action that shows a stream's fans by handing the stream id to the
 * streaming graph's directions.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.navigation.NavDirections
import drug.vokrug.video.StreamingNavigationGraphDirections

class StreamerFansListBottomSheetDirections private constructor() {
    companion object {
        fun showFansForStreamer(streamId: Long): NavDirections =
                StreamingNavigationGraphDirections.showFansForStreamer(streamId)
    }
}
