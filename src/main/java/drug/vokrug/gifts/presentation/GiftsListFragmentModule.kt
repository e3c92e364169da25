/*
 * Lets Dagger generate an injector for GiftsListFragment, with GiftsListPresenterModule supplying
 * its bindings.
 */
package drug.vokrug.gifts.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GiftsListFragmentModule {

    @ContributesAndroidInjector(modules = [
        GiftsListPresenterModule::class
    ])
    abstract fun getFragment(): GiftsListFragment

}
