/*
 * Dagger module that generates an Android injector for GiftInfoDialogFragment, with
 * GiftInfoPresenterModule bindings installed.
 */
package drug.vokrug.gifts.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GiftInfoDialogFragmentModule {

    @ContributesAndroidInjector(modules = [GiftInfoPresenterModule::class])
    abstract fun getDialog(): GiftInfoDialogFragment

}
