/*
 * Immutable value pairing a Double cost with a Long druglesCount.
 */
package drug.vokrug.billing.data

data class MtService(val cost: Double, val druglesCount: Long)
