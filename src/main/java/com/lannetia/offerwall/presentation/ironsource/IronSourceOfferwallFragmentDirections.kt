/*
 * Exposes the offerwall navigation graph's shared actions under this screen's name; each factory
 * only delegates, and the private constructor keeps the class from being instantiated.
 */
package com.lannetia.offerwall.presentation.ironsource

import androidx.navigation.NavDirections
import com.lannetia.offerwall.OfferwallNavigationGraphDirections

class IronSourceOfferwallFragmentDirections private constructor() {
    companion object {
        fun showQuests(kamaToken: String): NavDirections =
                OfferwallNavigationGraphDirections.showQuests(kamaToken)

        fun showIronsource(): NavDirections =
                OfferwallNavigationGraphDirections.showIronsource()
    }
}
