/*
 * Dagger module that binds the exchange feature's interfaces to their concrete classes. Injecting
 * the data source, repository or use-case interface yields the server data source, the caching
 * repository and the user-scoped use cases.
 */
package drug.vokrug.activity.exchange.di

import dagger.Binds
import dagger.Module
import drug.vokrug.activity.exchange.data.ExchangeServerDataSource
import drug.vokrug.activity.exchange.data.IExchangeDataSource
import drug.vokrug.activity.exchange.domain.ExchangeRepository
import drug.vokrug.activity.exchange.domain.ExchangeUseCases
import drug.vokrug.activity.exchange.domain.IExchangeRepository
import drug.vokrug.exchange.IExchangeUseCases

@Module
abstract class ExchangeModule {

    @Binds
    abstract fun provideExchangeDataSource(dataSource: ExchangeServerDataSource): IExchangeDataSource

    @Binds
    abstract fun provideExchangeRepository(repository: ExchangeRepository): IExchangeRepository

    @Binds
    abstract fun provideExchangeUseCases(useCases: ExchangeUseCases): IExchangeUseCases
}
