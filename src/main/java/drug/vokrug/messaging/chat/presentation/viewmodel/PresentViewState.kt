/*
 * Holds a visibility value, optional price text and a module-internal present id.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class PresentViewState(
    val visibility: Int,
    val priceText: String? = null,
    internal val presentId: Long? = null
)
