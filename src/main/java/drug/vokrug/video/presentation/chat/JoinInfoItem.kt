/*
 * A chat entry listing several user ids under one id, with display text and time.
 */
package drug.vokrug.video.presentation.chat

data class JoinInfoItem(
        val id: Int,
        val userIds: List<Long>,
        override val text: CharSequence,
        override val time: Long
): ChatItem()
