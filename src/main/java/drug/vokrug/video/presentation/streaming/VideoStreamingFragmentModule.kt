/*
 * Declares Dagger Android injectors for four streaming fragments, each built in its own
 * subcomponent from the listed modules. VideoStreamingControlsFragment also gets
 * CommandNavigationModule, so only its graph can use the bindings from that module.
 */
package drug.vokrug.video.presentation.streaming

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment

@Module
abstract class VideoStreamingFragmentModule {
    @ContributesAndroidInjector(modules = [VideoStreamingViewModelModule::class])
    abstract fun getVideoFragment(): VideoStreamingFragment

    @ContributesAndroidInjector(modules = [VideoStreamingMainFragmentViewModelModule::class])
    abstract fun getMainFragment(): VideoStreamingMainFragment

    @ContributesAndroidInjector(modules = [VideoStreamingControlsFragmentViewModelModule::class, CommandNavigationModule::class])
    abstract fun getControlsFragment(): VideoStreamingControlsFragment

    @ContributesAndroidInjector(modules = [PostStreamingStatsViewModelModule::class])
    abstract fun getPostStreamingStatsFragment(): PostStreamingStatsFragment
}
