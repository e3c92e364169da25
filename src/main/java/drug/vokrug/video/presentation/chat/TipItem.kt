/*
 * Chat tip with an id, title and text, whose equality depends only on its text.
 */
package drug.vokrug.video.presentation.chat

data class TipItem(
        val id: String,
        val title: CharSequence,
        override val text: CharSequence,
        override val time: Long
) : ChatItem() {
    // Tips are considered equal when their text matches
    override fun equals(other: Any?): Boolean = when (other) {
        is TipItem -> other.text == text
        else -> false
    }

    /**
     * The hash matches equals, so tips with the same text but different ids or titles hash alike.
     */
    override fun hashCode(): Int = text.hashCode()
}
