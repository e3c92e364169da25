package drug.vokrug.dagger

import android.content.Context
import dagger.Module
import dagger.Provides
import drug.vokrug.image.data.ImageRepository
import drug.vokrug.image.domain.IImageRepository
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.server.data.ClientState
import drug.vokrug.server.data.ILoginStateProvider
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.ServerDataSource

/**
 * Holds the values Dagger cannot build itself (version bytes, client type and the login-state
 * callback) and passes them into each ClientComponent it provides.
 * The internal functions keep the JVM names that their generated factories call (internal
 * names carry the library module they were built in, client_rx).
 */
@Module
class ClientRxNetworkModule(
    private val version: ByteArray,
    private val clientType: Short,
    private val loginProvider: ILoginStateProvider
) {

    @Provides
    @JvmName("provideIImageRepository\$client_rx_frimMarketRelease")
    internal fun provideIImageRepository(repository: ImageRepository): IImageRepository = repository

    @Provides
    @JvmName("provideServerDataSource\$client_rx_frimMarketRelease")
    internal fun provideServerDataSource(dataSource: ServerDataSource): IServerDataSource = dataSource

    /**
     * This method has no scope annotation, so each request for ClientComponent calls it again.
     */
    @Provides
    @JvmName("provideClientComponent\$client_rx_frimMarketRelease")
    internal fun provideClientComponent(clientState: ClientState, context: Context) = ClientComponent(
        context,
        clientState,
        loginProvider,
        version,
        clientType
    )

    @Provides
    @JvmName("provideIImageUseCases\$client_rx_frimMarketRelease")
    internal fun provideIImageUseCases(imageUseCases: ImageUseCases): IImageUseCases = imageUseCases
}
