/*
 * Registers a Dagger Android subcomponent that injects PurchasingBottomSheet using the bindings
 * from PurchasingBottomSheetViewModelModule.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PurchasingBottomSheetModule {

    @ContributesAndroidInjector(
        modules = [
            PurchasingBottomSheetViewModelModule::class
        ]
    )
    abstract fun contributeBottomSheet(): PurchasingBottomSheet
}
