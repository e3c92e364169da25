/*
 * Tells whether a purchase was paid in coins, made through a rewarded action, or canceled.
 */
package drug.vokrug.billing

enum class PurchaseType {
    FOR_COINS,
    FOR_REWARDED_ACTION,
    CANCELED
}
