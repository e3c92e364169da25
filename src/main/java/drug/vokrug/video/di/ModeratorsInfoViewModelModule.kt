/*
 * Supplies the moderators-info bottom sheet's view model as its interface, created by the
 * Dagger-backed factory. The provider is keyed to the fragment itself, so repeated injections
 * during that fragment's lifetime share one instance.
 */
package drug.vokrug.video.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.IModeratorsInfoBsViewModel
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBsViewModelImpl

@Module
class ModeratorsInfoViewModelModule {
    @Provides
    fun provideViewModel(
        fragment: ModeratorsInfoBottomSheet,
        factory: DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl>
    ): IModeratorsInfoBsViewModel =
        ViewModelProvider(fragment, factory).get(ModeratorsInfoBsViewModelImpl::class.java)
}
