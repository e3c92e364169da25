/*
 * Dagger module that makes StoriesFragment injectable, with its view model provided by
 * StoriesViewModelModule in the fragment's own subcomponent.
 */
package drug.vokrug.stories.dagger

import dagger.android.ContributesAndroidInjector
import drug.vokrug.stories.presentation.StoriesFragment

@dagger.Module
abstract class StoriesFragmentModule {
    @ContributesAndroidInjector(modules = [StoriesViewModelModule::class])
    abstract fun getStoriesFragment(): StoriesFragment
}
