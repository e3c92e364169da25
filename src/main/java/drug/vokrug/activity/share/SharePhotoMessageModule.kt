/*
 * Dagger module that generates an Android injector for the SharePhotoMessage activity.
 */
package drug.vokrug.activity.share

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module()
abstract class SharePhotoMessageModule {
    @ContributesAndroidInjector
    abstract fun getActivity() : SharePhotoMessage
}
