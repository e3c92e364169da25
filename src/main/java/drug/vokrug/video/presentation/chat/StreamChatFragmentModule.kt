/*
 * Registers a Dagger Android injector for StreamChatFragment that includes
 * StreamChatViewModelModule.
 */
package drug.vokrug.video.presentation.chat

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StreamChatFragmentModule {

    @ContributesAndroidInjector(modules = arrayOf(
            StreamChatViewModelModule::class
    ))
    abstract fun getFragment(): StreamChatFragment

}
