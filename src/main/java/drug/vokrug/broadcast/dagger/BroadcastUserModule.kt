/*
 * Dagger module that wires the broadcast repository and use-case interfaces to their concrete
 * classes, so consumers depend only on the interfaces.
 */
package drug.vokrug.broadcast.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.data.BroadcastRepository
import drug.vokrug.broadcast.domain.BroadcastUseCases
import drug.vokrug.broadcast.domain.IBroadcastRepository

@Module
abstract class BroadcastUserModule {
    
    @Binds
    abstract fun provideBroadcastRepository(repository: BroadcastRepository): IBroadcastRepository

    @Binds
    abstract fun provideBroadcastSubscriptionUseCases(useCases: BroadcastUseCases): IBroadcastUseCases
}
