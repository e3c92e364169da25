/*
 * Builds a ChooseImagesNavigator for AuthFragmentPhoto from the injected fragment and prefs use
 * cases; the provider is unscoped, so each request constructs a new navigator.
 */
package drug.vokrug.auth.dagger

import dagger.Module
import dagger.Provides

import drug.vokrug.activity.auth.AuthFragmentPhoto
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator

@Module
class ChooseImagesNavigatorPhotoFragmentModule {
    @Provides
    fun getNavigator(fragment: AuthFragmentPhoto, prefsUseCases: IPrefsUseCases): ChooseImagesNavigator {
        return ChooseImagesNavigator(fragment, prefsUseCases)
    }
}
