/*
 * Dagger module that generates an Android injector subcomponent, so CustomWallMessageFragment can
 * receive member injection.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CustomWallFragmentModule {
    @ContributesAndroidInjector
    abstract fun getFragment(): CustomWallMessageFragment
}
