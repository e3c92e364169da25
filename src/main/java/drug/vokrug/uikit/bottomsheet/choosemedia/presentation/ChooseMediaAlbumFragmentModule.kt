/*
 * Registers a Dagger Android injector for ChooseMediaAlbumFragment whose subcomponent also
 * installs ChooseMediaAlbumPresenterModule to supply its argument Bundle.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseMediaAlbumFragmentModule {

    @ContributesAndroidInjector(modules = [ChooseMediaAlbumPresenterModule::class])
    abstract fun contributeChooseMediaAlbumFragment(): ChooseMediaAlbumFragment
}
