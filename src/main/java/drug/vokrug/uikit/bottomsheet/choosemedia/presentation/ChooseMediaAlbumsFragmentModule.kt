/*
 * Registers a Dagger Android subcomponent that injects ChooseMediaAlbumsFragment, installing
 * ChooseMediaAlbumsPresenterModule for its dependencies.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ChooseMediaAlbumsFragmentModule {
    @ContributesAndroidInjector(
            modules = [
                ChooseMediaAlbumsPresenterModule::class
            ]
    )
    abstract fun contributeChooseMediaAlbumsFragment(): ChooseMediaAlbumsFragment
}
