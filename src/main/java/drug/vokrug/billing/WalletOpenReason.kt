/*
 * Reasons for opening the wallet, each constant carrying a lowercase string form.
 */
package drug.vokrug.billing

enum class WalletOpenReason(val type: String) {
    CHARGE("charge"), PURCHASE("purchase")
}
