/*
 * Binds the purchase navigator and two store-specific in-app purchase data sources, one for Google
 * and one for Huawei, to their interfaces. Each interface has its own binding, so code that asks
 * for one store's interface gets only that store's implementation.
 */
package drug.vokrug.billing.di

import com.lannetia.billing.InAppPurchaseServiceNavigator

import dagger.Binds
import dagger.Module

import drug.vokrug.billing.data.google.GoogleInAppPurchaseProviderDataSource
import drug.vokrug.billing.data.google.IGoogleInAppPurchaseProviderDataSource
import drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseProviderDataSource
import drug.vokrug.billing.data.huawei.IHuaweiInAppPurchaseProviderDataSource
import drug.vokrug.billing.navigator.InAppPurchaseServiceNavigatorImpl

@Module
abstract class InAppPurchaseModule {

    /**
     * InAppPurchaseServiceNavigator is declared in an outside library, and this binding supplies
     * the app's implementation of it.
     */
    @Binds
    abstract fun bindNavigator(navigator: InAppPurchaseServiceNavigatorImpl): InAppPurchaseServiceNavigator

    @Binds
    abstract fun bindGoogleIAPDataSource(dataSource: GoogleInAppPurchaseProviderDataSource): IGoogleInAppPurchaseProviderDataSource

    @Binds
    abstract fun bindHuaweiIAPDataSource(dataSource: HuaweiInAppPurchaseProviderDataSource): IHuaweiInAppPurchaseProviderDataSource
}
