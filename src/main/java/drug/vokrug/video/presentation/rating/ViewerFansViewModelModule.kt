/*
 * Supplies Dagger with what the stream viewer fans bottom sheet needs. Its view model is scoped to
 * the sheet itself. The stream id comes from the sheet's navigation arguments. The command
 * navigator view model is scoped to the hosting activity, and both navigation interfaces are
 * served by it.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetArgs

@Module
class ViewerFansViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: StreamViewerFansListBottomSheet,
        factory: DaggerViewModelFactory<ViewerFansViewModelImpl>
    ): IViewerFansViewModel {
        return ViewModelProviders.of(fragment, factory).get(ViewerFansViewModelImpl::class.java)
    }

    @Provides
    fun provideStreamId(fragment: StreamViewerFansListBottomSheet): Long {
        // When the fragment has no arguments bundle, the stream id falls back to 0. Otherwise
        // fromBundle parses the bundle and its streamId is used.
        return fragment.arguments?.let { StreamViewerFansListBottomSheetArgs.fromBundle(it).streamId } ?: 0L
    }

    @Provides
    fun provideNavigationCommandProvider(
        fragment: StreamViewerFansListBottomSheet,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): INavigationCommandProvider {
        // The provider is keyed by the activity, not the fragment. So this method and
        // provideCommandNavigator get the same CommandNavigatorViewModel instance, and that
        // instance outlives the sheet.
        return ViewModelProvider(fragment.requireActivity(), factory)
            .get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideCommandNavigator(
        fragment: StreamViewerFansListBottomSheet,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): ICommandNavigator {
        return ViewModelProvider(fragment.requireActivity(), factory)
            .get(CommandNavigatorViewModel::class.java)
    }
}
