package drug.vokrug.uikit.bottomsheet.edittext

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TextEditBottomSheetModule {

    /** Dagger creates an injector for TextEditBottomSheet with the presenter module's bindings. */
    @ContributesAndroidInjector(modules = [TextEditBottomSheetPresenterModule::class])
    abstract fun contributeTextEditBottomSheet(): TextEditBottomSheet
}
