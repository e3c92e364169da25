/*
 * Dagger module that generates an injector for GiftsCategoriesFragment, whose subcomponent
 * installs GiftsCategoriesPresenterModule.
 */
package drug.vokrug.gifts.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GiftsCategoriesFragmentModule {

    @ContributesAndroidInjector(modules = [GiftsCategoriesPresenterModule::class])
    abstract fun getFragment(): GiftsCategoriesFragment
}
