package drug.vokrug.profile.presentation.interests.profile

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.profile.di.ProfileInterestsFragmentViewModelModule

@Module
abstract class ProfileInterestsFragmentModule {

    /**
     * Dagger generates the injector for ProfileInterestsFragment with its view model bindings.
     */
    @ContributesAndroidInjector(modules = [ProfileInterestsFragmentViewModelModule::class])
    abstract fun getFragment(): ProfileInterestsFragment
}
