/*
 * Bit flags for partial row updates, combined into a Long mask.
 */
package drug.vokrug.sharing.presentation.domain

enum class ShareElementPayloadFlags(val mask: Long) {
    SELECTION_CHANGED(1)
}
