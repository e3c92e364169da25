/*
 * Binds the search and photo line interfaces, covering use cases, repositories and data sources,
 * each to one concrete class in the Dagger graph. The module is abstract because @Binds methods
 * have no body: Dagger builds the concrete class itself, so each must be constructible by Dagger,
 * and replacing an implementation means changing only its binding.
 */
package drug.vokrug.search.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.search.data.IPhotoLineRepository
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.PhotoLineRepository
import drug.vokrug.search.data.SearchRepository
import drug.vokrug.search.data.datasource.IPhotoLineItemsDataSource
import drug.vokrug.search.data.datasource.IPhotoLinePurchaseDataSource
import drug.vokrug.search.data.datasource.IPhotoLineStatusDataSource
import drug.vokrug.search.data.datasource.ISearchUsersDataSource
import drug.vokrug.search.data.datasource.ServerPhotoLineItemsDataSource
import drug.vokrug.search.data.datasource.ServerPhotoLinePurchaseDataSource
import drug.vokrug.search.data.datasource.ServerPhotoLineStatusDataSource
import drug.vokrug.search.data.datasource.ServerSearchUsersDataSource
import drug.vokrug.search.domain.AddToPhotoLineUseCases
import drug.vokrug.search.domain.IAddToPhotoLineUseCases
import drug.vokrug.search.domain.IPhotoLineUseCases
import drug.vokrug.search.domain.ISearchFriendFilterUseCases
import drug.vokrug.search.domain.ISearchUsersFilterUseCases
import drug.vokrug.search.domain.ISearchUsersListUseCases
import drug.vokrug.search.domain.ISearchUsersUseCases
import drug.vokrug.search.domain.PhotoLineUseCases
import drug.vokrug.search.domain.SearchFriendFilterUseCases
import drug.vokrug.search.domain.SearchUsersFilterUseCases
import drug.vokrug.search.domain.SearchUsersListUseCases
import drug.vokrug.search.domain.SearchUsersUseCases
import drug.vokrug.search.searchrange.domain.ISearchRangeCalculator
import drug.vokrug.search.searchrange.domain.SearchRangeCalculatorConfigDecorator

/**
 * Including SearchRangeCalculatorModule lets any component that installs this module also inject
 * SearchRangeConfigurableCalculator.
 */
@Module(includes = [SearchRangeCalculatorModule::class])
abstract class SearchUserModule {

    /**
     * None of these bindings declares a scope, so whether instances are shared depends only on the
     * concrete class's own scope.
     */
    @Binds
    abstract fun provideISearchUsersUseCases(useCases: SearchUsersUseCases): ISearchUsersUseCases

    @Binds
    abstract fun provideISearchUsersListUseCases(useCases: SearchUsersListUseCases): ISearchUsersListUseCases

    @Binds
    abstract fun provideISearchRepository(repository: SearchRepository): ISearchRepository

    /**
     * Dagger keys each binding by its return type, so method names have no effect on what is
     * injected.
     */
    @Binds
    abstract fun provideISearchProfileDataSource(dataSource: ServerSearchUsersDataSource): ISearchUsersDataSource

    @Binds
    abstract fun provideSearchFriendsFilterUseCases(useCases: SearchFriendFilterUseCases): ISearchFriendFilterUseCases

    @Binds
    abstract fun provideSearchUsersFilterUseCases(useCases: SearchUsersFilterUseCases): ISearchUsersFilterUseCases

    /**
     * ISearchRangeCalculator resolves to SearchRangeCalculatorConfigDecorator; the included
     * module's SearchRangeConfigurableCalculator is injected only where that concrete type is
     * requested.
     */
    @Binds
    abstract fun provideSearchCalculator(configBasedCalculator: SearchRangeCalculatorConfigDecorator): ISearchRangeCalculator

    /**
     * The next three bindings pair each photo line interface with the class of the same name
     * without its leading I.
     */
    @Binds
    abstract fun provideIPhotoLineUseCases(useCases: PhotoLineUseCases): IPhotoLineUseCases

    @Binds
    abstract fun provideIAddToPhotoLineUseCases(useCases: AddToPhotoLineUseCases): IAddToPhotoLineUseCases

    @Binds
    abstract fun provideIPhotoLineRepository(repository: PhotoLineRepository): IPhotoLineRepository

    /**
     * All three photo line data sources bound here are the Server implementations.
     */
    @Binds
    abstract fun provideIPhotoLineItemsDataSource(dataSource: ServerPhotoLineItemsDataSource): IPhotoLineItemsDataSource

    @Binds
    abstract fun provideIPhotoLineStatusDataSource(dataSource: ServerPhotoLineStatusDataSource): IPhotoLineStatusDataSource

    @Binds
    abstract fun provideIPhotoLinePurchaseDataSource(dataSource: ServerPhotoLinePurchaseDataSource): IPhotoLinePurchaseDataSource
}
