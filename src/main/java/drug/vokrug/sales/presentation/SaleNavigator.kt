/*
 * Sends the user onward from a sale: either to a deep link through IDeepLinkNavigator, or, when
 * there is no link, to the wallet for the currency of the single active sale. The source string
 * given at construction is attached to both paths.
 */
package drug.vokrug.sales.presentation

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.lannetia.billing.InternalCurrency

import drug.vokrug.R
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.utils.payments.BillingUtils

class SaleNavigator(
    private val source: String,
    private val deepLinkNavigator: IDeepLinkNavigator?
) {
    private fun openWallet(activity: FragmentActivity, currency: com.lannetia.billing.InternalCurrency) {
        // Exhaustive mapping from the billing currency to the app's wallet currency; purchased
        // coins are used for COINS.
        when (currency) {
            InternalCurrency.COINS -> DvCurrency.COIN_PURCHASED
            InternalCurrency.DIAMONDS -> DvCurrency.DIAMOND
            InternalCurrency.CASINO_CHIPS -> DvCurrency.CASINO_CHIPS
        }.let { dvCurrency ->
            BillingUtils.showWallet(activity, source, dvCurrency)
        }
    }


    fun openDeepLink(activity: FragmentActivity, deepLink: String) {
        // A blank link falls back to the wallet; with no use cases or no active sale the currency
        // defaults to COINS.
        if (deepLink.isNotBlank()) {
            val intent = Intent().apply {
                data = Uri.parse(deepLink)
                // The extra's key is the localized R.string.source value.
                putExtra(activity.getString(R.string.source), source)
            }
            // With a null navigator the link is silently dropped.
            deepLinkNavigator?.handleDeepLink(activity, intent){}
        } else {
            val currency = Components.getISalesUseCases()?.getSingleActiveSale()?.internalCurrency ?: com.lannetia.billing.InternalCurrency.COINS
            openWallet(activity, currency)
        }
    }
}
