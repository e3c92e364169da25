package drug.vokrug.dagger

import dagger.Module
import dagger.Provides

import drug.vokrug.datetime.data.DateTimeRepository
import drug.vokrug.datetime.domain.DateTimeUseCases
import drug.vokrug.datetime.domain.IDateTimeRepository
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.text.domain.TextUseCases

/**
 * These are plain aliases. Each interface resolves to whatever its concrete class's binding
 * yields, including any scope that class carries.
 * The internal functions keep the JVM names that their generated factories call (internal
 * names carry the library module they were built in, utils).
 */
@Module
class UtilsNetworkModule {

    @Provides
    @JvmName("provideIDateTimeUseCases\$utils_frimMarketRelease")
    internal fun provideIDateTimeUseCases(dateTimeUseCases: DateTimeUseCases): IDateTimeUseCases = dateTimeUseCases

    @Provides
    @JvmName("provideIDateTimeRepository\$utils_frimMarketRelease")
    internal fun provideIDateTimeRepository(dateTimeRepository: DateTimeRepository): IDateTimeRepository = dateTimeRepository

    @Provides
    @JvmName("provideITextUseCases\$utils_frimMarketRelease")
    internal fun provideITextUseCases(textUseCases: TextUseCases): ITextUseCases = textUseCases
}
