/*
 * Dagger module building the interstitial navigator from a Context and a stat source, each picked
 * by its @Named qualifier, plus the interstitial use cases. The provider carries no scope
 * annotation, so each request gets a fresh YandexInterstitialNavigator.
 */
package com.lannetia.ads.di

import android.content.Context

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator
import com.lannetia.ads.presentation.interstitial.YandexInterstitialNavigator
import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class InterstitialAdsNavigatorModule {

    @Provides
    fun bindNavigator(
        @Named("InterstitialContext") context: Context,
        @Named("StatSource") statSource: YandexInterstitialStatDecorator.YandexInterstitialSource,
        useCases: IInterstitialAdsUseCases
    ): IInterstitialNavigator {
        return YandexInterstitialNavigator(
            source = context,
            useCases = useCases,
            statSource = statSource
        )
    }

}
