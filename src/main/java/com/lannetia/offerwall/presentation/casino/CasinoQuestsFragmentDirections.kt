/*
 * Exposes the casino quests screen's navigation actions by forwarding each one to the matching
 * action of the shared offerwall navigation graph.
 */
package com.lannetia.offerwall.presentation.casino

import androidx.navigation.NavDirections

import com.lannetia.offerwall.OfferwallNavigationGraphDirections

class CasinoQuestsFragmentDirections private constructor() {
    companion object {
        fun showQuests(kamaToken: String): NavDirections = OfferwallNavigationGraphDirections.showQuests(kamaToken)

        fun showIronsource(): NavDirections = OfferwallNavigationGraphDirections.showIronsource()
    }
}
