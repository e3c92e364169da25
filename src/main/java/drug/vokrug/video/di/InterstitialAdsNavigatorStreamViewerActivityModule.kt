/*
 * Dagger module that exposes the injected StreamViewerActivity to dependencies requesting a
 * ComponentActivity.
 */
package drug.vokrug.video.di

import androidx.activity.ComponentActivity
import dagger.Module
import dagger.Provides
import drug.vokrug.video.StreamViewerActivity

@Module
class InterstitialAdsNavigatorStreamViewerActivityModule {
    @Provides
    fun provideActivity(activity: StreamViewerActivity): ComponentActivity = activity
}
