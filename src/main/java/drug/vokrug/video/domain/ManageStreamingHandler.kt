package drug.vokrug.video.domain

import drug.vokrug.DisposableCleaner
import drug.vokrug.crash.CrashCollector
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamingInfo

internal class ManageStreamingHandler(
        private val action: ManageStreamingActions,
        private val impl: VideoStreamUseCasesImpl
) : (StreamingInfo) -> Unit {
    override fun invoke(streamingInfo: StreamingInfo) {
        // Only these actions are sent, and only while the stream is in a matching state
        val filtered = when (action) {
            ManageStreamingActions.STOP -> streamingInfo.state != StreamingInfo.StreamingState.NEED_INIT
            ManageStreamingActions.CONTINUE -> streamingInfo.state == StreamingInfo.StreamingState.ACTIVE
            ManageStreamingActions.RELOGIN_SUBSCRIBE -> streamingInfo.state == StreamingInfo.StreamingState.ACTIVE
            else -> false
        }

        // For example, STOP while the state is NEED_INIT, or any action other than the three
        // listed, returns here and sends no request.
        if (!filtered) return

        val requestSingle = impl.streamsRepository.manageStreamingMaybe(streamingInfo.streamId, action)
        // The cleanup action needs the subscription's disposable, which exists only after
        // subscribe returns, so this holder is filled in afterwards.
        val cleaner = DisposableCleaner()
        val disposable = requestSingle.doOnError(ManageStreamingErrorConsumer)
                .onErrorComplete()
                .doFinally(ManageStreamingCleanupAction(cleaner, impl.requests))
                .subscribe(ManageStreamingResultAction(impl, action, streamingInfo), CrashCollector::logException)
        cleaner.disposable = disposable
        impl.requests.add(disposable)
    }
}
