/*
 * Dagger module binding each resource-loader interface to its implementation, so injecting any of
 * the four interfaces yields the matching Impl class, which Dagger must be able to construct
 * itself.
 */
package drug.vokrug.server.data.loading

import dagger.Binds
import dagger.Module

@Module
abstract class ResourceLoaderModule {

    @Binds
    abstract fun bindLocalDataSource(localDataSourceImpl: ResourceLoaderLocalDataSourceImpl): IResourceLoaderLocalDataSource

    @Binds
    abstract fun bindServerDataSource(serverDataSourceImpl: ResourceLoaderServerDataSourceImpl): IResourceLoaderServerDataSource

    @Binds
    abstract fun provideRepository(repository: ResourceLoaderRepositoryImpl): IResourceLoaderRepository

    @Binds
    abstract fun provideUseCases(useCases: ResourceLoaderUseCasesImpl): IResourceLoaderUseCases
}
