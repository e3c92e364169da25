/*
 * Starts an in-app purchase of a product id through Google or YooKassa and reports through a Maybe
 * of Boolean whether a purchase was carried out. Both public launch methods call consumeFlow,
 * which picks the service-specific path; any other service yields false. The Google path consumes
 * every order returned by the billing flow. The YooKassa path needs an internal currency code,
 * calls the web-view use case, then runs a wallet purchase for the matching product, all before
 * the Maybe is returned.
 */
package drug.vokrug.billing.navigator

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.IHuaweiBillingServiceUseCases
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InAppPurchaseServiceNavigator
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductType
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.utils.payments.YandexKassaWalletPurchase
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import java.util.Currency
import javax.inject.Inject

class InAppPurchaseServiceNavigatorImpl @Inject constructor(
    private val huaweiBillingServiceUseCases: IHuaweiBillingServiceUseCases,
    private val googleBillingServiceUseCases: IGoogleBillingServiceUseCases,
    private val yooKassaBillingServiceUseCases: IYooKassaBillingServiceUseCases,
    private val yooKassaWebUseCases: YooKassaWebUseCases,
    private val userUseCases: UserUseCases
): InAppPurchaseServiceNavigator, IDestroyable {

    private val requests = CompositeDisposable()

    override fun launchConsumablePurchaseFlow(
        activity: Activity,
        service: InAppPurchaseService,
        sku: String,
        purchaseServiceCode: String?,
        purchaseUnique: Long?,
        internalCurrency: Long?
    ): Maybe<Boolean> = consumeFlow(activity, service, sku, ProductType.CONSUMABLE, purchaseServiceCode, purchaseUnique, internalCurrency)

    /**
     * Subscriptions use the defaults, with no service code, unique or currency code, so a YOOKASSA
     * subscription always resolves to false at the null-currency check.
     */
    override fun launchSubscriptionPurchaseFlow(activity: Activity, service: InAppPurchaseService, productId: String) = consumeFlow(activity, service, productId, ProductType.SUBSCRIPTION)

    private fun consumeFlow(activity: Activity, service: InAppPurchaseService, sku: String, productType: ProductType = ProductType.CONSUMABLE, purchaseServiceCode: String? = null, purchaseUnique: Long? = null, internalCurrencyCode: Long? = null): Maybe<Boolean> {
        return when(service) {
            InAppPurchaseService.GOOGLE -> consumeByGoogle(activity, productType, sku, purchaseServiceCode, purchaseUnique)
            InAppPurchaseService.YOOKASSA -> consumeByYooKassa(activity, productType, sku, purchaseServiceCode, purchaseUnique, internalCurrencyCode)
            else -> Maybe.just(false)
        }
    }

    override fun destroy() {
        requests.dispose()
    }

    /**
     * consumeProduct is called for every returned order before true is emitted. An empty order
     * list emits false, and an empty upstream Maybe leaves the result empty.
     */
    private fun consumeByGoogle(activity: Activity, productType: ProductType, sku: String, purchaseServiceCode: String?, purchaseUnique: Long?): Maybe<Boolean> {
        return googleBillingServiceUseCases.launchBillingFlow(activity, productType, sku)
            .map { orders ->
                if (orders.isNotEmpty()) {
                    orders.forEach { order ->
                        googleBillingServiceUseCases.consumeProduct(order, purchaseServiceCode, purchaseUnique)
                    }
                    true
                } else {
                    false
                }
            }
    }

    private fun consumeByYooKassa(
        activity: Activity,
        productType: ProductType,
        sku: String,
        purchaseServiceCode: String?,
        purchaseUnique: Long?,
        internalCurrencyCode: Long? = null
    ): Maybe<Boolean> {
        // Without an internal currency code nothing is started and the result is false.
        if (internalCurrencyCode == null) return Maybe.just(false)

        val internalCurrency = InternalCurrency.parseLong(internalCurrencyCode)
        // This runs before the product lookup, so it happens even when the sku is not found and
        // the result is false.
        yooKassaWebUseCases.createWebViewDisposable(
            activity as FragmentActivity,
            33,
            purchaseServiceCode,
            purchaseUnique,
            internalCurrency
        )

        var result=false

        // result becomes true only if the sku appears in the product list for this product type.
        yooKassaBillingServiceUseCases.getProducts(productType).find { it.productId == sku }?.let {
            // The user's country is mapped to a currency code by the use cases.
            // Currency.getInstance throws IllegalArgumentException for a code it does not know.
            val currency = userUseCases.getCurrentUser().country.let {
                Currency.getInstance(yooKassaBillingServiceUseCases.getCurrencyForUser(it))
            }

            // The numeric id keeps only the digits of the product id, so "pack_250" gives 250. An
            // id with no digits makes toLong throw NumberFormatException. Both the product's own
            // currency and the user's currency are passed.
            YandexKassaWalletPurchase(
                it.productId,
                it.productId.replace("[^\\d]".toRegex(), "").toLong(),
                internalCurrencyCode,
                it.price,
                it.currency,
                currency
            ).execute(activity, null)
            result=true
        }

        // Maybe.just wraps a value already computed, so all of this work happens when the method
        // is called, not when the Maybe is subscribed.
        return Maybe.just(result)
    }

    companion object {
        const val HUAWEI_TAG = "HUAWEI_IAP_NAV"
        const val REQUEST_CODE = 111
    }
}

fun ProductType.toHuaweiType(): Int {
    return 0
}
