/*
 * Holds what the offerwall screen renders: the button starts hidden, and each text defaults to a
 * localized string looked up when the state is built.
 */
package com.lannetia.offerwall.presentation.ironsource

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class OfferwallViewState(
    val showButton: Boolean = false,
    val titleText : String = L10n.localize("offerwall_text_tile"),
    val buttonText : String = L10n.localize("offerwall_button"),
    val text : String = L10n.localize("billing_wallet_get_coins_info")
) : MviViewState
