/*
 * ChatItem subtype with mutable description and text but immutable time.
 */
package drug.vokrug.video.presentation.chat

data class ShareActionItem(var descriptionText: String,
                           override var text: String,
                           override val time: Long) : ChatItem()
