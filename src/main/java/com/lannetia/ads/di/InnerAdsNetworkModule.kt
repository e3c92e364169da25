/*
 * Dagger module binding InnerAdsServerDataSourceImpl as the unqualified IInnerAdsServerDataSource,
 * which requests without @Named receive.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource
import com.lannetia.ads.data.innerads.InnerAdsServerDataSourceImpl

import dagger.Binds
import dagger.Module

@Module
abstract class InnerAdsNetworkModule {

    @Binds
    abstract fun bindsServerDataSource(dataSource: InnerAdsServerDataSourceImpl): IInnerAdsServerDataSource

}
