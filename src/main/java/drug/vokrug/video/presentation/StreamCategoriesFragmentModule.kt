/*
 * Lets Dagger build an Android injector for StreamCategoriesFragment, with the bindings of
 * StreamCategoriesViewModelModule added to its subcomponent.
 */
package drug.vokrug.video.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StreamCategoriesFragmentModule {

    @ContributesAndroidInjector(modules = [StreamCategoriesViewModelModule::class])
    abstract fun contributeStreamCategoriesFragment(): StreamCategoriesFragment

}
