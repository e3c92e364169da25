/*
 * Adapts the chat module's stream-opening contract to the video stream navigator. A stream message
 * opens the stream with no preview URL and the shareStreamMessage stat source.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity

import drug.vokrug.messaging.chat.navigator.IOpenStreamFromChatNavigator

import javax.inject.Inject
import javax.inject.Named

class OpenVideoStreamFromChatNavigatorImpl @Inject constructor(
    @Named("InterstitialDecorator") private val videoStreamNavigator: IOpenVideoStreamNavigator
) : IOpenStreamFromChatNavigator {

    override fun openVideoStreamMessage(activity: FragmentActivity, streamId: Long) {
        videoStreamNavigator.openVideoStream(activity, streamId, null, "shareStreamMessage")
    }

}
