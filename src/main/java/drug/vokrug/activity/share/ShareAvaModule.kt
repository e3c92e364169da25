/*
 * Dagger module that generates an Android injector for the ShareAva activity.
 */
package drug.vokrug.activity.share

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module()
abstract class ShareAvaModule {
    @ContributesAndroidInjector
    abstract fun getActivity(): ShareAva
}
