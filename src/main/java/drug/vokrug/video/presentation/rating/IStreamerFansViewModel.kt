package drug.vokrug.video.presentation.rating

import io.reactivex.Flowable

/**
 * Supplies the stream id and a stream of visibility states for the streamer's fans screen.
 */
interface IStreamerFansViewModel {
    val streamId: Long
    val fansViewStateFlow: Flowable<FansViewState>
}
