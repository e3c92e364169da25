/*
 * Generates the injector for ViewersListBottomSheet and installs
 * ViewersListBottomSheetViewModelModule in its subcomponent to provide the stream users view
 * model.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet

@Module
abstract class ViewersListBottomSheetModule {

    @ContributesAndroidInjector(
        modules = [
            ViewersListBottomSheetViewModelModule::class
        ]
    )
    abstract fun contributeBottomSheet(): ViewersListBottomSheet
}
