/*
 * Dagger module that generates a subcomponent injecting SearchUsersParamsFragment and installs its
 * view model module in that subcomponent.
 */
package drug.vokrug.search.presentation.searchusersparams

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [])
abstract class SearchUsersParamsFragmentModule {

    @ContributesAndroidInjector(modules = [
        SearchUsersParamsFragmentViewModelModule::class
    ])
    abstract fun getFragment(): SearchUsersParamsFragment
}
