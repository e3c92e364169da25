/*
 * Dagger module binding the inner-ads implementations to their interfaces, so consumers of
 * IInnerAdsRepository and IInnerAdvertisingUseCases get InnerAdsRepositoryImpl and
 * InnerAdvertisingUsesCasesImpl.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.innerads.InnerAdsRepositoryImpl
import com.lannetia.ads.domain.innerads.IInnerAdsRepository
import com.lannetia.ads.domain.innerads.InnerAdvertisingUsesCasesImpl

import dagger.Binds
import dagger.Module

import drug.vokrug.ad.IInnerAdvertisingUseCases

@Module
abstract class InnerAdsUserModule {

    @Binds
    abstract fun bindsRepository(repository: InnerAdsRepositoryImpl): IInnerAdsRepository

    @Binds
    abstract fun bindUseCases(useCases: InnerAdvertisingUsesCasesImpl): IInnerAdvertisingUseCases
}
