/*
 * Adapts the server's bank-card price config to the billing library's YooKassa use cases. Every
 * query re-reads Config.BANK_INAPPS, parses its first entry with Gson and picks the region for the
 * current user's country. createPaymentService and getProducts walk the same purchase list and
 * price each SKU from that region's price list, so they agree on SKUs and costs. Nothing is
 * cached, so each call sees the config as it is then.
 */
package drug.vokrug.billing.domain.yookassa

import android.content.Context

import com.google.gson.Gson
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.billing.IPaymentService
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.payments.YandexKassaPaymentService
import drug.vokrug.utils.payments.YandexKassaServicePurchase
import drug.vokrug.utils.payments.YandexKassaWalletPurchase
import drug.vokrug.utils.payments.cfg.BankCardPriceServerConfig
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.YandexKassaBillingConfig

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.Currency

import javax.inject.Inject

import org.json.JSONObject

class YooKassaBillingServiceUseCasesImpl @Inject constructor(
    private val context: Context,
    private val cui: CurrentUserInfo,
    private val configUseCases: IConfigUseCases,
) : IYooKassaBillingServiceUseCases {

    /**
     * Builds a new BillingConfig on each call, so the enabled flag is read again every time.
     */
    private fun getYandexKassaConfig(): YandexKassaBillingConfig = BillingConfig().yandexKassaBillingConfig

    /**
     * Needs BANK_INAPPS to hold at least one element, and the first must be a JSONObject, or the
     * index or the cast throws; any later elements are ignored.
     */
    private fun getBankCardPricesConfig(): BankCardPriceServerConfig {
        val value = configUseCases.getList(Config.BANK_INAPPS)
        return Gson().fromJson(
            (value[0] as JSONObject).toString(),
            BankCardPriceServerConfig::class.java
        )
    }

    override fun getCurrencyForUser(country: String): String? {
        // Null when the country has no region entry or that region has no currency code.
        return getBankCardPricesConfig().purchasesToRegion[country]?.currencyCode
    }

    override fun isAvailable(): Boolean {
        // Both checks must hold, so a disabled provider or an empty purchase list reports
        // unavailable.
        return getYandexKassaConfig().enabled && getBankCardPricesConfig().purchaseList.isNotEmpty()
    }

    override fun createPaymentService(): Single<IPaymentService> {
        val yandexKassaConfig = getYandexKassaConfig()

        val walletPurchases = mutableListOf<YandexKassaWalletPurchase>()
        val servicePurchases = mutableListOf<YandexKassaServicePurchase>()
        val config = getBankCardPricesConfig()
        // If the user's country has no region, both lists stay empty and a service with no
        // purchases is still returned.
        if (config.purchasesToRegion.containsKey(cui.country)) {
            val region = config.purchasesToRegion[cui.country]
            val bankPurchases = config.purchaseList
            // Currency.getInstance rejects codes that are not ISO 4217, so a bad currencyCode
            // makes this throw.
            val currency = Currency.getInstance(region?.currencyCode)
            bankPurchases.forEach {
                // A SKU missing from the region's price list is still offered, at cost 0. For
                // example, purchaseList [a, b] with a price only for a gives b a cost of 0.0.
                val purchasesAvailability = region?.pricesList?.firstOrNull { price -> price.sku == it.sku }
                val kkCost = purchasesAvailability?.cost ?: 0L

                walletPurchases.add(
                    YandexKassaWalletPurchase(
                        sku = it.sku,
                        dvCurrencyAmount = it.amount,
                        dvCurrencyId = it.dvCurrency,
                        cost = kkCost.toDouble(),
                        currency = region?.currency ?: "",
                        currencyInfo = currency
                    )
                )

                // Each SKU also gets a service purchase with the same amount, currency id and
                // cost, so the two lists stay index-aligned.
                servicePurchases.add(
                    YandexKassaServicePurchase(
                        sku = it.sku,
                        dvCurrencyAmount = it.amount,
                        dvCurrencyId = it.dvCurrency,
                        cost = kkCost.toDouble(),
                        localizedCurrency = region?.currency ?: "",
                        currencyInfo = currency
                    )
                )
            }
        }

        // The lists are built when this method is called, not on subscription; Single.just only
        // wraps the finished service.
        return Single.just(
            YandexKassaPaymentService(
                context = context,
                purchases = walletPurchases,
                servicePurchases = servicePurchases,
                config = yandexKassaConfig
            )
        )
    }

    override fun getProducts(type: ProductType): List<ProductInfo> {
        val config = getBankCardPricesConfig()
        val region = config.purchasesToRegion[cui.country]
        // A country with no region yields no products at all, unlike a missing SKU price, which
        // yields cost 0.
        if (region == null) {
            return emptyList()
        }

        // Makes one ProductInfo per purchaseList entry, in order, with the same cost lookup as
        // createPaymentService.
        return config.purchaseList.map { bankPurchase ->
            val purchasesAvailability = region.pricesList.firstOrNull { it.sku == bankPurchase.sku }
            val kkCost = purchasesAvailability?.cost ?: 0L

            ProductInfo(
                productId = bankPurchase.sku,
                price = kkCost.toDouble(),
                type = type,
                title = "",
                description = "",
                currency = region.currency,
                purchaseAmount = bankPurchase.amount
            )
        }
    }

    override fun getProductsFlow(type: ProductType): Flowable<List<ProductInfo>> {
        // getProducts runs now, and the Flowable emits that one list and completes, so later
        // config changes never reach subscribers.
        return Flowable.just(getProducts(type))
    }
}
