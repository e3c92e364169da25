/*
 * Function object that maps a StreamUserModer to its user, for use in collection or stream
 * mapping.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.user.User
import drug.vokrug.videostreams.StreamUserModer

object StreamUserModerUser : (StreamUserModer) -> User {
    override operator fun invoke(moder: StreamUserModer): User {
        return moder.user
    }
}
