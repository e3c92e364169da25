/*
 * Provides the fragment's view model under the MviViewModel interface. It is created through
 * ViewModelProvider, scoped to the fragment and backed by the Dagger factory, so every lookup for
 * the same fragment returns the same instance while that fragment's scope lives.
 */
package drug.vokrug.profile.presentation.aboutmyself

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class AboutMyselfFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: AboutMyselfFragment,
        factory: DaggerViewModelFactory<AboutMyselfFragmentViewModel>
    ): MviViewModel<AboutMyselfIntent, AboutMyselfViewState> {
        return ViewModelProvider(fragment, factory).get(AboutMyselfFragmentViewModel::class.java)
    }
}
