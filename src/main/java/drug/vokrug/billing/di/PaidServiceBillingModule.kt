/*
 * Dagger bindings for paid services. The server data source and the repository are injected
 * through IPaidServiceServerDataSource and IPaidServiceRepository.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module

import drug.vokrug.billing.data.IPaidServiceServerDataSource
import drug.vokrug.billing.data.PaidServiceRepository
import drug.vokrug.billing.data.PaidServiceServerDataSource
import drug.vokrug.billing.domain.IPaidServiceRepository

@Module
abstract class PaidServiceBillingModule {

    @Binds
    abstract fun bindPaidServiceServerDataSource(dataSource: PaidServiceServerDataSource): IPaidServiceServerDataSource

    @Binds
    abstract fun bindPaidServiceRepo(repo: PaidServiceRepository): IPaidServiceRepository
}
