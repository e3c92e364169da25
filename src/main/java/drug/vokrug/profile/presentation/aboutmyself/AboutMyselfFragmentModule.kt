/*
 * Lets Dagger inject AboutMyselfFragment, with the view model bindings from
 * AboutMyselfFragmentViewModelModule installed.
 */
package drug.vokrug.profile.presentation.aboutmyself

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AboutMyselfFragmentModule {

    @ContributesAndroidInjector(modules = [AboutMyselfFragmentViewModelModule::class])
    abstract fun getFragment(): AboutMyselfFragment
}
