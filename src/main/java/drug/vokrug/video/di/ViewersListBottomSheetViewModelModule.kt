/*
 * Provides the viewers list sheet's stream users view model, keyed to the hosting activity rather
 * than the fragment. Within one activity the mini-profile sheet gets the same instance. The sheet
 * must be attached when this is resolved.
 */
package drug.vokrug.video.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet

@Module
class ViewersListBottomSheetViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: ViewersListBottomSheet,
        factory: DaggerViewModelFactory<StreamUsersViewModelImpl>
    ) : IStreamUsersViewModel = ViewModelProvider(fragment.requireActivity(), factory).get(StreamUsersViewModelImpl::class.java)
}
