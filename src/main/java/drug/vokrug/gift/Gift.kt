/*
 * Holds a gift's id and its price as an Int.
 */
package drug.vokrug.gift

data class Gift(val id: Long, val price: Int)
