/*
 * Declares the Huawei-specific provider data source type, which adds nothing to the inherited
 * contract.
 */
package drug.vokrug.billing.data.huawei

import drug.vokrug.billing.data.InAppPurchaseProviderDataSource

interface IHuaweiInAppPurchaseProviderDataSource : InAppPurchaseProviderDataSource {
}
