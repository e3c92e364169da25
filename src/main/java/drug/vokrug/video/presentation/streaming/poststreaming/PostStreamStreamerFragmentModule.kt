/*
 * Registers PostStreamStreamerFragment with the Dagger Android injector and gives its subcomponent
 * the bindings from PostStreamStreamerViewModelModule.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PostStreamStreamerFragmentModule {

    @ContributesAndroidInjector(
        modules = [
            PostStreamStreamerViewModelModule::class
        ]
    )
    abstract fun contributePostStreamStreamerFragment(): PostStreamStreamerFragment
}
