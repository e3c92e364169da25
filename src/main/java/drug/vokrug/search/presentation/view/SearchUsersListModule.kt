/*
 * Inside the search list fragment's subcomponent, any request for IContentListUseCases is served
 * by SearchUsersListUseCases, which Dagger must be able to build.
 */
package drug.vokrug.search.presentation.view

import dagger.Binds
import dagger.Module

import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.search.domain.SearchUsersListUseCases

@Module
abstract class SearchUsersListModule {
    @Binds
    abstract fun getIContentListUseCases(useCases: SearchUsersListUseCases): IContentListUseCases
}
