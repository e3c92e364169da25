/*
 * Dagger module that exposes the search-parameters view model to its fragment through the MVI
 * interface. It is fetched via ViewModelProvider with the Dagger factory, so each fragment reuses
 * the instance held in its store.
 */
package drug.vokrug.search.presentation.searchusersparams

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class SearchUsersParamsFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(fragment: SearchUsersParamsFragment, factory: DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>)
            : MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState> {
        return ViewModelProvider(fragment, factory)[SearchUsersParamsFragmentViewModel::class.java]
    }
}
