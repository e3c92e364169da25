/*
 * Dagger module supplying a second IInnerAdsServerDataSource under the name TestDecorator,
 * wrapping the unqualified binding in InnerAdsDeeplinkDebugDataSourceDecorator; injection sites
 * opt in with @Named(NAMED_KEY).
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource
import com.lannetia.ads.data.innerads.InnerAdsDeeplinkDebugDataSourceDecorator

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class InnerAdsNetworkDataSourceDecoratorModule {

    companion object {
        const val NAMED_KEY = "TestDecorator"
    }

    @Provides
    @Named(NAMED_KEY)
    fun provideDataSource(original: IInnerAdsServerDataSource): IInnerAdsServerDataSource {
        return InnerAdsDeeplinkDebugDataSourceDecorator(original)
    }
}
