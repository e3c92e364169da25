/*
 * Dagger module wiring the rewarded-action and rewarded-video-ads layers together with the Yandex
 * mediation use cases. Each @Binds maps one implementation to the interface its consumers ask for,
 * so RewardedVideoAdsRepositoryImpl receives RewardedVideoAdsDataSourceImpl through
 * IRewardedVideoAdsDataSource. IRewardedVideoAdsUseCases is imported from the data package, while
 * its implementation comes from the domain package.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.rewardedaction.RewardedActionRepositoryImpl
import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsDataSource
import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsUseCases
import com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsDataSourceImpl
import com.lannetia.ads.data.rewardedvideoads.RewardedVideoAdsRepositoryImpl
import com.lannetia.ads.domain.IYandexMediationUseCases
import com.lannetia.ads.domain.YandexMediationUseCases
import com.lannetia.ads.domain.rewardedaction.IRewardedActionRepository
import com.lannetia.ads.domain.rewardedaction.RewardedActionUseCasesImpl
import com.lannetia.ads.domain.rewardedvideo.IRewardedVideoAdsRepository
import com.lannetia.ads.domain.rewardedvideo.RewardedVideoAdsUseCasesImpl

import dagger.Binds
import dagger.Module

import drug.vokrug.ad.IRewardedActionUseCases

@Module
abstract class RewardedActionUserModule {

    @Binds
    abstract fun bindRewardedActionRepository(repository: RewardedActionRepositoryImpl): IRewardedActionRepository

    @Binds
    abstract fun bindRewardedActionUseCases(useCases: RewardedActionUseCasesImpl): IRewardedActionUseCases

    @Binds
    abstract fun bindRewardedVideoAdsRepository(repository: RewardedVideoAdsRepositoryImpl): IRewardedVideoAdsRepository

    @Binds
    abstract fun bindRewardedVideoAdsDataSource(dataSource: RewardedVideoAdsDataSourceImpl): IRewardedVideoAdsDataSource

    @Binds
    abstract fun bindRewardedVideoAdsUseCases(useCases: RewardedVideoAdsUseCasesImpl): IRewardedVideoAdsUseCases

    /**
     * YandexMediationUseCases needs IUserUseCases and IConfigUseCases from the graph in order to
     * be constructed.
     */
    @Binds
    abstract fun bindYandexMediationUseCases(yandexAdsUseCases: YandexMediationUseCases): IYandexMediationUseCases
}
