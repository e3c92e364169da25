/*
 * Provides the drawer body's MviViewModel by asking a ViewModelProvider bound to the
 * DrawerBodyFragment for a DrawerBodyViewModel. The Dagger-backed factory creates it, and the
 * fragment's view model store reuses that instance while the store lives.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class DrawerBodyViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: DrawerBodyFragment,
        factory: DaggerViewModelFactory<DrawerBodyViewModel>
    ): MviViewModel<DrawerBodyIntent, DrawerBodyViewState> {
        return ViewModelProvider(
            fragment,
            factory
        ).get(DrawerBodyViewModel::class.java)
    }
}
