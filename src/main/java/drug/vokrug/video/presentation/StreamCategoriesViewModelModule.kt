/*
 * Gives the stream categories fragment its ViewModel, scoped to the fragment, and navigation
 * objects taken from the hosting activity's ViewModel store.
 */
package drug.vokrug.video.presentation

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class StreamCategoriesViewModelModule {

    @Provides
    fun provideViewModel(
            fragment: StreamCategoriesFragment,
            factory: DaggerViewModelFactory<StreamCategoriesViewModelImpl>
    ): IStreamCategoriesViewModel {
        // Tied to the fragment, so the instance outlives configuration changes and is cleared
        // together with the fragment.
        return ViewModelProviders
                .of(fragment, factory)
                .get(StreamCategoriesViewModelImpl::class.java)
    }

    @Provides
    fun provideNavigationCommandProvider(
            fragment: StreamCategoriesFragment,
            factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): INavigationCommandProvider {
        // Uses the same class and the same activity store as the navigator below, so both
        // interfaces resolve to one shared CommandNavigatorViewModel instance. requireActivity
        // throws if the fragment is not attached.
        return ViewModelProviders
                .of(fragment.requireActivity(), factory)
                .get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideCommandNavigator(
            fragment: StreamCategoriesFragment,
            factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): ICommandNavigator {
        return ViewModelProviders
                .of(fragment.requireActivity(), factory)
                .get(CommandNavigatorViewModel::class.java)
    }
}
