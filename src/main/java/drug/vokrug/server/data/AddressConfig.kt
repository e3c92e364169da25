/*
 * JSON-loadable server socket address, valid only with a non-blank host and a port from 1 to
 * 65535.
 */
package drug.vokrug.server.data

import com.ralvilin.net.transport.impl.SocketAddress
import drug.vokrug.config.IJsonConfig

class AddressConfig(
    host: String = "server.example",
    port: Int = 9080
) : SocketAddress(host, port), IJsonConfig {

    companion object {
        const val MAX_PORT_NUMBER = 0xFFFF
    }

    override fun validate(): Boolean {
        return port in 1..MAX_PORT_NUMBER && host.isNotBlank()
    }
}
