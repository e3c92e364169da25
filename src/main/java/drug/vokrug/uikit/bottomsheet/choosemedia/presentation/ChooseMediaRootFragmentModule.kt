/*
 * Registers a Dagger Android injector for ChooseMediaRootFragment, with
 * ChooseMediaRootPresenterModule installed in its subcomponent, so that the fragment can be
 * injected.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseMediaRootFragmentModule {

    @ContributesAndroidInjector(modules = [ChooseMediaRootPresenterModule::class])
    abstract fun contributeChooseMediaRootFragment(): ChooseMediaRootFragment?
}
