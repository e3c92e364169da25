/*
 * Pairs a User with watcher and online flags and an optional last-online Date.
 */
package drug.vokrug.videostreams

import drug.vokrug.user.User
import java.util.Date

data class StreamUserModer(val user: User, val watcher: Boolean, val online: Boolean, val lastTimeOnline: Date?)
