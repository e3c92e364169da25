/*
 * Function that returns a StreamInfo's streamersIds; its body is the same as StreamersIdsGetter.
 */
package drug.vokrug.video

import drug.vokrug.videostreams.StreamInfo

object StreamersIdsGetterAlt : Function1<StreamInfo, Set<Long>> {
    override fun invoke(streamInfo: StreamInfo) = streamInfo.streamersIds
}
