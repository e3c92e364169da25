/*
 * Builds the viewers bottom sheet data from stream info and a paid rating list, then emits it on
 * the view model's showViewersFlow.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import drug.vokrug.videostreams.getFirstStreamerId

internal class ShowViewersBottomSheetHandler(
        private val streamingInfo: StreamingInfo,
        private val viewModel: VideoStreamingControlsViewModelImpl
) : (Pair<StreamInfo, List<VideoStreamPaidRatingElement>>) -> Unit {
    override fun invoke(sets: Pair<StreamInfo, List<VideoStreamPaidRatingElement>>) {
        val streamInfo = sets.first
        val list = sets.second
        // Picks the first element with a gift and the first without one, in list order. If nothing
        // matches, 0L is used. For example, an empty list gives 0L for both, and a list with only
        // gifted entries gives 0L for mostStingy.
        val mostFuller = list.firstOrNull { it.giftId != null }?.userId ?: 0L
        val mostStingy = list.firstOrNull { it.giftId == null }?.userId ?: 0L
        viewModel.showViewersFlow.onNext(IVideoStreamingControlsViewModel.ShowViewersData(
                streamingInfo.streamId,
                streamInfo.getFirstStreamerId(),
                mostFuller,
                mostStingy))
    }
}
