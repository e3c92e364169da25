/*
 * Handles a stream-end command: it reads a stream id and a user payload from data and passes both
 * to the notification use cases.
 */
package drug.vokrug.system.video.commands

import com.ralvilin.net.client.ICommandListener

import drug.vokrug.dagger.Components
import drug.vokrug.system.UserInfoFactory

class StreamEndNotificationCommandListener : ICommandListener {
    override fun commandReceived(cid: Long?, data: Array<Any?>?) {
        // Null data, or data with fewer than two elements, is ignored.
        if (data != null && data.size >= 2) {
            val streamId = data[0] as Long
            val streamerInfo = UserInfoFactory.getInstance().getUser(data[1])
            Components.getNotificationsUseCases()?.streamEnd(streamerInfo, streamId)
        }
    }

    override fun timeout() {}
}
