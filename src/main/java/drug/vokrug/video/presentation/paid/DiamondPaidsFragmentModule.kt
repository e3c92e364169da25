/*
 * Dagger module that generates an Android injector for VideoStreamDiamondPaidFragment, installing
 * DiamondPaidsFragmentViewModelModule in its subcomponent.
 */
package drug.vokrug.video.presentation.paid

import dagger.android.ContributesAndroidInjector
import dagger.Module

@Module
abstract class DiamondPaidsFragmentModule {
    @ContributesAndroidInjector(modules = [(DiamondPaidsFragmentViewModelModule::class)])
    abstract fun getFragment(): VideoStreamDiamondPaidFragment
}
