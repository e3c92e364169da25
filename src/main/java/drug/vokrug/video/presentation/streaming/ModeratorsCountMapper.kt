/*
 * Maps a list of stream moderators to its size, so an empty list yields zero.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.videostreams.StreamUserModer
import io.reactivex.functions.Function

internal object ModeratorsCountMapper : Function<List<StreamUserModer>, Int> {
    override fun apply(t: List<StreamUserModer>): Int = t.size
}
