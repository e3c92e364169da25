/*
 * Builds argument-free navigation directions for the show_rewarded_ad action; the private
 * constructor prevents instances.
 */
package com.lannetia.ads

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AdsNavigationDirections private constructor() {
    companion object {
        fun showRewardedAd(): NavDirections = ActionOnlyNavDirections(R.id.show_rewarded_ad)
    }
}
