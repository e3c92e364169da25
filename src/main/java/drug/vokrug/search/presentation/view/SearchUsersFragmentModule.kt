/*
 * Lets Dagger generate an injector for SearchUsersFragment, which its onAttach uses.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchUsersFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeSearchUsersFragment(): SearchUsersFragment
}
