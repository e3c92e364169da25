/*
 * Dagger module that generates an Android injector for FansRatingFragment and installs
 * FansRatingViewModelModule in that fragment's subcomponent.
 */
package drug.vokrug.video.presentation.rating

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.dagger.FansRatingViewModelModule

@Module
abstract class FansRatingFragmentModule {

    @ContributesAndroidInjector(modules = [FansRatingViewModelModule::class])
    abstract fun contributeFragment(): FansRatingFragment
}
