/*
 * Chat item with mutable description and text; the id defaults to 0.
 */
package drug.vokrug.video.presentation.chat

data class SubscribeActionItem(
        var descriptionText: String,
        override var text: String,
        override val time: Long,
        val id: Long = 0L
) : ChatItem()
