/*
 * Holds a list of Broadcast values as one immutable data value.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.broadcast.Broadcast

data class NewBroadcastsPush(
    val broadcasts: List<Broadcast>
)
