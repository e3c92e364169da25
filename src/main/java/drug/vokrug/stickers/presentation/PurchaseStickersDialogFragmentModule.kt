/*
 * Registers a Dagger Android injector for PurchaseStickersDialogFragment whose subcomponent also
 * installs PurchaseStickersPresenterModule.
 */
package drug.vokrug.stickers.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PurchaseStickersDialogFragmentModule {

    @ContributesAndroidInjector(modules = [
        PurchaseStickersPresenterModule::class
    ])
    abstract fun purchaseStickersDialogFragment(): PurchaseStickersDialogFragment
}
