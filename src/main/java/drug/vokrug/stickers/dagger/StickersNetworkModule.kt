/*
 * Dagger module that makes injecting IStickersRepository yield StickersRepositoryImpl.
 */
package drug.vokrug.stickers.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.stickers.data.StickersRepositoryImpl
import drug.vokrug.stickers.domain.IStickersRepository

@Module
abstract class StickersNetworkModule {

    @Binds
    abstract fun repository(repository: StickersRepositoryImpl): IStickersRepository

}
