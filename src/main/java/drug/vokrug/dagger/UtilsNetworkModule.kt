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
 */
@Module
class UtilsNetworkModule {

    @Provides
    internal fun provideIDateTimeUseCases(dateTimeUseCases: DateTimeUseCases): IDateTimeUseCases = dateTimeUseCases

    @Provides
    internal fun provideIDateTimeRepository(dateTimeRepository: DateTimeRepository): IDateTimeRepository = dateTimeRepository

    @Provides
    internal fun provideITextUseCases(textUseCases: TextUseCases): ITextUseCases = textUseCases
}
