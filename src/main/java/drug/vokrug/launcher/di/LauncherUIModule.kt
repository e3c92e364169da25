/*
 * Dagger module that has dagger-android generate an injector for LauncherFragment, with
 * LauncherViewModelModule supplying the fragment's view model binding.
 */
package drug.vokrug.launcher.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.launcher.presentation.LauncherFragment
import drug.vokrug.launcher.presentation.LauncherViewModelModule

@Module
abstract class LauncherUIModule {

    @ContributesAndroidInjector(modules = [LauncherViewModelModule::class])
    abstract fun getLauncherFragment(): LauncherFragment
}
