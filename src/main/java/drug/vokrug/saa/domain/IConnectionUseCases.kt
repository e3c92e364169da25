/*
 * Defines connection controls: setting server addresses, observing or checking the connection
 * state, and keeping the client connection alive or dropping it.
 */
package drug.vokrug.saa.domain

import com.ralvilin.net.transport.ISocketAddress

import drug.vokrug.server.data.ClientComponent

import io.reactivex.Flowable

interface IConnectionUseCases {
    fun setAddresses(hosts: Array<ISocketAddress>)
    fun getConnectionState(): Flowable<ClientComponent.ConnectionState>
    fun isConnected(): Boolean
    fun supportConnection()
    fun killConnection()
}
