/*
 * A Dagger module that binds BalanceRepositoryImpl to IBalanceRepository and BalanceUseCases to
 * IBalanceUseCases, so injecting either interface supplies these implementations.
 */
package com.lannetia.billing.balance.di

import com.lannetia.billing.balance.data.BalanceRepositoryImpl
import com.lannetia.billing.balance.domain.BalanceUseCases

import dagger.Binds
import dagger.Module

import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBalanceUseCases

@Module
abstract class UserBalanceModule {

    @Binds
    abstract fun bindBalanceRepository(balanceRepository: BalanceRepositoryImpl): IBalanceRepository

    @Binds
    abstract fun bindBalanceUseCases(useCases: BalanceUseCases): IBalanceUseCases
}
