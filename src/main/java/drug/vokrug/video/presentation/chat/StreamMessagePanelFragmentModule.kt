/*
 * Dagger module that generates an injector for StreamMessagePanelFragment, which installs
 * StreamMessagePanelFragmentViewModelModule for that fragment.
 */
package drug.vokrug.video.presentation.chat

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StreamMessagePanelFragmentModule {
    @ContributesAndroidInjector(modules = [StreamMessagePanelFragmentViewModelModule::class])
    abstract fun getFragment(): StreamMessagePanelFragment
}
