/*
 * Dagger module exposing InterstitialAdsUseCases through IInterstitialAdsUseCases, the type the
 * navigator module requests.
 */
package com.lannetia.ads.di

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.domain.interstitial.InterstitialAdsUseCases

import dagger.Binds
import dagger.Module

@Module
abstract class InterstitialAdsUseCasesModule {

    @Binds
    abstract fun bindUseCases(useCasesImpl: InterstitialAdsUseCases): IInterstitialAdsUseCases
}
