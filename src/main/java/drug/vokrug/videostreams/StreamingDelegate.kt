/*
 * Receives the streaming controller's callbacks and passes the ones it handles to four function
 * properties set by its owner. Session end reasons become a StreamStates value plus a text naming
 * the reason. Connection loss, connection restore and the first rendered frames are passed on with
 * no arguments. The remaining callbacks are ignored.
 */
package drug.vokrug.videostreams

import drug.vokrug.videostreams.StreamStates.STREAM_ERROR_LIB
import drug.vokrug.videostreams.StreamStates.STREAM_ERROR_VIOLATION_LIB
import drug.vokrug.videostreams.StreamStates.STREAM_FINISHED_BY_LIB
import org.json.JSONObject
import zennonia.controller.StreamingController
import zennonia.services.StreamingSession
import zennonia.services.StreamingSession.EndReason
import zennonia.services.config.ChannelType
import zennonia.streams.packets.UserEventType

class StreamingDelegate : StreamingController.Delegate {
    companion object {
        const val STAT_TAG = "streaming"
    }

    /**
     * All four handlers are lateinit and must be assigned before the controller fires the matching
     * callback; reading one that is still unset throws UninitializedPropertyAccessException.
     */
    lateinit var onSessionDidEndFunc: (StreamStates, String) -> Unit
    lateinit var onConnectionLostFunc: () -> Unit
    lateinit var onConnectionRestoreFunc: () -> Unit
    lateinit var onSessionStartToRenderFramesFunc: () -> Unit

    /**
     * Left empty: state, user event, channel and debug changes reach no handler.
     */
    override fun onSessionStateChanged(sessionState: StreamingController.WatchState?) {
        /* Not used */
    }

    override fun onUserEventReceived(userId: Long, eventType: UserEventType?, event: JSONObject?) {
        /* Not used */
    }

    override fun onStreamChannelChanged(type: ChannelType?) {
        /* Not used */
    }

    override fun onStreamDebugDataChanged(debugInfo: String?) {
        /* Not used */
    }

    /**
     * A null reason calls nothing. END_OF_STREAM, DISCONNECT, USER and SERVER map to
     * STREAM_FINISHED_BY_LIB, VIOLATION maps to STREAM_ERROR_VIOLATION_LIB, and every other reason
     * maps to STREAM_ERROR_LIB. The text is always "get end reason " followed by the reason's
     * string form.
     */
    override fun onSessionDidEnd(endReason: StreamingSession.EndReason?) {
        endReason?.let {
            when (it) {
                StreamingSession.EndReason.NO_CODEC -> {
                    onSessionDidEndFunc(STREAM_ERROR_LIB, "get end reason $endReason")
                }

                StreamingSession.EndReason.NO_CAMERA -> {
                    onSessionDidEndFunc(STREAM_ERROR_LIB, "get end reason $endReason")
                }

                StreamingSession.EndReason.END_OF_STREAM -> {
                    onSessionDidEndFunc(STREAM_FINISHED_BY_LIB, "get end reason $endReason")
                }

                StreamingSession.EndReason.HARDWARE_ERROR -> {
                    onSessionDidEndFunc(STREAM_ERROR_LIB, "get end reason $endReason")
                }

                StreamingSession.EndReason.UNKNOWN -> {
                    onSessionDidEndFunc(STREAM_ERROR_LIB, "get end reason $endReason")
                }

                EndReason.DISCONNECT -> onSessionDidEndFunc(STREAM_FINISHED_BY_LIB, "get end reason $endReason")
                EndReason.SLOW_NETWORK -> onSessionDidEndFunc(STREAM_ERROR_LIB, "get end reason $endReason")
                EndReason.UNSUPPORTED -> onSessionDidEndFunc(STREAM_ERROR_LIB, "get end reason $endReason")
                EndReason.EXCEPTION -> onSessionDidEndFunc(STREAM_ERROR_LIB, "get end reason $endReason")
                EndReason.USER -> onSessionDidEndFunc(STREAM_FINISHED_BY_LIB, "get end reason $endReason")
                // VIOLATION alone yields a state for which isBanedState and isFatalErrorState
                // return true.
                EndReason.VIOLATION -> onSessionDidEndFunc(STREAM_ERROR_VIOLATION_LIB, "get end reason $endReason")
                EndReason.SERVER -> onSessionDidEndFunc(STREAM_FINISHED_BY_LIB, "get end reason $endReason")
            }
        }
    }

    override fun onConnectionRestored() {
        onConnectionRestoreFunc.invoke()
    }

    override fun onConnectionLost() {
        onConnectionLostFunc.invoke()
    }

    override fun onSessionStartToRenderFrames() {
        onSessionStartToRenderFramesFunc.invoke()
    }
}
