package drug.vokrug.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.image.IMemoryManager
import drug.vokrug.image.MemoryManager

@Module
class ClientRxAppModule {

    /**
     * Requests for IMemoryManager receive the injected MemoryManager.
     */
    @Provides
    internal fun provideIMemoryManager(memoryManager: MemoryManager): IMemoryManager = memoryManager

}
