/*
 * Dagger module that generates an injector for ChooseOptionBottomSheet, with
 * ChooseOptionBottomSheetPresenterModule installed in its subcomponent.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseOptionBottomSheetModule {

    @ContributesAndroidInjector(modules = [ChooseOptionBottomSheetPresenterModule::class])
    abstract fun contributeChooseActionBottomSheet(): ChooseOptionBottomSheet
}
