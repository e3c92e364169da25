/*
 * Supplies the bottom sheet's view model. It gets ProfileNotificationsViewModel from the Dagger
 * factory through a ViewModelProvider keyed to the host activity, so every sheet opened within one
 * activity shares that instance and its state.
 */
package drug.vokrug.activity.profile

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class ProfileNotificationBottomSheetViewModelModule {
    @Provides
    fun provideViewModel(
        fragment: ProfileNotificationBottomSheet,
        factory: DaggerViewModelFactory<ProfileNotificationsViewModel>
    ): IProfileNotificationsViewModel {
        // requireActivity throws unless the fragment is attached; this runs during injection in
        // onAttach, after super.onAttach.
        val activity = fragment.requireActivity()
        return ViewModelProvider(activity, factory).get(ProfileNotificationsViewModel::class.java)
    }
}
