/*
 * Supplies CommandNavigatorViewModel from the activity's ViewModel store instead of constructing
 * it directly, so one instance is kept per activity across configuration changes.
 */
package drug.vokrug.dagger

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel

@Module
internal object CommandNavigationViewModelModule {

    /**
     * The factory runs only when the activity has no stored instance yet, and later calls return
     * the stored one.
     */
    @Provides
    fun provideCommandNavigatorViewModel(
            activity: FragmentActivity,
            factory: DaggerViewModelFactory<CommandNavigatorViewModel>): CommandNavigatorViewModel =
            ViewModelProviders.of(activity, factory).get(CommandNavigatorViewModel::class.java)
}
