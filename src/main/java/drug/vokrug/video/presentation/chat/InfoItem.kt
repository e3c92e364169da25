/*
 * A chat entry of one InfoType, carrying its display text and time.
 */
package drug.vokrug.video.presentation.chat

data class InfoItem(
        val type: InfoType,
        override val text: CharSequence,
        override val time: Long
): ChatItem()
