/*
 * Enum that Gson reads from the lowercase strings none, popular and sale.
 */
package drug.vokrug.billing.domain

import com.google.gson.annotations.SerializedName

enum class PromoteType {

    @SerializedName("none")
    NONE,

    @SerializedName("popular")
    POPULAR,

    @SerializedName("sale")
    SALE
}
