/*
 * Sealed base for chat rows, each of which must supply display text and a time.
 */
package drug.vokrug.video.presentation.chat

sealed class ChatItem {
    abstract val text: CharSequence
    abstract val time: Long
}
