/*
 * Holds one sticker's id and whether its view is drawn dimmed.
 */
package drug.vokrug.stickers.presentation

data class StickerViewItem(
        val id: Long,
        val needOpacity: Boolean
)
