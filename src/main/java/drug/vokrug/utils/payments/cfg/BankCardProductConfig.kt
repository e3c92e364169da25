/*
 * Plain holder of one bank card product: its sku, dvCurrency and amount.
 */
package drug.vokrug.utils.payments.cfg

class BankCardProductConfig(
        val sku: String,
        val dvCurrency: Long,
        val amount: Long
)
