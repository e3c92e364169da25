/*
 * Turns a server config JSON string into a list of socket addresses through AddressListConfig.
 */
package drug.vokrug.server.data

import com.ralvilin.net.transport.ISocketAddress
import drug.vokrug.config.ConfigUtils

object RemoteConfigParser {
    private val TAG = "RemoteConfigParser"


    /*   ***************** CONSTANTS ******************* */
    const val SYSTEM_KEYSPACE = "system"
    const val SERVER_CONFIG = "srvConfig"
    /*   *************************************************** */

    @JvmStatic
    fun getSocketAddressList(serverConfig: String?): List<ISocketAddress> {
        val config = ConfigUtils.objectFromJson(AddressListConfig::class.java, serverConfig)
        // A null parse result gives an empty list; otherwise the addresses are copied into a new
        // ArrayList.
        return config?.let { ArrayList<ISocketAddress>(config.address) }.orEmpty()
    }
}
