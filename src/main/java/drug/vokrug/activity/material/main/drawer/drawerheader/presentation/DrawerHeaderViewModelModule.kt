/*
 * Provides DrawerHeaderViewModel as its MviViewModel interface, obtained through a
 * ViewModelProvider scoped to the given fragment.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class DrawerHeaderViewModelModule {
    @Provides
    fun provideViewModelInterface(
        fragment: DrawerHeaderFragment,
        factory: DaggerViewModelFactory<DrawerHeaderViewModel>
    ): MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> {
        // The factory builds an instance only when the fragment's store has none, and later calls
        // return the stored one.
        return ViewModelProvider(fragment, factory).get(DrawerHeaderViewModel::class.java)
    }
}
