/*
 * Binds IVipUseCases to VipUseCasesImpl, so any request for the interface receives the
 * implementation.
 */
package drug.vokrug.activity.vip.di

import dagger.Binds
import dagger.Module

import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.activity.vip.domain.VipUseCasesImpl

@Module
abstract class VipModule {

    @Binds
    abstract fun bindVipUseCases(useCases: VipUseCasesImpl): IVipUseCases
}
