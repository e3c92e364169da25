/*
 * Has Dagger generate an injector for the email sheet, with its view model bindings.
 */
package drug.vokrug.uikit.email

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EmailBottomSheetModule {

    @ContributesAndroidInjector(modules = [EmailBottomSheetViewModelModule::class])
    abstract fun contributeEmailBottomSheet(): EmailBottomSheet
}
