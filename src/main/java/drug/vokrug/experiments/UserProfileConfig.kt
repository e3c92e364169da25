/*
 * Holds a config entry pairing an id with a profile id and a stat string.
 */
package drug.vokrug.experiments

internal data class UserProfileConfig(val id: String, val profileId: String, val stat: String)
