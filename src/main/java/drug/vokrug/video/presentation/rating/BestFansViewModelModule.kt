/*
 * Dagger module that builds the best-fans rating screen's dependencies from its
 * BestFansRatingFragment. The view model is scoped to the fragment, and the stream id and streamer
 * flag come from the fragment's arguments. Both navigator interfaces resolve to one
 * CommandNavigatorViewModel scoped to the activity, so a sender and a receiver of commands share
 * the same instance.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class BestFansViewModelModule {
    @Provides
    fun provideBestFansViewModel(fragment: BestFansRatingFragment, factory: DaggerViewModelFactory<BestFansViewModelImpl>): IBestFansViewModel =
        ViewModelProviders.of(fragment, factory).get(BestFansViewModelImpl::class.java)

    /**
     * requireArguments throws if the fragment has no arguments bundle, and a missing key yields
     * 0L.
     */
    @Provides
    fun provideStreamId(fragment: BestFansRatingFragment): Long =
        fragment.requireArguments().getLong("BUNDLE_STREAM_ID", 0L)

    @Provides
    fun provideIsForStreamer(fragment: BestFansRatingFragment): Boolean =
        fragment.requireArguments().getBoolean("BUNDLE_IS_FOR_STREAMER", false)

    @Provides
    fun provideCommandNavigator(fragment: BestFansRatingFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): ICommandNavigator =
        provideCommandNavigatorViewModel(fragment, factory)

    @Provides
    fun provideCommandsProvider(fragment: BestFansRatingFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): INavigationCommandProvider =
        provideCommandNavigatorViewModel(fragment, factory)

    private fun provideCommandNavigatorViewModel(
        fragment: BestFansRatingFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): CommandNavigatorViewModel {
        // Scoped to the activity rather than the fragment, so every requester in that activity
        // gets the same navigator.
        return ViewModelProviders.of(fragment.requireActivity(), factory)[CommandNavigatorViewModel::class.java]
    }
}
