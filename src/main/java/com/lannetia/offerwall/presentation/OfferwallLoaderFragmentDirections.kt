/*
 * Both methods forward to OfferwallNavigationGraphDirections and return its NavDirections
 * unchanged; with the private constructor, only the companion methods can be used.
 */
package com.lannetia.offerwall.presentation

import androidx.navigation.NavDirections
import com.lannetia.offerwall.OfferwallNavigationGraphDirections

class OfferwallLoaderFragmentDirections private constructor() {
    companion object {
        fun showQuests(kamaToken: String): NavDirections =
            OfferwallNavigationGraphDirections.showQuests(kamaToken = kamaToken)

        fun showIronsource(): NavDirections =
            OfferwallNavigationGraphDirections.showIronsource()
    }
}
