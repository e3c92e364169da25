/*
 * Gives the stories fragment its view model, typed as the interface and built by the Dagger-backed
 * factory.
 */
package drug.vokrug.stories.dagger

import androidx.lifecycle.ViewModelProviders
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.stories.presentation.IStoriesViewModel
import drug.vokrug.stories.presentation.StoriesFragment
import drug.vokrug.stories.presentation.StoriesViewModel

@dagger.Module
class StoriesViewModelModule {
    @Provides
    fun provideViewModelInterface(
        fragment: StoriesFragment,
        factory: DaggerViewModelFactory<StoriesViewModel>
    ): IStoriesViewModel {
        // Scoped to the hosting activity rather than the fragment, so fragments in the same
        // activity share one StoriesViewModel that outlives fragment recreation.
        return ViewModelProviders.of(fragment.requireActivity(), factory).get(StoriesViewModel::class.java)
    }
}
