/*
 * Generates an injector for VideoStreamCompetitionActivity with no extra modules in its
 * subcomponent.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity

@Module
abstract class VideoStreamCompetitionActivityModule {

    @ContributesAndroidInjector
    abstract fun contributeActivity(): VideoStreamCompetitionActivity
}
