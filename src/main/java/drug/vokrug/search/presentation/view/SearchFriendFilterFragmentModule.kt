/*
 * Dagger module that has dagger-android generate an injector for SearchFriendFilterFragment.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchFriendFilterFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeSearchFriendFilterFragment(): SearchFriendFilterFragment

}
