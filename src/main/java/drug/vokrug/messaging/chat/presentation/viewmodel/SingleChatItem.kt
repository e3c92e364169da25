package drug.vokrug.messaging.chat.presentation.viewmodel

/**
 * Base for chat items where the class alone decides equality.
 */
abstract class SingleChatItem : ChatItem {

    /**
     * Два объекта, представляющие собой экземпляры одного наследника [SingleChatItem], всегда равны
     */
    override fun equals(other: Any?): Boolean {
        // Any two instances of the same subclass are equal, so list diffs treat them as one item.
        return super.equals(other) || other?.let { it::class == this::class } ?: false
    }
}
