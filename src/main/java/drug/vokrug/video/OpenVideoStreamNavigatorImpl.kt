/*
 * Opens the stream viewer screen for a stream once that stream's info has been fetched, and can
 * first register a user as a participant. openVideoStreamWithUser adds the participant and then
 * hands off to openVideoStream. openVideoStream takes one item from the stream info flow, switches
 * to the UI thread, reports two statistics events and starts StreamViewerActivity. A single
 * disposable blocks overlapping opens, and destroy releases it.
 */
package drug.vokrug.video

import androidx.fragment.app.FragmentActivity

import com.lannetia.stat.domain.IStatUseCases

import drug.vokrug.UIScheduler
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

class OpenVideoStreamNavigatorImpl @Inject constructor(
        private val streamUseCases: IVideoStreamUseCases,
        private val statUseCases: IStatUseCases
) : IOpenVideoStreamNavigator, IDestroyable {

    /**
     * Starts out disposed so that the first call to openVideoStream gets past its guard.
     */
    private var openStreamDisposable: Disposable = Disposables.disposed()

    override fun openVideoStreamWithUser(activity: FragmentActivity, streamId: Long, userId: Long, @UnifyStatistics.StreamSourceSource statSource: String) {
        streamUseCases.addStreamParticipant(streamId, userId)
        openVideoStream(activity, streamId, null, statSource)
    }

    override fun openVideoStream(activity: FragmentActivity, streamId: Long, previewUrl: String?, @UnifyStatistics.StreamSourceSource statSource: String) {
        // If an earlier lookup has not delivered yet, this call is dropped, so only one viewer
        // start can be pending at a time.
        if (!openStreamDisposable.isDisposed) return
        openStreamDisposable = streamUseCases.getStreamInfoFlow(streamId)
                .take(1)
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    statUseCases.reportRecurringEvent("user_watch_videostream", statSource)
                    UnifyStatistics.clientScreenStreamViewer(statSource)
                    // Passes the id from the received stream info, not the streamId argument.
                    StreamViewerActivity.start(activity, it.id, previewUrl)
                }) { handleThrowable(it) }
    }

    override fun destroy() {
        openStreamDisposable.dispose()
    }
}
