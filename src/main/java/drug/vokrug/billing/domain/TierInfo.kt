/*
 * Pricing tier that Gson parses from snake_case JSON keys. Each field names its key in
 * SerializedName, and promote_type is mapped through PromoteType's own string names.
 */
package drug.vokrug.billing.domain

import com.google.gson.annotations.SerializedName

data class TierInfo(
    @SerializedName("tier_id")
    val tierId: String,
    @SerializedName("currency_amount")
    val currencyAmount: Int,
    @SerializedName("currency_type")
    val currencyType: String,
    @SerializedName("purchase_currency")
    val purchaseCurrency: String,
    @SerializedName("purchase_currency_amount")
    val purchaseCurrencyAmount: Double,
    @SerializedName("promote_type")
    val promoteType: PromoteType,
    @SerializedName("sale_id")
    val saleId: String,
)
