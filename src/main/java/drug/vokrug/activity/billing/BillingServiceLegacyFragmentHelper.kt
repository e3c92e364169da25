/*
 * Builds the display rows for an in-app currency store from billing state, then binds one row to
 * an item view. billingStateToProductsInfo finds the state of the given payment service and picks
 * its purchases. It keeps those in the requested currency and fills a ProductViewState for each
 * through the private helpers. The helpers check whether a sale is active, whether it targets this
 * currency, and whether it is a tier sale with a SaleTierItem whose newPriceSkuCode equals the
 * product id. bind reads only the finished ProductViewState, so all sale decisions are made before
 * binding.
 */
package drug.vokrug.activity.billing

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.databinding.ItemBillingProductBinding
import com.lannetia.billing.presentation.ProductViewState
import com.lannetia.billing.sales.SaleState
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.SaleTierItem
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.billing.BillingState
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.IPurchase
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaymentServiceState
import drug.vokrug.getAttrColor
import drug.vokrug.getAttrResId
import drug.vokrug.setTextAndHideIfEmpty
import drug.vokrug.setVisibility
import java.util.Locale

object BillingServiceLegacyFragmentHelper {

    @JvmStatic
    fun billingStateToProductsInfo(state: BillingState, paymentService: IPaymentService, internalCurrency: InternalCurrency, paidService: PaidService?): List<ProductViewState> {
        // first throws NoSuchElementException when no entry in state.services matches
        // paymentService. Inside run the matched service state is the receiver, so products below
        // comes from it.
        val purchases = state.services.first { it.service == paymentService }.run {
            // A non-null paidService narrows the list to purchases possible for that service in
            // this currency; otherwise the service's wallet purchases are used.
            val purchases = paidService?.run { paymentService.getPossiblePurchases(this, internalCurrency.code) }
                    ?: paymentService.walletPurchases
            // The filter drops purchases whose dvCurrencyId is not this currency's code, whichever
            // source produced the list.
            purchases.filter { it.dvCurrencyId == internalCurrency.code }.map {
                // A theme attribute, not a drawable, is stored; bind resolves it with
                // getAttrResId, so the active theme decides the icon.
                val iconAttrResId = when (internalCurrency) {
                    InternalCurrency.COINS -> R.attr.themeCurrencyCoinsIcon
                    InternalCurrency.DIAMONDS -> R.attr.themeCurrencyDiamondsIcon
                    InternalCurrency.CASINO_CHIPS -> R.attr.themeCurrencyChipsIcon
                }
                // Each helper gets the ProductInfo whose productId equals the purchase code, or
                // null when none matches. With null, no tier item can match (the helpers compare
                // against a null product id) and amounts fall back to 0.
                ProductViewState(
                        purchase = it,
                        internalCurrencyIconAttrId = iconAttrResId,
                        internalCurrencyAmountText = getInternalCurrencyAmountText(products.find { product -> product.productId == it.code }, saleState, internalCurrency, this),
                        oldInternalCurrencyAmountText = getOldInternalCurrencyAmountText(products.find { product -> product.productId == it.code }, saleState, internalCurrency, this),
                        priceText = getPrice(it),
                        oldPriceText = getOldPriceText(products.find { product -> product.productId == it.code }, saleState, internalCurrency, this),
                        internalCurrencyBenefitText = getInternalCurrencyBenefitText(products.find { product -> product.productId == it.code }, saleState, internalCurrency, this),
                        internalCurrencyBenefitTextAttrColor = getInternalCurrencyBenefitTextAttrColor(products.find { product -> product.productId == it.code }, saleState, internalCurrency, this),
                        benefitIcon = getBenefitIcon(products.find { product -> product.productId == it.code }, saleState, internalCurrency, this))
            }
        }
        // Rows whose amount text is equal are merged, keeping the first: two packs that both
        // render as "100 coins" give one row.
        return purchases.distinctBy { it.internalCurrencyAmountText }
    }

    /**
     * The tier items are looked up for this service via
     * InAppPurchaseService.getByPaymentServiceName, taking the first whose newPriceSkuCode equals
     * the product id. With no match the result is 0, which bind then never applies because the
     * benefit text is empty. Sale activity is not checked here.
     */
    private fun getBenefitIcon(productInfo: ProductInfo?, saleState: SaleState, internalCurrency: InternalCurrency, serviceState: PaymentServiceState): Int {
        val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.firstOrNull {
            it.newPriceSkuCode == productInfo?.productId
        } ?: return 0
        return when (saleTierItem.appearance) {
            // Combo swaps the icon: a coins product shows the diamond icon and a diamonds product
            // shows the coins icon, matching the swapped counts in the combo benefit text.
            SaleTierAppearance.PRICE_AMOUNT_COMBO -> when (internalCurrency) {
                InternalCurrency.COINS -> R.drawable.ic_diamond_colored
                InternalCurrency.DIAMONDS -> R.drawable.ic_drugles_colored
                InternalCurrency.CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
            }
            SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE,
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT,
            SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS,
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT -> when (internalCurrency) {
                InternalCurrency.COINS -> R.drawable.ic_drugles_colored
                InternalCurrency.DIAMONDS -> R.drawable.ic_diamond_colored
                InternalCurrency.CASINO_CHIPS -> R.drawable.ic_drawer_casino_chip
            }
        }
    }

    private fun getPrice(productInfo: IPurchase): String {
        // The purchase's cost and currency are formatted through the billing_cost string.
        return L10n.localize("billing_cost", productInfo.cost, productInfo.currency)
    }

    private fun getOldPriceText(productInfo: ProductInfo?, saleState: SaleState, internalCurrency: InternalCurrency, serviceState: PaymentServiceState): String {
        // An active non-tier sale in this currency never shows an old price.
        if (saleState.active
                && saleState.sale.internalCurrency == internalCurrency
                && !saleState.sale.isTierSale()) return ""
        val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.firstOrNull {
            it.newPriceSkuCode == productInfo?.productId
        } ?: return ""
        // Only the three appearances listed show an old price, and only when the product for
        // oldPriceSkuCode exists in the service state; its price, not the current one, is
        // formatted.
        return if (saleTierItem.appearance == SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE
                || saleTierItem.appearance == SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT
                || saleTierItem.appearance == SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT) {
            val oldPriceProductInfo = serviceState.products.find { it.productId == saleTierItem.oldPriceSkuCode } ?: return ""
            L10n.localize("billing_cost", oldPriceProductInfo.price, oldPriceProductInfo.currency)
        } else {
            ""
        }
    }

    /**
     * The result is the product's base amount, which bind strikes through as the pre-sale amount.
     * It is non-empty only during an active sale in this currency: always for a multiplier sale,
     * and for a tier sale only with the OLD_AMOUNT or OLD_PRICE_WITH_OLD_AMOUNT appearance.
     */
    private fun getOldInternalCurrencyAmountText(productInfo: ProductInfo?, saleState: SaleState, internalCurrency: InternalCurrency, serviceState: PaymentServiceState): String {
        val stringResId = when (internalCurrency) {
            InternalCurrency.COINS -> "billing_charged_coins"
            InternalCurrency.DIAMONDS -> "billing_charged_diamonds"
            InternalCurrency.CASINO_CHIPS -> "billing_charged_chips"
        }
        val activeAndCurrent = saleState.active && saleState.sale.internalCurrency == internalCurrency
        if (!activeAndCurrent) return ""
        val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.firstOrNull {
            it.newPriceSkuCode == productInfo?.productId
        }
        // With no matching tier item the appearance is null, which differs from both values, so a
        // tier sale without a match returns "".
        if (saleState.sale.isTierSale()
                && saleTierItem?.appearance != SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT
                && saleTierItem?.appearance != SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT) {
            return ""
        }
        // A null product gives 0, and the Long amount is narrowed with toInt before pluralizing.
        return L10n.localizePlural(stringResId, (productInfo?.purchaseAmount ?: 0L).toInt())
    }

    /**
     * The displayed amount starts from the product's purchaseAmount. An active tier sale in this
     * currency replaces it with the tier item's count for the currency, except for BENEFIT, which
     * keeps the base amount and shows the gain in the benefit text. An active non-tier sale
     * multiplies it, so 100 coins with multiplier 2 show as 200.
     */
    private fun getInternalCurrencyAmountText(productInfo: ProductInfo?, saleState: SaleState, internalCurrency: InternalCurrency, serviceState: PaymentServiceState): String {
        val stringResId = when (internalCurrency) {
            InternalCurrency.COINS -> "billing_charged_coins"
            InternalCurrency.DIAMONDS -> "billing_charged_diamonds"
            InternalCurrency.CASINO_CHIPS -> "billing_charged_chips"
        }
        // Assigned only in the tier branch and read only there.
        val saleTierItem: SaleTierItem?
        var amount = productInfo?.purchaseAmount ?: 0L
        val activeAndCurrent = saleState.active && saleState.sale.internalCurrency == internalCurrency
        if (activeAndCurrent && saleState.sale.isTierSale()) {
            saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.firstOrNull {
                it.newPriceSkuCode == productInfo?.productId
            }
            if (saleTierItem != null && saleTierItem.appearance != SaleTierAppearance.PRICE_AMOUNT_BENEFIT) {
                amount = when (internalCurrency) {
                    InternalCurrency.COINS -> saleTierItem.coinsCount
                    InternalCurrency.DIAMONDS -> saleTierItem.diamondsCount
                    InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                }
            }
        } else if (activeAndCurrent) {
            amount *= saleState.sale.multiplier
        }
        return L10n.localizePlural(stringResId, amount.toInt())
    }

    private fun getInternalCurrencyBenefitText(productInfo: ProductInfo?, saleState: SaleState, internalCurrency: InternalCurrency, serviceState: PaymentServiceState): String {
        // The benefit line needs an active tier sale in this currency and a matching tier item;
        // otherwise it is empty.
        val activeTierAndCurrent = saleState.active
                && saleState.sale.isTierSale()
                && saleState.sale.internalCurrency == internalCurrency
        if (!activeTierAndCurrent) return ""
        val stringResId = when (internalCurrency) {
            InternalCurrency.COINS -> "billing_charged_coins"
            InternalCurrency.DIAMONDS -> "billing_charged_diamonds"
            InternalCurrency.CASINO_CHIPS -> "billing_charged_chips"
        }
        val saleTierItem = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.firstOrNull {
            it.newPriceSkuCode == productInfo?.productId
        } ?: return ""
        // Hide TierBenefit if OldProductPriceSKUProductInfo not exists
        val oldProductPriceSKUProductInfo = serviceState.products.find { it.productId == saleTierItem.oldPriceSkuCode }
        return when (saleTierItem.appearance) {
            // The old SKU's amount is shown. With no old SKU product, the result is empty.
            SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT -> {
                val amount = oldProductPriceSKUProductInfo?.purchaseAmount ?: return ""
                L10n.localizePlural(stringResId, amount.toInt())
            }
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE -> ""
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT -> ""
            // The gain is the tier count minus the old SKU's amount: tier 150 coins against an old
            // SKU of 100 gives "+50" followed by the lowercased free text.
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT -> {
                oldProductPriceSKUProductInfo ?: return ""
                val newAmount = when (internalCurrency) {
                    InternalCurrency.COINS -> saleTierItem.coinsCount
                    InternalCurrency.DIAMONDS -> saleTierItem.diamondsCount
                    InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                }
                val difference = newAmount - oldProductPriceSKUProductInfo.purchaseAmount
                val freeText = L10n.localize("badge_change_buy_free").toLowerCase(Locale.getDefault())
                "+$difference $freeText"
            }
            SaleTierAppearance.PRICE_AMOUNT -> ""
            // The same difference as BENEFIT, but without the plus sign.
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS -> {
                oldProductPriceSKUProductInfo ?: return ""
                val newAmount = when (internalCurrency) {
                    InternalCurrency.COINS -> saleTierItem.coinsCount
                    InternalCurrency.DIAMONDS -> saleTierItem.diamondsCount
                    InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                }
                val difference = newAmount - oldProductPriceSKUProductInfo.purchaseAmount
                val freeText = L10n.localize("badge_change_buy_free").toLowerCase(Locale.getDefault())
                "$difference $freeText"
            }
            // Unlike the other difference cases, this subtracts the new-price SKU's own amount and
            // needs no old SKU product.
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT -> {
                val newPriceProductInfo = serviceState.products.find { it.productId == saleTierItem.newPriceSkuCode } ?: return ""
                val newAmount = when (internalCurrency) {
                    InternalCurrency.COINS -> saleTierItem.coinsCount
                    InternalCurrency.DIAMONDS -> saleTierItem.diamondsCount
                    InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                }
                val difference = newAmount - newPriceProductInfo.purchaseAmount
                val freeText = L10n.localize("badge_change_buy_free").toLowerCase(Locale.getDefault())
                "$difference $freeText"
            }
            // Combo shows the other currency's count: diamondsCount for coins, coinsCount for
            // diamonds, and chipsCount for chips.
            SaleTierAppearance.PRICE_AMOUNT_COMBO -> {
                val combinedAmount = when (internalCurrency) {
                    InternalCurrency.COINS -> saleTierItem.diamondsCount
                    InternalCurrency.DIAMONDS -> saleTierItem.coinsCount
                    InternalCurrency.CASINO_CHIPS -> saleTierItem.chipsCount
                }
                val freeText = L10n.localize("badge_change_buy_free").toLowerCase(Locale.getDefault())
                "+$combinedAmount $freeText"
            }
            // The chips count goes through the truncated plural form with a leading plus.
            SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> "+${L10n.localizePluralTruncated("billing_charged_chips", saleTierItem.chipsCount, true)}"
        }
    }

    /**
     * themeSecondary is chosen for an active tier sale in this currency unless the matched tier
     * item's appearance is OLD_AMOUNT. A missing tier item gives a null appearance, so it still
     * selects themeSecondary. Every other case uses the muted pc60 text attribute.
     */
    private fun getInternalCurrencyBenefitTextAttrColor(productInfo: ProductInfo?, saleState: SaleState, internalCurrency: InternalCurrency, serviceState: PaymentServiceState): Int {
        val activeAndCurrent = saleState.active && saleState.sale.internalCurrency == internalCurrency
        val attrsColor = if (activeAndCurrent
                && saleState.sale.isTierSale()
                && saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]?.firstOrNull {
                    it.newPriceSkuCode == productInfo?.productId
                }?.appearance != SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT) {
            R.attr.themeSecondary
        } else {
            R.attr.themeLightBackgroundText_pc60
        }
        return attrsColor
    }

    @JvmStatic
    fun bind(context:Context, binding: ItemBillingProductBinding, item: ProductViewState) {
        binding.costBtn.text = item.priceText

        val iconId = context.getAttrResId(item.internalCurrencyIconAttrId)
        binding.currencyIcon.setImageResource(iconId)
        binding.text.text = item.internalCurrencyAmountText
        // The two modes are exclusive: a struck-through old amount hides the benefit text and
        // icon, and otherwise the old amount view is hidden.
        when {
            item.oldInternalCurrencyAmountText.isNotEmpty() -> {
                binding.benefitText.visibility = View.GONE
                binding.benefitCurrencyIcon.visibility = View.GONE
                val textView = binding.oldAmountText
                // Strike-through marks the amount as the pre-sale value.
                textView.paintFlags = binding.benefitText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.oldAmountText.setTextAndHideIfEmpty(item.oldInternalCurrencyAmountText)
            }
            else -> {
                binding.oldAmountText.visibility = View.GONE
                binding.benefitText.setTextAndHideIfEmpty(item.internalCurrencyBenefitText)
                // The icon is shown only with benefit text, and its image is set only then, so a
                // benefitIcon of 0 is never applied.
                binding.benefitCurrencyIcon.setVisibility(item.internalCurrencyBenefitText.isNotEmpty())
                if (item.internalCurrencyBenefitText.isNotEmpty()) {
                    binding.benefitCurrencyIcon.setImageResource(item.benefitIcon)
                }
            }
        }
        // The color is applied in both modes, even when benefitText is hidden.
        binding.benefitText.setTextColor(context.getAttrColor(item.internalCurrencyBenefitTextAttrColor))
        // An empty old price hides the view.
        binding.oldPrice.setTextAndHideIfEmpty(item.oldPriceText)
    }
}
