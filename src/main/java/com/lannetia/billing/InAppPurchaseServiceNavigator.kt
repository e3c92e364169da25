/*
 * Launches subscription or consumable purchase flows from an Activity for a given service, each as
 * a Maybe of Boolean; the consumable extras default to null.
 */
package com.lannetia.billing

import android.app.Activity
import io.reactivex.Maybe

interface InAppPurchaseServiceNavigator {
    fun launchSubscriptionPurchaseFlow(activity: Activity, huawei: InAppPurchaseService, productId: String): Maybe<Boolean>
    fun launchConsumablePurchaseFlow(
            activity: Activity,
            service: InAppPurchaseService,
            sku: String,
            purchaseServiceCode: String? = null,
            purchaseUnique: Long? = null,
            internalCurrency: Long? = null
    ): Maybe<Boolean>
}
