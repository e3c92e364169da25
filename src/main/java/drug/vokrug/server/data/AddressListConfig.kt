/*
 * JSON wrapper for a list of server addresses; validation always passes.
 */
package drug.vokrug.server.data

import drug.vokrug.config.IJsonConfig

class AddressListConfig(
    val address: List<AddressConfig> = emptyList()
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
