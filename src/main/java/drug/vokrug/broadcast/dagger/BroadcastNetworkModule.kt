/*
 * Dagger module that injects the server-backed BroadcastServerDataSource wherever
 * IBroadcastDataSource is requested.
 */
package drug.vokrug.broadcast.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.broadcast.data.BroadcastServerDataSource
import drug.vokrug.broadcast.data.IBroadcastDataSource

@Module
abstract class BroadcastNetworkModule {

    @Binds
    abstract fun provideBroadcastDataSource(dataSource: BroadcastServerDataSource): IBroadcastDataSource
}
