/*
 * Generates an injector for SearchUsersListFragment whose subcomponent also installs
 * SearchUsersListModule, so those bindings serve that fragment.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchUsersListFragmentModule {
    @ContributesAndroidInjector(modules = [SearchUsersListModule::class])
    abstract fun contributeSearchUsersList(): SearchUsersListFragment
}
