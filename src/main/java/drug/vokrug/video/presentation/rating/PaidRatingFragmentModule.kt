/*
 * Dagger module that generates an injector for BestFansRatingFragment and installs
 * BestFansViewModelModule in its subcomponent.
 */
package drug.vokrug.video.presentation.rating

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PaidRatingFragmentModule {

    @ContributesAndroidInjector(modules = [BestFansViewModelModule::class])
    abstract fun getBestFansFragment(): BestFansRatingFragment
}
