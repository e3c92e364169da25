/*
 * Dagger module that provides SalesInteractor through a method returning its argument unchanged.
 */
package com.lannetia.billing.sales.di

import com.lannetia.billing.sales.domain.SalesInteractor

import dagger.Module
import dagger.Provides

@Module
class SalesInteractorModule {
    @Provides
    fun provideSalesInteractor(salesInteractor: SalesInteractor): SalesInteractor = salesInteractor
}
