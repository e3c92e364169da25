/*
 * Dagger bindings that let callers depend on interfaces, which are the repository, the billing use
 * cases and the login counter use cases, each resolved to its concrete class.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module

import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.data.BillingRepositoryImpl
import drug.vokrug.billing.domain.BillingUseCasesImpl
import drug.vokrug.billing.domain.IBillingRepository
import drug.vokrug.billing.domain.LoginCounterUseCases
import drug.vokrug.login.ILoginCounterUseCases

@Module
abstract class BillingUserModule {

    @Binds
    abstract fun bindRepository(repository: BillingRepositoryImpl): IBillingRepository

    @Binds
    abstract fun bindUseCases(useCases: BillingUseCasesImpl): IBillingUseCases

    /**
     * Each new LoginCounterUseCases increments its stored counters when it is built, so each
     * instance created through this binding counts one login.
     */
    @Binds
    abstract fun bindLoginCounterUseCases(useCases: LoginCounterUseCases): ILoginCounterUseCases
}
