/*
 * Dagger module that binds BillingServerDataSourceImpl so any request for IBillingServerDataSource
 * receives it.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module

import drug.vokrug.billing.data.BillingServerDataSourceImpl
import drug.vokrug.billing.data.IBillingServerDataSource

@Module
abstract class BillingNetworkModule {

    @Binds
    abstract fun bindServerDataSource(dataSource: BillingServerDataSourceImpl): IBillingServerDataSource
}
