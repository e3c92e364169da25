/*
 * Makes Dagger build an injector for the header fragment, with view model bindings from
 * DrawerHeaderViewModelModule.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DrawerHeaderFragmentModule {

    @ContributesAndroidInjector(modules = [DrawerHeaderViewModelModule::class])
    abstract fun getFragment(): DrawerHeaderFragment

}
