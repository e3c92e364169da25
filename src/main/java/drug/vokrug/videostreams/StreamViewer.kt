/*
 * Pairs an ExtendedUser with a flag for whether its comments are blocked.
 */
package drug.vokrug.videostreams

import drug.vokrug.user.ExtendedUser

data class StreamViewer(val user: ExtendedUser, val commentsBlocked: Boolean)
