/*
 * Dagger module that generates an Android injector subcomponent, so SelectTemplateFragment can
 * receive member injection.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SelectTemplateFragmentModule {
    @ContributesAndroidInjector
    abstract fun getFragment(): SelectTemplateFragment
}
