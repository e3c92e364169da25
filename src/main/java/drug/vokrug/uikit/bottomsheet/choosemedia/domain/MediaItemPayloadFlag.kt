/*
 * Bit flags for list item payloads; each mask is its own bit, so flags combine with or.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

enum class MediaItemPayloadFlag(val mask: Long) {
    SELECTION_CHANGED(1L shl 0)
}
