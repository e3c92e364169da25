/*
 * Offers QIWI bank-card billing from server config. The price list is parsed from the BANK_INAPPS
 * config list, and region prices are chosen by the current user's country. isAvailable,
 * createPaymentService and getProducts each read the config again, so each call reflects the
 * config as it stands then. A country with no region prices gets an empty purchase or product
 * list.
 */
package drug.vokrug.billing.domain.qiwi

import android.content.Context

import com.google.gson.Gson
import com.lannetia.billing.IQiwiBillingUseCases
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType

import drug.vokrug.billing.IPaymentService
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.utils.payments.QiwiPaymentService
import drug.vokrug.utils.payments.QiwiServicePurchase
import drug.vokrug.utils.payments.QiwiWalletPurchase
import drug.vokrug.utils.payments.cfg.BankCardPriceServerConfig
import drug.vokrug.utils.payments.cfg.BillingConfig

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.Currency

import javax.inject.Inject

import org.json.JSONObject

class QiwiBillingUseCases @Inject constructor(
        private val context: Context,
        private val cui: CurrentUserInfo,
        private val configUseCases: IConfigUseCases
) : IQiwiBillingUseCases {

    private val qiwiConfig
        get() = BillingConfig().qiwiBillingConfig

    /**
     * Parsed with Gson on every access from index 1 of the config list. That element must be a
     * JSONObject, and a shorter list or another element type throws.
     */
    private val bankCardPrices
        get() = Gson().fromJson((configUseCases.getList(Config.BANK_INAPPS)[1] as JSONObject).toString(), BankCardPriceServerConfig::class.java)

    override fun isAvailable(): Boolean {
        // Needs QIWI to be enabled in billing config and a non-empty purchase list. It does not
        // check whether the user's country has prices.
        return qiwiConfig.enabled && bankCardPrices.purchaseList.isNotEmpty()
    }

    override fun createPaymentService(): Single<IPaymentService> {
        val cfg = qiwiConfig

        val qiwiPurchases = mutableListOf<QiwiWalletPurchase>()
        val qiwiServicePurchases = mutableListOf<QiwiServicePurchase>()

        val bankCardPrices = bankCardPrices

        // Both lists get one entry per configured purchase, with the same values in each, and a
        // sku missing from the region's prices costs 0. For example, purchases A and B with only A
        // priced 100 give A at 100.0 and B at 0.0 in both lists.
        if (bankCardPrices.purchasesToRegion.containsKey(cui.country)) {
            val priceList = bankCardPrices.purchasesToRegion[cui.country]
            val purchaseList = bankCardPrices.purchaseList
            val currency = Currency.getInstance(priceList?.currencyCode)
            purchaseList.forEach { purchaseConfig ->
                val featureAmount = purchaseConfig.amount
                val dvCurrencyId = purchaseConfig.dvCurrency
                val cost = priceList?.pricesList?.firstOrNull { it.sku == purchaseConfig.sku }?.cost ?: 0L
                qiwiPurchases.add(QiwiWalletPurchase(purchaseConfig.sku, featureAmount, dvCurrencyId, cost.toDouble(), priceList?.currency ?: "", currency))
                qiwiServicePurchases.add(QiwiServicePurchase(purchaseConfig.sku, featureAmount, dvCurrencyId, cost.toDouble(), priceList?.currency ?: "", currency))
            }
        }

        return Single.just(QiwiPaymentService(context, qiwiPurchases, qiwiServicePurchases, cfg))
    }

    override fun getProducts(type: ProductType): List<ProductInfo> {
        val prices = bankCardPrices
        // Returns an empty list when the country has no prices. Otherwise it gives one ProductInfo
        // per configured purchase, tagged with the requested type and with missing prices as 0.0.
        val priceList = prices.purchasesToRegion[cui.country] ?: return emptyList()
        val purchaseList = prices.purchaseList
        return purchaseList.map { purchase ->
            val cost = priceList.pricesList.firstOrNull { it.sku == purchase.sku }?.cost?.toDouble() ?: 0.0
            ProductInfo(purchase.sku, cost, type, "", "", priceList.currency, purchase.amount)
        }
    }

    override fun getProductsFlow(type: ProductType): Flowable<List<ProductInfo>> {
        // Emits one snapshot and completes, so config changes made later are not pushed to
        // subscribers.
        return Flowable.just(getProducts(type))
    }
}
