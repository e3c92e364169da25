/*
 * Turns the viewer-side streaming controller's delegate callbacks into RtcEventTypes values and
 * hands them to function properties set by the owner. Every on...Func property is lateinit, so the
 * owner must assign all six before any callback arrives. A callback that reaches an unassigned
 * property throws UninitializedPropertyAccessException. Session end and connection loss are also
 * reported to UnifyStatistics under the view mode, with a reason string prefixed by handler_.
 */
package drug.vokrug.video.data

import android.util.Log
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString
import drug.vokrug.videostreams.RtcEventTypes
import org.json.JSONObject
import zennonia.controller.StreamingController
import zennonia.services.StreamingSession
import zennonia.services.config.ChannelType
import zennonia.streams.packets.UserEventType

class ViewerRTCEventHandler : StreamingController.Delegate{

    companion object {
        private const val TAG = "STREAMS_HANDLER"
        private const val MODE = "view"
    }

    /**
     * Receives, in this order, the userId, event type and JSON event passed to
     * onUserEventReceived; the first argument carries the userId even though it is named groupId.
     */
    lateinit var onUserEventReceivedFunc: (groupId: Long, userEventType: UserEventType, user: JSONObject) -> Unit
    lateinit var onSessionDidEndFunc: (RtcEventTypes) -> Unit
    lateinit var onSessionStateChangedFunc: (RtcEventTypes) -> Unit
    lateinit var onSessionStartToRenderFramesFunc: (RtcEventTypes) -> Unit
    lateinit var onConnectionRestoreFunc: (RtcEventTypes) -> Unit
    lateinit var onConnectionLostFunc: (RtcEventTypes) -> Unit



    override fun onStreamDebugDataChanged(stats: String?) {
    }

    /**
     * The statistic is sent before any mapping, so it is recorded even for reasons that trigger no
     * callback; a null reason is logged as handler_null.
     */
    override fun onSessionDidEnd(reason: StreamingSession.EndReason?) {
        val sessionEndReason = reason?.toStatString() ?: "null"
        UnifyStatistics.clientStreamCloseReason(MODE, "handler_${sessionEndReason}")

        // Codec, camera, hardware, network, unsupported, exception and unknown failures become
        // ERROR, and END_OF_STREAM and SERVER both become STREAM_FINISHED. A null reason or any
        // value not listed falls to else, and the owner gets no callback.
        when(reason){
            StreamingSession.EndReason.NO_CODEC, StreamingSession.EndReason.NO_CAMERA,
            StreamingSession.EndReason.HARDWARE_ERROR, StreamingSession.EndReason.UNKNOWN,
            StreamingSession.EndReason.SLOW_NETWORK, StreamingSession.EndReason.UNSUPPORTED,
            StreamingSession.EndReason.EXCEPTION          -> onSessionDidEndFunc(RtcEventTypes.ERROR)
            StreamingSession.EndReason.END_OF_STREAM,
            StreamingSession.EndReason.SERVER             -> onSessionDidEndFunc(RtcEventTypes.STREAM_FINISHED)
            StreamingSession.EndReason.DISCONNECT         -> onSessionDidEndFunc(RtcEventTypes.DISCONNECT)
            StreamingSession.EndReason.VIOLATION          -> onSessionDidEndFunc(RtcEventTypes.STREAM_ERROR_VIOLATION_REASON)
            else -> {}
        }
    }

    /**
     * Only PLAYING and EOF are forwarded, as JOIN_CHANNEL and LEAVE_CHANNEL; other states and null
     * are only logged.
     */
    override fun onSessionStateChanged(state: StreamingController.WatchState?) {
        Log.d(TAG, "onSessionStateChanged $state")
        when(state){
            StreamingController.WatchState.PLAYING -> onSessionStateChangedFunc(RtcEventTypes.JOIN_CHANNEL)
            StreamingController.WatchState.EOF -> onSessionStateChangedFunc(RtcEventTypes.LEAVE_CHANNEL)
                else -> {}
            }
    }

    override fun onStreamChannelChanged(channelType: ChannelType?) {
    }

    override fun onUserEventReceived(userId: Long, eventType: UserEventType, event: JSONObject) {
        Log.d(TAG, "onUserEventReceived: $event user:$userId eventType:$eventType")
        onUserEventReceivedFunc.invoke(userId, eventType, event)
    }

    /**
     * JOIN_CHANNEL also comes from onSessionStateChanged on PLAYING and from onConnectionRestored,
     * each through its own function property, so the owner may receive it through several paths.
     */
    override fun onSessionStartToRenderFrames() {
        onSessionStartToRenderFramesFunc.invoke(RtcEventTypes.JOIN_CHANNEL)
    }

    /**
     * Unlike onSessionDidEnd, the statistic reason here is the fixed string
     * handler_connection_lost, and CONNECTION_LOST is reported on every call.
     */
    override fun onConnectionLost() {
        Log.d(TAG, "onConnectionLost")
        UnifyStatistics.clientStreamCloseReason(MODE, "handler_connection_lost")
        onConnectionLostFunc.invoke(RtcEventTypes.CONNECTION_LOST)
    }

    override fun onConnectionRestored() {
        Log.d(TAG, "onConnectionRestored")
        onConnectionRestoreFunc.invoke(RtcEventTypes.JOIN_CHANNEL)
    }
}
