package drug.vokrug.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.image.IMemoryManager
import drug.vokrug.image.MemoryManager

/**
 * The internal functions keep the JVM names that their generated factories call (internal names
 * carry the library module they were built in, client_rx).
 */
@Module
class ClientRxAppModule {

    /**
     * Requests for IMemoryManager receive the injected MemoryManager.
     */
    @Provides
    @JvmName("provideIMemoryManager\$client_rx_frimMarketRelease")
    internal fun provideIMemoryManager(memoryManager: MemoryManager): IMemoryManager = memoryManager

}
