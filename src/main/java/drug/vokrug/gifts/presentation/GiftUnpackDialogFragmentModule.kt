/*
 * Registers a Dagger Android injector for GiftUnpackDialogFragment, with
 * GiftsUnpackPresenterModule installed in its subcomponent.
 */
package drug.vokrug.gifts.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GiftUnpackDialogFragmentModule {
    @ContributesAndroidInjector(modules = [
        GiftsUnpackPresenterModule::class])
    abstract fun getDialog(): GiftUnpackDialogFragment
}
