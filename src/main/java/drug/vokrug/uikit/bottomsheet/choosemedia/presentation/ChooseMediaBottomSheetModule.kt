/*
 * Registers a Dagger Android subcomponent for injecting ChooseMediaBottomSheet, with
 * ChooseMediaBottomSheetPresenterModule installed in it.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ChooseMediaBottomSheetModule {

    @ContributesAndroidInjector(
            modules = [
                ChooseMediaBottomSheetPresenterModule::class
            ]
    )
    abstract fun contributeChooseMediaBottomSheet(): ChooseMediaBottomSheet
}
