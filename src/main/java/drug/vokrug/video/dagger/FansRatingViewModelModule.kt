/*
 * Supplies the fans-rating screen's dependencies from its FansRatingFragment: a view model kept in
 * the fragment's store, three settings read from the fragment's arguments bundle, and a command
 * navigator kept in the hosting activity's store. A missing bundle never fails; each setting falls
 * back to a default. Both navigator interfaces come from the same CommandNavigatorViewModel lookup
 * in the activity, so they are backed by one object that every fragment of that activity shares.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.video.presentation.rating.FansRatingFragment
import drug.vokrug.video.presentation.rating.FansRatingViewModelImpl
import drug.vokrug.video.presentation.rating.IFansRatingViewModel
import drug.vokrug.videostreams.FansPeriodType

@Module
class FansRatingViewModelModule {

    @Provides
    fun provideFansListViewModel(
        fragment: FansRatingFragment,
        factory: DaggerViewModelFactory<FansRatingViewModelImpl>
    ): IFansRatingViewModel {
        // The fragment is the store owner, so later lookups from the same fragment, including
        // after a configuration change, get the existing view model rather than a new one.
        return ViewModelProvider(fragment, factory).get(FansRatingViewModelImpl::class.java)
    }

    @Provides
    fun provideStreamerId(
        fragment: FansRatingFragment
    ): Long {
        // With no arguments bundle the streamer id is 0.
        return fragment.arguments?.getLong("streamId") ?: 0
    }

    @Provides
    fun providePeriod(
        fragment: FansRatingFragment
    ): FansPeriodType {
        // The stored int is matched against enum ordinals, so 1 selects the second constant. With
        // no bundle the key reads as 0 and selects the first constant; an int that matches no
        // ordinal falls through to NOW.
        FansPeriodType.values()
                .find { it.ordinal == (fragment.arguments?.getInt("fansForPeriod") ?: 0) }
                ?.let { return it }
        return FansPeriodType.NOW
    }

    @Provides
    fun provideIsForStreamer(
        fragment: FansRatingFragment
    ): Boolean {
        return fragment.arguments?.getBoolean("fansForStreamer") ?: false
    }

    @Provides
    fun provideCommandNavigator(
        fragment: FansRatingFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): ICommandNavigator {
        // The activity is the store owner, not the fragment, so the navigator outlives this
        // fragment and is shared with its siblings.
        return ViewModelProvider(fragment.requireActivity(), factory).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideCommandProvider(
        fragment: FansRatingFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): INavigationCommandProvider {
        // Same lookup as the navigator provider, so commands issued there are read from the same
        // object here.
        return ViewModelProvider(fragment.requireActivity(), factory).get(CommandNavigatorViewModel::class.java)
    }
}
