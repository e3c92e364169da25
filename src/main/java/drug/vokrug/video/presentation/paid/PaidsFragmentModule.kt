/*
 * Dagger module generating an Android injector for VideoStreamPaidFragment, with
 * PaidsFragmentViewModelModule in its subcomponent.
 */
package drug.vokrug.video.presentation.paid

import dagger.android.ContributesAndroidInjector
import dagger.Module

@Module
abstract class PaidsFragmentModule {
    @ContributesAndroidInjector(modules = [(PaidsFragmentViewModelModule::class)])
    abstract fun getFragment(): VideoStreamPaidFragment
}
