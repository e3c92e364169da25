/*
 * Integer visibility plus optional price text, which is null when omitted.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class VoteViewState(val visibility: Int, val priceText: String? = null)
