/*
 * Fetches LauncherViewModelImpl through ViewModelProviders scoped to the fragment, so the same
 * instance outlives configuration changes, and the Dagger factory builds it only when none exists
 * yet.
 */
package drug.vokrug.launcher.presentation

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class LauncherViewModelModule {

    @Provides
    fun provideLauncherViewModel(fragment: LauncherFragment, factory: DaggerViewModelFactory<LauncherViewModelImpl>): ILauncherViewModel {
        val impl = ViewModelProviders
                .of(fragment, factory)
                .get(LauncherViewModelImpl::class.java)
        return impl
    }
}
