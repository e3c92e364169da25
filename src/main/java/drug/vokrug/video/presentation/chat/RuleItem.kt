/*
 * Chat entry with an id, carrying the text and time ChatItem requires.
 */
package drug.vokrug.video.presentation.chat

data class RuleItem(val id: Long,
        override val text: CharSequence,
        override val time: Long): ChatItem()
