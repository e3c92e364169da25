/*
 * Generates the injector for ModeratorsInfoBottomSheet; its subcomponent installs
 * ModeratorsInfoViewModelModule to supply the view model.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet

@Module
abstract class ModeratorsInfoModule {
    @ContributesAndroidInjector(
        modules = [
            ModeratorsInfoViewModelModule::class
        ]
    )
    abstract fun provideFragment(): ModeratorsInfoBottomSheet
}
