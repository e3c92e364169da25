/*
 * Dagger module that generates an Android injector subcomponent, so SelectCategoryFragment can
 * receive member injection.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.categories

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SelectCategoryFragmentModule {
    @ContributesAndroidInjector
    abstract fun getFragment(): SelectCategoryFragment
}
