/*
 * Plain holder pairing a product sku with its cost.
 */
package drug.vokrug.utils.payments.cfg

class CardPriceConfig(
    val sku: String,
    val cost: Long
)
