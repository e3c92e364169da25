/*
 * Dagger module that generates an Android injector for VideoStreamTtsPaidFragment, whose
 * subcomponent gets its bindings from TtsPaidsFragmentViewModelModule.
 */
package drug.vokrug.video.presentation.paid

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TtsPaidsFragmentModule {
    @ContributesAndroidInjector(modules = [TtsPaidsFragmentViewModelModule::class])
    abstract fun getFragment(): VideoStreamTtsPaidFragment
}
