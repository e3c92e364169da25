/*
 * Dagger bindings that wire the chain: use cases receive StatRepositoryImpl, which receives
 * AppMetricaDataSourceImpl as its IStatDataSource.
 */
package com.lannetia.stat.di

import com.lannetia.stat.data.AppMetricaDataSourceImpl
import com.lannetia.stat.data.IStatDataSource
import com.lannetia.stat.data.StatRepositoryImpl
import com.lannetia.stat.domain.IStatRepository
import com.lannetia.stat.domain.IStatUseCases
import com.lannetia.stat.domain.StatUseCasesImpl
import dagger.Binds
import dagger.Module

@Module
abstract class StatModule {
    @Binds
    abstract fun bindStatRepository(dataSourceImpl: StatRepositoryImpl): IStatRepository

    @Binds
    abstract fun bindStatUseCases(dataSourceImpl: StatUseCasesImpl): IStatUseCases

    /**
     * Bound to IStatDataSource rather than IAppMetricaDataSource because StatRepositoryImpl
     * injects the broader type.
     */
    @Binds
    abstract fun bindAppMetricaDataSource(dataSourceImpl: AppMetricaDataSourceImpl): IStatDataSource
}
