/*
 * Encodes a peer for requests as an array: type code, then id.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.ChatPeer

fun ChatPeer.serverParam() = arrayOf(
    type.code.toLong(),
    id
)
