/*
 * Dagger module binding ISalesUseCases to SalesUseCases, so anything injecting the interface
 * receives that class.
 */
package com.lannetia.billing.sales.di

import com.lannetia.billing.sales.ISalesUseCases
import com.lannetia.billing.sales.domain.SalesUseCases

import dagger.Binds
import dagger.Module

@Module
abstract class SalesUserModule {
    @Binds
    abstract fun bindSalesUseCases(salesUseCases: SalesUseCases): ISalesUseCases
}
