package drug.vokrug.dagger

import dagger.Module
import dagger.Provides

import drug.vokrug.config.ConfigRepository
import drug.vokrug.config.ConfigUseCases
import drug.vokrug.config.IConfigRepository
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.fakeIds.FakeIdUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases

/**
 * Each method returns its argument typed as the interface. The interface therefore shares the
 * scope and the instance of the concrete class's binding.
 * The internal functions keep the JVM names that their generated factories call (internal
 * names carry the library module they were built in, utils).
 */
@Module
class UtilsAppModule {

    @Provides
    @JvmName("provideIConfigUseCases\$utils_frimMarketRelease")
    internal fun provideIConfigUseCases(configUseCases: ConfigUseCases): IConfigUseCases = configUseCases

    @Provides
    @JvmName("provideIConfigRepository\$utils_frimMarketRelease")
    internal fun provideIConfigRepository(configRepository: ConfigRepository): IConfigRepository = configRepository

    @Provides
    @JvmName("provideIFakeIdUseCases\$utils_frimMarketRelease")
    internal fun provideIFakeIdUseCases(fakeIdUseCases: FakeIdUseCases): IFakeIdUseCases = fakeIdUseCases
}
