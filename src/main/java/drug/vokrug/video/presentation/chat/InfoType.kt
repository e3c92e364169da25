/*
 * Kinds of InfoItem, each tied to a numeric code in type.
 */
package drug.vokrug.video.presentation.chat

enum class InfoType(val type: Long) {
    VIEWERS(0),
    LIKES(1)
}
