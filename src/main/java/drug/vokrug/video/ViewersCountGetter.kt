/*
 * Reads the viewers count from a StreamInfo, for use as a mapping function.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.StreamInfo

object ViewersCountGetter {
    fun get(info: StreamInfo) = info.viewersCount
}
