/*
 * Builds the offerwall screen state from the IronSource enabled flag and can also open the
 * offerwall directly. Each emitted flag maps to a state with the same title and button text; an
 * enabled flag turns the button on with the get-coins info text, a disabled one turns it off with
 * the not-ready text.
 */
package com.lannetia.offerwall.presentation.ironsource

import androidx.lifecycle.ViewModel
import com.ironsource.mediationsdk.IronSource
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases
import drug.vokrug.L10n
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.Flowable
import javax.inject.Inject

class IronSourceOfferwallViewModel @Inject constructor(
        private val ironSource: IronSourceOfferwallUseCases,
        private val offerwallUseCases: IOfferwallUseCases
): ViewModel() {
    fun getViewState(): Flowable<OfferwallViewState> {
        return ironSource.isEnabledFlow()
                .map {
                    if (it) {
                        OfferwallViewState(
                                showButton = true,
                                titleText = L10n.localize("offerwall_text_tile"),
                                buttonText = L10n.localize("offerwall_button"),
                                text = L10n.localize("billing_wallet_get_coins_info")
                        )
                    } else {
                        OfferwallViewState(
                                showButton = false,
                                titleText = L10n.localize("offerwall_text_tile"),
                                buttonText = L10n.localize("offerwall_button"),
                                text = L10n.localize("offerwall_not_ready")
                        )
                    }
                }
    }

    /**
     * Only OfferwallIntent.Show has an effect; any other intent is ignored.
     */
    fun processIntent(intent: OfferwallIntent) {
        if (intent == OfferwallIntent.Show) {
            showOfferWall()
        }
    }

    /**
     * Unlike the navigator, this path makes no login check: it logs the show with source "wallet"
     * and opens the placement from the current state.
     */
    private fun showOfferWall() {
        val state = offerwallUseCases.getCurrentState()
        UnifyStatistics.clientOfferwallShow("ironsource", "wallet")
        IronSource.showOfferwall(state.placementName)
    }
}
