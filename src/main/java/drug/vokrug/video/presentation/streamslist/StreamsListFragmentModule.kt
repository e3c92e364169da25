/*
 * Dagger module that generates an injector for StreamsListFragment, whose subcomponent gets the
 * view model and navigator modules.
 */
package drug.vokrug.video.presentation.streamslist

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StreamsListFragmentModule {

    @ContributesAndroidInjector(
        modules = [
            StreamsListViewModelModule::class,
            StreamsListFragmentNavigatorModule::class
        ]
    )
    abstract fun getFragment(): StreamsListFragment
}
