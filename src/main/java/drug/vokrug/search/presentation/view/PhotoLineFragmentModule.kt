/*
 * Lets Dagger build an injector for PhotoLineFragment, which its onAttach uses.
 */
package drug.vokrug.search.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PhotoLineFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributePhotoLineFragment(): PhotoLineFragment

}
