/*
 * Dagger module binding RewardedActionServerDataSourceImpl as IRewardedActionServerDataSource,
 * keeping the network source apart from the user-level rewarded bindings.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource
import com.lannetia.ads.data.rewardedaction.RewardedActionServerDataSourceImpl

import dagger.Binds
import dagger.Module

@Module
abstract class RewardedActionNetworkModule {

    @Binds
    abstract fun bindServerDataSource(dataSourceImpl: RewardedActionServerDataSourceImpl): IRewardedActionServerDataSource

}
