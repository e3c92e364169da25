/*
 * Mapper that extracts the streamersIds set from a StreamInfo and returns it as is.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.StreamInfo

object StreamersIdsGetter : Function1<StreamInfo, Set<Long>> {
    override fun invoke(streamInfo: StreamInfo) = streamInfo.streamersIds
}
