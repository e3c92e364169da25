/*
 * Base message contract: id, sender, time and TTL, plus nine kinds with integer codes 0 through 8.
 */
package drug.vokrug.messaging.chat.domain

interface IMessage {
    enum class Type(val code: Int) {
        TEXT(0),
        VOTE_FOR(1),
        VOTE_AGAINST(2),
        PRESENT(3),
        STICKER(4),
        PHOTO(5),
        AUDIO(6),
        SHARE_STREAM(7),
        VIDEO(8)
    }

    val id: Long
    val senderId: Long
    val time: Long
    val messagesTtl: Long
}
