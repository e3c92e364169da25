/*
 * Dagger module binding InAppPurchaseServerDataSource as the IInAppPurchaseServerDataSource for
 * injection.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module

import drug.vokrug.billing.data.IInAppPurchaseServerDataSource
import drug.vokrug.billing.data.InAppPurchaseServerDataSource

@Module
abstract class InAppPurchaseNetworkModule {

    @Binds
    abstract fun bindIAPServerDataSource(dataSource: InAppPurchaseServerDataSource): IInAppPurchaseServerDataSource
}
