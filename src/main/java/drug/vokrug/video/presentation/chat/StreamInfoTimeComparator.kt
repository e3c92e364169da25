/*
 * Orders StreamInfoMessage items by ascending time; equal times compare as 0, so a stable sort
 * keeps their input order.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.videostreams.StreamInfoMessage

class StreamInfoTimeComparator : Comparator<StreamInfoMessage> {
    override fun compare(first: StreamInfoMessage, second: StreamInfoMessage): Int {
        return compareValues(first.time, second.time)
    }

}
