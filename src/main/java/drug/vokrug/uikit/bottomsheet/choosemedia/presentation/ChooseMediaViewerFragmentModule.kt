/*
 * Lets Dagger inject ChooseMediaViewerFragment, with ChooseMediaViewerPresenterModule supplying
 * the Bundle its presenter is built from.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseMediaViewerFragmentModule {
    @ContributesAndroidInjector(modules = arrayOf(ChooseMediaViewerPresenterModule::class))
    abstract fun contributeChooseMediaViewerFragment(): ChooseMediaViewerFragment
}
