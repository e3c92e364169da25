/*
 * Records a stream-chat tap statistic labelled "private" when the stream's type equals
 * StreamingTypes.PRIVATE.value, and "public" otherwise.
 */
package drug.vokrug.video

import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamingTypes

object StreamChatTapLogger : Function1<StreamInfo, Unit> {
    override fun invoke(it: StreamInfo) {
        UnifyStatistics.clientTapStreamChat(if (it.type == StreamingTypes.PRIVATE.value) "private" else "public")
    }
}
