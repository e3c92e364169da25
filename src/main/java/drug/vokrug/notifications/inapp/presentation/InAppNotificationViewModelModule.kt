/*
 * Supplies the fragment's view model through Dagger, scoped to the fragment's ViewModel store.
 */
package drug.vokrug.notifications.inapp.presentation

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class InAppNotificationViewModelModule {

    @Provides
    fun provideViewModel(fragment: InAppNotificationFragment, factory: DaggerViewModelFactory<InAppNotificationViewModel>): IInnAppNotificationViewModel {
        // ViewModelProvider reuses an existing instance for this fragment, so delegates are
        // registered only when a new instance is created.
        return ViewModelProvider(fragment, factory).get(InAppNotificationViewModel::class.java)
    }

}
