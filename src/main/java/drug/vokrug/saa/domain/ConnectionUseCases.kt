/*
 * Exposes connection control by delegating to ClientComponent: the server address list, the
 * connection state stream, and keeping or dropping the connection. supportConnection and
 * killConnection each set the component's supportConnection flag before they reconnect or
 * disconnect, so the flag and the action always agree.
 */
package drug.vokrug.saa.domain

import com.ralvilin.net.transport.ISocketAddress

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.server.data.ClientComponent

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ConnectionUseCases @Inject constructor(
    private val clientComponent: ClientComponent
) : IConnectionUseCases, IDestroyable {

    private val compositeDisposable = CompositeDisposable()

    override fun setAddresses(hosts: Array<ISocketAddress>) {
        clientComponent.setDefaultAddressList(hosts)
    }

    override fun getConnectionState(): Flowable<ClientComponent.ConnectionState> =
        clientComponent.connectionStateObservable
    override fun isConnected(): Boolean  = clientComponent.isConnected
    override fun supportConnection() { 
        clientComponent.supportConnection = true
        clientComponent.reconnect(true)
    }
    override fun killConnection() {
        clientComponent.supportConnection = false
        clientComponent.disconnect()
    }

    override fun destroy() {
        compositeDisposable.dispose()
    }
}
