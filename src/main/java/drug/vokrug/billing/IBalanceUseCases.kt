/*
 * Exposes one call that forces the balance to update.
 */
package drug.vokrug.billing

interface IBalanceUseCases {
    fun forceBalanceUpdate()
}
