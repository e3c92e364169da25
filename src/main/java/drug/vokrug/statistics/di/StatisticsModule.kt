/*
 * Dagger module that binds the session statistics interfaces to their implementations. Injecting
 * ISessionStatisticsUseCases therefore builds SessionStatisticsUseCasesImpl, which receives
 * SessionStatisticsRepositoryImpl wherever it asks for ISessionStatisticsRepository.
 */
package drug.vokrug.statistics.di

import dagger.Binds
import dagger.Module
import drug.vokrug.statistics.data.SessionStatisticsRepositoryImpl
import drug.vokrug.statistics.domain.ISessionStatisticsRepository
import drug.vokrug.statistics.domain.ISessionStatisticsUseCases
import drug.vokrug.statistics.domain.SessionStatisticsUseCasesImpl

@Module
abstract class StatisticsModule {

    @Binds
    abstract fun bindSessionStatisticsRepository(repository: SessionStatisticsRepositoryImpl): ISessionStatisticsRepository

    @Binds
    abstract fun bindSessionStatisticsUseCases(useCases: SessionStatisticsUseCasesImpl): ISessionStatisticsUseCases

}
