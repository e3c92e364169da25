/*
 * Notice content kinds with numeric ids; UNKNOWN uses -1, outside the 0–2 range of the others.
 */
package drug.vokrug.broadcast

enum class NoticeType constructor(val id: Long) {
    UNKNOWN(-1),
    TEXT(0),
    TEMPLATE_TEXT(1),
    TEMPLATE_STICKER(2)
}
