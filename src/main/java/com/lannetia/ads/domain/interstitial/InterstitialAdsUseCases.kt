/*
 * Decides per placement whether an interstitial should be shown, and passes block-id lookups and
 * shown events straight to the repository; only the state query adds logic of its own.
 */
package com.lannetia.ads.domain.interstitial

import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class InterstitialAdsUseCases @Inject constructor(
    private val repository: IInterstitialAdsRepository,
    private val userUseCases: IUserUseCases
): IInterstitialAdsUseCases  {

    override fun getShowAdState(place: InterstitialPlace): InterstitialState {
        // VIP users always get Idle and the repository is never consulted for them.
        return if (userUseCases.getSharedCurrentUser().isVip()) {
            InterstitialState.Idle
        } else {
            repository.getInterstitialState(place)
        }
    }

    override fun getBlockId(place: InterstitialPlace): String {
        return repository.getBlockId(place)
    }

    override fun sendAdShowEvent(place: InterstitialPlace) {
        repository.handleAdShownEvent(place)
    }
}
