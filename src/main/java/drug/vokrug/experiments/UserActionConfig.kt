/*
 * Holds a config entry pairing an id with an action id and a stat string.
 */
package drug.vokrug.experiments

internal data class UserActionConfig(val id: String, val actionId: String, val stat: String)
