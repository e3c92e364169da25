/*
 * Makes SearchUsersParamsInteractor available for injection by returning, unchanged, the instance
 * Dagger passes in.
 */
package drug.vokrug.search.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.search.domain.SearchUsersParamsInteractor

@Module
class SearchUsersParamsInteractorModule {

    @Provides
    fun provideSearchInteractor(searchUsersParamsInteractor: SearchUsersParamsInteractor): SearchUsersParamsInteractor {
        return searchUsersParamsInteractor
    }
}
