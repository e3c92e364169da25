/*
 * Generates the injector for StreamMiniProfileBottomSheet and installs
 * StreamMiniProfileBSViewModelModule in its subcomponent for view models and arguments.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet

@Module
abstract class StreamMiniProfileBSModule {

    @ContributesAndroidInjector(
        modules = [
            StreamMiniProfileBSViewModelModule::class
        ]
    )
    abstract fun provideStreamMiniProfileBS(): StreamMiniProfileBottomSheet
}
