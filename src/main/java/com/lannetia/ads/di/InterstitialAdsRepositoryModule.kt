/*
 * Dagger module binding the interstitial repository interface to InterstitialAdsRepositoryImpl and
 * the local data source interface to InterstitialAdsInMemoryDataSource; both implementations must
 * be constructible by Dagger for these @Binds to resolve.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.interstitial.IInterstitialAdsLocalDataSource
import com.lannetia.ads.data.interstitial.InterstitialAdsInMemoryDataSource
import com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository

import dagger.Binds
import dagger.Module

@Module
abstract class InterstitialAdsRepositoryModule {

    @Binds
    abstract fun bindRepository(repositoryImpl: InterstitialAdsRepositoryImpl): IInterstitialAdsRepository

    @Binds
    abstract fun bindLocalSource(dataSourceImpl: InterstitialAdsInMemoryDataSource): IInterstitialAdsLocalDataSource

}
