/*
 * Carries only the button label text for the VIP offer view.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class VipOfferViewState(val labelButton: String)
