/*
 * Dagger module that generates an Android injector subcomponent, so SelectStickerFragment can
 * receive member injection.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SelectStickerFragmentModule {
    @ContributesAndroidInjector
    abstract fun getFragment(): SelectStickerFragment
}
