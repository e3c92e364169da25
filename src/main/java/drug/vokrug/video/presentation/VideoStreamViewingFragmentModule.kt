/*
 * Makes Dagger generate an injector for VideoStreamViewingFragment that uses the bindings from
 * VideoStreamViewingModule.
 */
package drug.vokrug.video.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VideoStreamViewingFragmentModule {

    @ContributesAndroidInjector(modules = [VideoStreamViewingModule::class])
    abstract fun contributeFragment(): VideoStreamViewingFragment
}
