/*
 * Dagger module that has dagger-android generate an injector for SearchUsersFilterFragment.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchUsersFilterFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeSearchUsersFilterFragment(): SearchUsersFilterFragment

}
