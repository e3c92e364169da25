/*
 * Generates the injector for StreamViewerActivity and installs
 * InterstitialAdsNavigatorStreamViewerActivityModule, which exposes the activity as a
 * ComponentActivity.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.StreamViewerActivity

@Module
abstract class StreamViewerActivityModule {

    @ContributesAndroidInjector(
        modules = [
            InterstitialAdsNavigatorStreamViewerActivityModule::class
        ]
    )
    abstract fun contributeActivity(): StreamViewerActivity
}
