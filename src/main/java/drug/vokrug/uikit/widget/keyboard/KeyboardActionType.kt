/*
 * Kinds of panel actions, each with a numeric id; EMPTY uses -1 and the others take 0 through 9.
 */
package drug.vokrug.uikit.widget.keyboard

enum class KeyboardActionType(val id: Long) {

    EMPTY(-1),

    CHAT_AUDIO(0),
    CHAT_AUDIO_NOT_AVAILABLE(1),
    CHAT_COMPLIMENT(2),
    CHAT_GIFT(3),
    CHAT_PHOTO_NOT_AVAILABLE(4),
    CHAT_STICKER(5),
    EMOTICON(6),
    MEDIA(7),
    WALL_RULES(8),
    WALL_STICKER(9)
}
